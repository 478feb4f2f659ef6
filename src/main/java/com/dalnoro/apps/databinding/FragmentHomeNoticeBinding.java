/*
 * Exposes the notice section's link row and its notice RecyclerView as final fields, plus a
 * HomePageViewModel variable for the layout's expressions. A binding is made by inflating
 * fragment_home_notice, with or without a parent, or by binding a view already inflated from it.
 * The overloads without a component pass DataBindingUtil's default one, so every path ends in
 * inflateInternal or bind with this layout's id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalnoro.apps.R;
import com.dalnoro.apps.data.viewmodel.HomePageViewModel;

/**
 * Binding for the fragment_home_notice layout: the latest notices and the link to all of them.
 */
public abstract class FragmentHomeNoticeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAllPageMove;

  @NonNull
  public final RecyclerView rvNoticePage;

  /**
   * Nullable. A change goes through setViewModel, so the binding is marked for a rebind.
   */
  @Bindable
  protected HomePageViewModel mViewModel;

  /**
   * The subclass passes the two views it found by id; they stay fixed for the binding's life.
   */
  protected FragmentHomeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAllPageMove, RecyclerView rvNoticePage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAllPageMove = llAllPageMove;
    this.rvNoticePage = rvNoticePage;
  }

  public abstract void setViewModel(@Nullable HomePageViewModel viewModel);

  @Nullable
  public HomePageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root at once. When root is null,
    // no layout parameters come from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeNoticeBinding>inflateInternal(inflater, R.layout.fragment_home_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller places the root view itself.
    return ViewDataBinding.<FragmentHomeNoticeBinding>inflateInternal(inflater, R.layout.fragment_home_notice, null, false, component);
  }

  public static FragmentHomeNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_home_notice, or the cast fails.
    return (FragmentHomeNoticeBinding)bind(component, view, R.layout.fragment_home_notice);
  }
}
