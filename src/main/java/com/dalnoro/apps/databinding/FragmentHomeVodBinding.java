/*
 * Declares the typed handle on the fragment_home_vod layout: four view references that a subclass
 * constructor fills, plus a bindable HomePageViewModel slot. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_home_vod, and the bind overloads wrap a
 * view already inflated from that layout. The shorter overloads supply DataBindingUtil's default
 * component. setViewModel is left abstract, so the subclass decides how a new model marks the
 * binding for a rebind.
 */
package com.dalnoro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoro.apps.R;
import com.dalnoro.apps.common.widget.BlcRecyclerView;
import com.dalnoro.apps.data.viewmodel.HomePageViewModel;

/**
 * Binding for the fragment_home_vod layout: the VOD library grid under its year choice.
 */
public abstract class FragmentHomeVodBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVod;

  @NonNull
  public final ConstraintLayout clVodTitle;

  @NonNull
  public final Spinner libYearSpinner;

  @NonNull
  public final BlcRecyclerView rvVod;

  /**
   * Only the subclass's setViewModel writes this field, so it stays null until that method runs;
   * getViewModel just reads it back.
   */
  @Bindable
  protected HomePageViewModel mViewModel;

  /**
   * The subclass picks the view arguments out of its mapped view array. _localFieldCount goes to
   * the base class, which uses it to size its tracking of observed fields.
   */
  protected FragmentHomeVodBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clVod, ConstraintLayout clVodTitle, Spinner libYearSpinner, BlcRecyclerView rvVod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVod = clVod;
    this.clVodTitle = clVodTitle;
    this.libYearSpinner = libYearSpinner;
    this.rvVod = rvVod;
  }

  public abstract void setViewModel(@Nullable HomePageViewModel viewModel);

  @Nullable
  public HomePageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the inflated view, and with attachToRoot true the view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeVodBinding>inflateInternal(inflater, R.layout.fragment_home_vod, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached to anything and gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentHomeVodBinding>inflateInternal(inflater, R.layout.fragment_home_vod, null, false, component);
  }

  public static FragmentHomeVodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeVodBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding for an already inflated view is looked up or created for the fixed layout id,
    // which is why the cast to this type holds.
    return (FragmentHomeVodBinding)bind(component, view, R.layout.fragment_home_vod);
  }
}
