/*
 * Declares the typed handle on the home_page_activity layout, exposing only its HeaderView and no
 * bindable variable, so callers use it purely to reach views. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.home_page_activity, and the bind overloads attach
 * to a view already inflated from that layout.
 */
package com.dalnoro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoro.apps.R;
import com.dalnoro.apps.view.HeaderView;

/**
 * Binding for the home_page_activity layout: the header above the four Home fragments.
 */
public abstract class HomePageActivityBinding extends ViewDataBinding {
  /**
   * The constructor sets this once; the subclass takes it from slot 1 of its mapped view array.
   */
  @NonNull
  public final HeaderView headerView;

  protected HomePageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
  }

  @NonNull
  public static HomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is filled in here; with attachToRoot true the inflated
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePageActivityBinding>inflateInternal(inflater, R.layout.home_page_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the view is neither attached nor given a container's layout params.
    return ViewDataBinding.<HomePageActivityBinding>inflateInternal(inflater, R.layout.home_page_activity, null, false, component);
  }

  public static HomePageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is always home_page_activity.
    return (HomePageActivityBinding)bind(component, view, R.layout.home_page_activity);
  }
}
