/*
 * Gives typed inflate and bind entry points for the item_progress_loading layout. The layout has
 * no bindable variables and exposes no child views, so an instance mainly holds the inflated root.
 * The short forms supply DataBindingUtil's default component and forward to the deprecated forms.
 * Those call ViewDataBinding.inflateInternal, or the base bind, with
 * R.layout.item_progress_loading.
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

/**
 * Binding for the item_progress_loading layout, a spinner that pages include while they load.
 */
public abstract class ItemProgressLoadingBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the base class watches; the subclass
   * passes 0.
   */
  protected ItemProgressLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only lends layout
   * parameters.
   */
  @NonNull
  public static ItemProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProgressLoadingBinding>inflateInternal(inflater, R.layout.item_progress_loading, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters on the root element are dropped until the view
   * is added to a parent.
   */
  @NonNull
  public static ItemProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProgressLoadingBinding>inflateInternal(inflater, R.layout.item_progress_loading, null, false, component);
  }

  /**
   * The view must be the root of a view inflated from item_progress_loading.
   */
  public static ItemProgressLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base class's bind result to this layout's type.
   */
  @Deprecated
  public static ItemProgressLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProgressLoadingBinding)bind(component, view, R.layout.item_progress_loading);
  }
}
