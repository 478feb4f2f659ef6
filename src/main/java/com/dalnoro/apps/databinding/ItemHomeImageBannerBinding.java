/*
 * Wraps the item_home_image_banner layout in a typed holder with nineteen view references and one
 * bindable BannerDetailModel slot. It also provides static factories that inflate or bind that
 * layout through ViewDataBinding. Two subclasses fill the references, one for the default layout
 * and one for the w600dp layout. Which views exist depends on the variant: the default subclass
 * passes null for btConcertInfo, clConcertInfo, clInfo and clRoot.
 */
package com.dalnoro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.dalnoro.apps.data.model.BannerDetailModel;

public abstract class ItemHomeImageBannerBinding extends ViewDataBinding {
  /**
   * Only the w600dp subclass supplies this button; the default subclass passes null.
   */
  @NonNull
  public final Button btConcertInfo;

  /**
   * Also supplied only by the w600dp subclass.
   */
  @NonNull
  public final ConstraintLayout clConcertInfo;

  @NonNull
  public final ConstraintLayout clCountDown;

  /**
   * Null with the default subclass; the w600dp subclass finds it by id.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clLive;

  @NonNull
  public final ConstraintLayout clMainPoster;

  /**
   * In the w600dp subclass this is the root view itself (slot 0); the default subclass passes null
   * and holds its root privately.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clStartDt;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMainPoster;

  @NonNull
  public final LinearLayout llBanner;

  /**
   * Bound text: both subclasses set it from the model's contents actor name.
   */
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

  /**
   * Bound text: both subclasses set it from the model's contents title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through the subclasses' setModel and returned as is by getModel, so it is null
   * until a model is set.
   */
  @Bindable
  protected BannerDetailModel mModel;

  /**
   * The arguments are assigned one to one in this order. Many share a type, so a subclass that
   * passes two views in swapped order still compiles but wires the wrong views.
   */
  protected ItemHomeImageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConcertInfo, ConstraintLayout clConcertInfo, ConstraintLayout clCountDown,
      ConstraintLayout clInfo, ConstraintLayout clLive, ConstraintLayout clMainPoster,
      ConstraintLayout clRoot, ConstraintLayout clStartDt, ImageView ivBackground,
      ImageView ivLive, ImageView ivLogo, ImageView ivMainPoster, LinearLayout llBanner,
      TextView tvActorNm, TextView tvHours, TextView tvMin, TextView tvSec, TextView tvStartDt,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConcertInfo = btConcertInfo;
    this.clConcertInfo = clConcertInfo;
    this.clCountDown = clCountDown;
    this.clInfo = clInfo;
    this.clLive = clLive;
    this.clMainPoster = clMainPoster;
    this.clRoot = clRoot;
    this.clStartDt = clStartDt;
    this.ivBackground = ivBackground;
    this.ivLive = ivLive;
    this.ivLogo = ivLogo;
    this.ivMainPoster = ivMainPoster;
    this.llBanner = llBanner;
    this.tvActorNm = tvActorNm;
    this.tvHours = tvHours;
    this.tvMin = tvMin;
    this.tvSec = tvSec;
    this.tvStartDt = tvStartDt;
    this.tvTitle = tvTitle;
  }

  /**
   * Each subclass stores the model, flags it dirty and requests a rebind, so the text updates on
   * the next binding pass.
   */
  public abstract void setModel(@Nullable BannerDetailModel model);

  @Nullable
  public BannerDetailModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemHomeImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the result matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeImageBannerBinding>inflateInternal(inflater, R.layout.item_home_image_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and is not attached; the caller must place it in a
    // hierarchy.
    return ViewDataBinding.<ItemHomeImageBannerBinding>inflateInternal(inflater, R.layout.item_home_image_banner, null, false, component);
  }

  public static ItemHomeImageBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeImageBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The concrete class returned depends on which variant of the layout the view came from; it is
    // cast to this abstract type.
    return (ItemHomeImageBannerBinding)bind(component, view, R.layout.item_home_image_banner);
  }
}
