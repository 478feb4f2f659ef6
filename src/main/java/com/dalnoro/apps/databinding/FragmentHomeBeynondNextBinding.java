/*
 * Gives a page the pager of the upcoming-shows layout and a HomePageViewModel variable for the
 * layout's expressions. A binding is made either by inflating the layout or by binding a view
 * already inflated from it. The inflate overloads without a component pass DataBindingUtil's
 * default one and end in inflateInternal with this layout's id. bind looks the view up under the
 * same id.
 */
package com.dalnoro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalnoro.apps.R;
import com.dalnoro.apps.data.viewmodel.HomePageViewModel;

/**
 * Binding for the fragment_home_beynond_next layout: the upcoming shows pager.
 */
public abstract class FragmentHomeBeynondNextBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Set only through setViewModel in the subclass, which also asks for a rebind; null is allowed.
   */
  @Bindable
  protected HomePageViewModel mViewModel;

  protected FragmentHomeBeynondNextBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable HomePageViewModel viewModel);

  @Nullable
  public HomePageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBeynondNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBeynondNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBeynondNextBinding>inflateInternal(inflater, R.layout.fragment_home_beynond_next, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBeynondNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBeynondNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view is never attached, so the caller adds getRoot() to its own
    // hierarchy.
    return ViewDataBinding.<FragmentHomeBeynondNextBinding>inflateInternal(inflater, R.layout.fragment_home_beynond_next, null, false, component);
  }

  public static FragmentHomeBeynondNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBeynondNextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_home_beynond_next.
    return (FragmentHomeBeynondNextBinding)bind(component, view, R.layout.fragment_home_beynond_next);
  }
}
