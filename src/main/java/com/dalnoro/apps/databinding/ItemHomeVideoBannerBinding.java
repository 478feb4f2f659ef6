/*
 * Declares the typed handle for the item_home_video_banner layout. It holds nineteen child views,
 * including an ExoPlayer PlayerView, captured once at construction, and one bindable
 * BannerDetailModel. The subclass fills only tvActorNm and tvTitle from the model. The remaining
 * views, such as the countdown text views, the speaker button and the player, are only exposed as
 * fields, and nothing in this binding writes to them. The static inflate methods inflate
 * R.layout.item_home_video_banner, and bind wraps a view already inflated from it. The short forms
 * supply DataBindingUtil's default component.
 */
package com.dalnoro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoro.apps.R;
import com.dalnoro.apps.data.model.BannerDetailModel;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for the item_home_video_banner layout: a home banner whose mobile video plays over its
 * still image.
 */
public abstract class ItemHomeVideoBannerBinding extends ViewDataBinding {
  @NonNull
  public final Button btConcertInfo;

  @NonNull
  public final ConstraintLayout clActor;

  @NonNull
  public final ConstraintLayout clConcertInfo;

  @NonNull
  public final ConstraintLayout clCountDown;

  @NonNull
  public final ConstraintLayout clLive;

  @NonNull
  public final ConstraintLayout clMainPoster;

  @NonNull
  public final ConstraintLayout clStartDt;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageButton ibSpeaker;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMainPoster;

  @NonNull
  public final TextView tvActorNm;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final TextView tvTitle;

  /**
   * This binding only holds the reference to the player surface; attaching a player to it is left
   * to the caller.
   */
  @NonNull
  public final PlayerView vvBackground;

  /**
   * Read by executeBindings in the subclass. Assign it only through setModel so the dirty bit is
   * set and a rebind is scheduled.
   */
  @Bindable
  protected BannerDetailModel mModel;

  /**
   * The parameters follow the alphabetical field order. The subclass reads them from slots in a
   * different order, so a new view must be added to both lists at matching positions.
   */
  protected ItemHomeVideoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btConcertInfo, ConstraintLayout clActor, ConstraintLayout clConcertInfo, ConstraintLayout clCountDown, ConstraintLayout clLive, ConstraintLayout clMainPoster, ConstraintLayout clStartDt, ConstraintLayout clTitle, ImageButton ibSpeaker, ImageView ivBackground, ImageView ivLive, ImageView ivLogo, ImageView ivMainPoster, TextView tvActorNm, TextView tvHours, TextView tvMin, TextView tvSec, TextView tvTitle, PlayerView vvBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConcertInfo = btConcertInfo;
    this.clActor = clActor;
    this.clConcertInfo = clConcertInfo;
    this.clCountDown = clCountDown;
    this.clLive = clLive;
    this.clMainPoster = clMainPoster;
    this.clStartDt = clStartDt;
    this.clTitle = clTitle;
    this.ibSpeaker = ibSpeaker;
    this.ivBackground = ivBackground;
    this.ivLive = ivLive;
    this.ivLogo = ivLogo;
    this.ivMainPoster = ivMainPoster;
    this.tvActorNm = tvActorNm;
    this.tvHours = tvHours;
    this.tvMin = tvMin;
    this.tvSec = tvSec;
    this.tvTitle = tvTitle;
    this.vvBackground = vvBackground;
  }

  public abstract void setModel(@Nullable BannerDetailModel model);

  @Nullable
  public BannerDetailModel getModel() {
    return mModel;
  }

  /**
   * Delegates with the default component. attachToRoot has LayoutInflater's meaning: with false,
   * root only lends layout parameters and the caller adds the view.
   */
  @NonNull
  public static ItemHomeVideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeVideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeVideoBannerBinding>inflateInternal(inflater, R.layout.item_home_video_banner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters on the root element are dropped until the view
   * is added to a parent.
   */
  @NonNull
  public static ItemHomeVideoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeVideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeVideoBannerBinding>inflateInternal(inflater, R.layout.item_home_video_banner, null, false, component);
  }

  /**
   * The view must be the root of a view inflated from item_home_video_banner.
   */
  public static ItemHomeVideoBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base class's bind result to this layout's type.
   */
  @Deprecated
  public static ItemHomeVideoBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeVideoBannerBinding)bind(component, view, R.layout.item_home_video_banner);
  }
}
