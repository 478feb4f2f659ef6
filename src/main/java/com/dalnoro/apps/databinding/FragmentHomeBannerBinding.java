/*
 * Wraps the fragment_home_banner layout in a typed holder with three view references, fixed at
 * construction, and one bindable HomePageViewModel slot. The concrete subclass fills the views and
 * supplies setViewModel. Every static factory ends in inflateInternal or bind with
 * R.layout.fragment_home_banner. When no binding component is passed, they use the default one
 * from DataBindingUtil.
 */
package com.dalnoro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalnoro.apps.R;
import com.dalnoro.apps.data.viewmodel.HomePageViewModel;

public abstract class FragmentHomeBannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutIndicators;

  @NonNull
  public final ItemProgressLoadingBinding loadingLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it unchanged, so
   * it stays null until a view model is set.
   */
  @Bindable
  protected HomePageViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The concrete subclass passes 2, one
   * observed slot for the included loading layout and one for the view model's banner state.
   */
  protected FragmentHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutIndicators, ItemProgressLoadingBinding loadingLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutIndicators = layoutIndicators;
    this.loadingLayout = loadingLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable HomePageViewModel viewModel);

  @Nullable
  public HomePageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBannerBinding>inflateInternal(inflater, R.layout.fragment_home_banner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view is not attached to
    // anything and the caller must add it to a parent.
    return ViewDataBinding.<FragmentHomeBannerBinding>inflateInternal(inflater, R.layout.fragment_home_banner, null, false, component);
  }

  public static FragmentHomeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that came from fragment_home_banner; bind looks up the binding class
    // by that layout id.
    return (FragmentHomeBannerBinding)bind(component, view, R.layout.fragment_home_banner);
  }
}
