/*
 * Holds typed references to the views of the land_concert_detail_page_activity_by_logged layout, a
 * concert detail page with chat, stickers, countdown and video list areas, together with the
 * ConcertPageViewModel bound to it. The static inflate overloads build the view tree from that
 * layout, and the bind overloads wrap a view tree that is already inflated. Each overload without
 * a component argument forwards to its counterpart, passing DataBindingUtil.getDefaultComponent().
 * The constructor only stores the view references it is handed. Pushing the view model into the
 * views is left to the abstract setViewModel.
 */
package com.dalnoro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnoro.apps.R;
import com.dalnoro.apps.data.viewmodel.ConcertPageViewModel;
import com.dalnoro.apps.view.CheckableImageView;
import com.dalnoro.apps.view.HeaderView;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract, so instances come only from inflate or bind, which go through ViewDataBinding and
 * return a concrete subclass that implements setViewModel.
 */
public abstract class LandConcertDetailPageActivityByLoggedBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addCalendarButton;

  @NonNull
  public final ImageView animatedSticker;

  @NonNull
  public final Button btEnterConcert;

  @NonNull
  public final LinearLayout chartArea;

  @NonNull
  public final MaterialCardView chatCard;

  @NonNull
  public final EditText chatInput;

  @NonNull
  public final ConstraintLayout chatInputLayout;

  @NonNull
  public final CheckableImageView chatSendButton;

  @NonNull
  public final ConstraintLayout clCountDown;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final ConstraintLayout concertEnterArea;

  @NonNull
  public final MaterialCardView concertStatusArea;

  @NonNull
  public final MaterialCardView detailCard;

  @NonNull
  public final ConstraintLayout detailPage;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView ivActorLogoImg;

  @NonNull
  public final ImageView ivConcertImg;

  @NonNull
  public final ImageView ivListDetail;

  @NonNull
  public final LinearLayout llConcertDetail;

  @NonNull
  public final LinearLayout llListDetail;

  @NonNull
  public final LinearLayout llViewDetail;

  /**
   * Unlike the other fields, this is itself a binding object for a nested layout, so its own views
   * are reached through its fields rather than directly on this class.
   */
  @NonNull
  public final ItemProgressLoadingBinding loadingLayout;

  @NonNull
  public final MaterialCardView openDateCard;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final ImageButton scrollDownBtn;

  @NonNull
  public final ImageButton selectedCloseButton;

  @NonNull
  public final ImageView selectedSticker;

  @NonNull
  public final ConstraintLayout selectedStickerLayout;

  @NonNull
  public final MaterialCardView sellDateLabel;

  @NonNull
  public final ConstraintLayout startArea;

  @NonNull
  public final LinearLayout startDateArea;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageButton stickerBackButton;

  @NonNull
  public final CheckableImageView stickerButton;

  @NonNull
  public final RecyclerView stickerList;

  @NonNull
  public final TextView stickerTitle;

  @NonNull
  public final LinearLayout subInfoArea;

  @NonNull
  public final NestedScrollView svPageMain;

  @NonNull
  public final ImageButton testPlayButton;

  @NonNull
  public final ImageButton toggleChatFull;

  @NonNull
  public final TextView tvActorNm;

  @NonNull
  public final TextView tvConcertShape;

  @NonNull
  public final TextView tvConcertSupportLanguage;

  @NonNull
  public final TextView tvConcertSynopsis;

  @NonNull
  public final TextView tvConcertTitle;

  @NonNull
  public final TextView tvConcertType;

  @NonNull
  public final TextView tvConcertVideoQuality;

  @NonNull
  public final TextView tvDateDesc;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvEnterConcert;

  @NonNull
  public final TextView tvEtcInfo;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvListDetail;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final TextView tvSellDateDesc;

  @NonNull
  public final TextView tvSellDateTitle;

  @Bindable
  protected ConcertPageViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
   * fields. Every view argument is stored unchanged in the field of the same name.
   */
  protected LandConcertDetailPageActivityByLoggedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton addCalendarButton, ImageView animatedSticker,
      Button btEnterConcert, LinearLayout chartArea, MaterialCardView chatCard, EditText chatInput,
      ConstraintLayout chatInputLayout, CheckableImageView chatSendButton,
      ConstraintLayout clCountDown, TextView commentLabel, RecyclerView commentList,
      ConstraintLayout concertEnterArea, MaterialCardView concertStatusArea,
      MaterialCardView detailCard, ConstraintLayout detailPage, View divider2, View divider3,
      HeaderView headerView, ImageView ivActorLogoImg, ImageView ivConcertImg,
      ImageView ivListDetail, LinearLayout llConcertDetail, LinearLayout llListDetail,
      LinearLayout llViewDetail, ItemProgressLoadingBinding loadingLayout,
      MaterialCardView openDateCard, SwipeRefreshLayout refreshLayout, RecyclerView rvVideoList,
      ImageButton scrollDownBtn, ImageButton selectedCloseButton, ImageView selectedSticker,
      ConstraintLayout selectedStickerLayout, MaterialCardView sellDateLabel,
      ConstraintLayout startArea, LinearLayout startDateArea, ImageView statusIcon,
      ImageButton stickerBackButton, CheckableImageView stickerButton, RecyclerView stickerList,
      TextView stickerTitle, LinearLayout subInfoArea, NestedScrollView svPageMain,
      ImageButton testPlayButton, ImageButton toggleChatFull, TextView tvActorNm,
      TextView tvConcertShape, TextView tvConcertSupportLanguage, TextView tvConcertSynopsis,
      TextView tvConcertTitle, TextView tvConcertType, TextView tvConcertVideoQuality,
      TextView tvDateDesc, TextView tvDateTitle, TextView tvEnterConcert, TextView tvEtcInfo,
      TextView tvHours, TextView tvListDetail, TextView tvMin, TextView tvSec,
      TextView tvSellDateDesc, TextView tvSellDateTitle) {
    // The superclass must be initialised before any field assignment, as Java requires, and it
    // keeps _root as the binding's root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCalendarButton = addCalendarButton;
    this.animatedSticker = animatedSticker;
    this.btEnterConcert = btEnterConcert;
    this.chartArea = chartArea;
    this.chatCard = chatCard;
    this.chatInput = chatInput;
    this.chatInputLayout = chatInputLayout;
    this.chatSendButton = chatSendButton;
    this.clCountDown = clCountDown;
    this.commentLabel = commentLabel;
    this.commentList = commentList;
    this.concertEnterArea = concertEnterArea;
    this.concertStatusArea = concertStatusArea;
    this.detailCard = detailCard;
    this.detailPage = detailPage;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.headerView = headerView;
    this.ivActorLogoImg = ivActorLogoImg;
    this.ivConcertImg = ivConcertImg;
    this.ivListDetail = ivListDetail;
    this.llConcertDetail = llConcertDetail;
    this.llListDetail = llListDetail;
    this.llViewDetail = llViewDetail;
    this.loadingLayout = loadingLayout;
    this.openDateCard = openDateCard;
    this.refreshLayout = refreshLayout;
    this.rvVideoList = rvVideoList;
    this.scrollDownBtn = scrollDownBtn;
    this.selectedCloseButton = selectedCloseButton;
    this.selectedSticker = selectedSticker;
    this.selectedStickerLayout = selectedStickerLayout;
    this.sellDateLabel = sellDateLabel;
    this.startArea = startArea;
    this.startDateArea = startDateArea;
    this.statusIcon = statusIcon;
    this.stickerBackButton = stickerBackButton;
    this.stickerButton = stickerButton;
    this.stickerList = stickerList;
    this.stickerTitle = stickerTitle;
    this.subInfoArea = subInfoArea;
    this.svPageMain = svPageMain;
    this.testPlayButton = testPlayButton;
    this.toggleChatFull = toggleChatFull;
    this.tvActorNm = tvActorNm;
    this.tvConcertShape = tvConcertShape;
    this.tvConcertSupportLanguage = tvConcertSupportLanguage;
    this.tvConcertSynopsis = tvConcertSynopsis;
    this.tvConcertTitle = tvConcertTitle;
    this.tvConcertType = tvConcertType;
    this.tvConcertVideoQuality = tvConcertVideoQuality;
    this.tvDateDesc = tvDateDesc;
    this.tvDateTitle = tvDateTitle;
    this.tvEnterConcert = tvEnterConcert;
    this.tvEtcInfo = tvEtcInfo;
    this.tvHours = tvHours;
    this.tvListDetail = tvListDetail;
    this.tvMin = tvMin;
    this.tvSec = tvSec;
    this.tvSellDateDesc = tvSellDateDesc;
    this.tvSellDateTitle = tvSellDateTitle;
  }

  /**
   * Subclasses store the model in mViewModel and refresh the bound views. Passing null is allowed
   * by the annotation and clears the model.
   */
  public abstract void setViewModel(@Nullable ConcertPageViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null if it was never called or was called with
   * null.
   */
  @Nullable
  public ConcertPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout parameters, and the caller must add the view later.
   */
  @NonNull
  public static LandConcertDetailPageActivityByLoggedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, so this overload and the deprecated
    // four-argument one behave the same when no default component is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that accepts an explicit binding component. The component is passed
   * through untyped as Object.
   */
  @NonNull
  @Deprecated
  public static LandConcertDetailPageActivityByLoggedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id is fixed here, so this class can only wrap the
    // land_concert_detail_page_activity_by_logged layout.
    return ViewDataBinding.<LandConcertDetailPageActivityByLoggedBinding>inflateInternal(inflater, R.layout.land_concert_detail_page_activity_by_logged, root, attachToRoot, component);
  }

  /**
   * Convenience form for activities and other callers that have no parent view yet.
   */
  @NonNull
  public static LandConcertDetailPageActivityByLoggedBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload below, which inflates with a null parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandConcertDetailPageActivityByLoggedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned detached. Layout
    // parameters declared on the root element are not resolved against any parent.
    return ViewDataBinding.<LandConcertDetailPageActivityByLoggedBinding>inflateInternal(inflater, R.layout.land_concert_detail_page_activity_by_logged, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one. The view is expected to be the
   * root of the same layout that inflate uses.
   */
  public static LandConcertDetailPageActivityByLoggedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandConcertDetailPageActivityByLoggedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call receives the layout id so that it builds the binding for this layout. Its
    // result is cast to this class, which holds because that layout maps to a subclass of it.
    return (LandConcertDetailPageActivityByLoggedBinding)bind(component, view, R.layout.land_concert_detail_page_activity_by_logged);
  }
}
