/*
 * Typed handle on the item_home_beyond_next layout, with twelve view references: the countdown and
 * start-date containers, the live, logo and poster images, the outer LinearLayout, the actor and
 * title texts, the hours, minutes and seconds fields, and the start-date text. It also holds a
 * bindable BeyondNextModel slot. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with R.layout.item_home_beyond_next, the shorter ones adding DataBindingUtil's default
 * component. The bind overloads wrap a view already inflated from that layout, and the subclass
 * implements setModel, the only place that writes mModel.
 */
package com.dalnoro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoro.apps.R;
import com.dalnoro.apps.data.model.BeyondNextModel;

/**
 * Binding for the item_home_beyond_next layout: one upcoming show.
 */
public abstract class ItemHomeBeyondNextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCountDown;

  @NonNull
  public final ConstraintLayout clStartDt;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNextPoster;

  @NonNull
  public final LinearLayout llBeyondNext;

  @NonNull
  public final TextView tvActorNm;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final TextView tvStartDt;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass fills only the actor and title texts from this model; the other views are not
   * bound to it.
   */
  @Bindable
  protected BeyondNextModel mModel;

  /**
   * The argument order differs from the subclass's slot numbers: tvActorNm and tvTitle come from
   * slots 1 and 2, and the other ten views from slots 3 to 12.
   */
  protected ItemHomeBeyondNextBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCountDown, ConstraintLayout clStartDt, ImageView ivLive, ImageView ivLogo, ImageView ivNextPoster, LinearLayout llBeyondNext, TextView tvActorNm, TextView tvHours, TextView tvMin, TextView tvSec, TextView tvStartDt, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCountDown = clCountDown;
    this.clStartDt = clStartDt;
    this.ivLive = ivLive;
    this.ivLogo = ivLogo;
    this.ivNextPoster = ivNextPoster;
    this.llBeyondNext = llBeyondNext;
    this.tvActorNm = tvActorNm;
    this.tvHours = tvHours;
    this.tvMin = tvMin;
    this.tvSec = tvSec;
    this.tvStartDt = tvStartDt;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable BeyondNextModel model);

  @Nullable
  public BeyondNextModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemHomeBeyondNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is filled in here; with attachToRoot true the row is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBeyondNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBeyondNextBinding>inflateInternal(inflater, R.layout.item_home_beyond_next, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeBeyondNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBeyondNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row is not attached and gets no container layout params.
    return ViewDataBinding.<ItemHomeBeyondNextBinding>inflateInternal(inflater, R.layout.item_home_beyond_next, null, false, component);
  }

  public static ItemHomeBeyondNextBinding bind(@NonNull View view) {
    // Finds or creates the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBeyondNextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id is fixed to item_home_beyond_next.
    return (ItemHomeBeyondNextBinding)bind(component, view, R.layout.item_home_beyond_next);
  }
}
