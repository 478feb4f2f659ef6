/*
 * Gives typed access to the views of the concert_detail_page_activity_by_no_login layout and to a
 * ConcertPageViewModel bound to it. The static inflate and bind methods build an instance through
 * ViewDataBinding helpers, which hand the located views to the protected constructor. That
 * constructor copies each view into a public final field of the same name. A caller then passes a
 * view model to the abstract setViewModel and can read the stored mViewModel back through
 * getViewModel. The component argument on the deprecated overloads falls back to DataBindingUtil's
 * default component in the plain overloads.
 */
package com.dalnoro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Abstract, so callers obtain instances from the static inflate and bind methods instead of
 * calling the constructor; the concrete type supplies setViewModel.
 */
public abstract class ConcertDetailPageActivityByNoLoginBinding extends ViewDataBinding {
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
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final ConstraintLayout concertEnterArea;

  @NonNull
  public final View concertEnterAreaSpacer;

  @NonNull
  public final MaterialCardView concertStatusArea;

  @NonNull
  public final FrameLayout concertTitleArea;

  @NonNull
  public final LinearLayout concertTitleInnerArea;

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
   * Unlike its neighbours this field holds a nested binding, not a View, so the loading views are
   * reached through that binding's own fields or its root view.
   */
  @NonNull
  public final ItemProgressLoadingBinding loadingLayout;

  @NonNull
  public final MaterialCardView noticeCard;

  @NonNull
  public final ConstraintLayout noticeCl;

  @NonNull
  public final Button noticeClose;

  /**
   * The identifier noticeDailog is used exactly as written, so any code that reads this field must
   * spell it the same way.
   */
  @NonNull
  public final LinearLayout noticeDailog;

  @NonNull
  public final View noticeLeft2;

  @NonNull
  public final MaterialCardView openDateCard;

  @NonNull
  public final ImageView pencilAndEllipsis;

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
  public final NestedScrollView svPageMain;

  @NonNull
  public final ImageButton testPlayButton;

  @NonNull
  public final ImageButton toggleChatFull;

  @NonNull
  public final TextView tvActorNm;

  @NonNull
  public final TextView tvConcertConcept;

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
   * Receives the binding component, the root view of the inflated layout, a local field count for
   * the base class, and then one argument per view field in the same order as the field
   * declarations.
   */
  protected ConcertDetailPageActivityByNoLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton addCalendarButton, ImageView animatedSticker,
      Button btEnterConcert, LinearLayout chartArea, MaterialCardView chatCard, EditText chatInput,
      ConstraintLayout chatInputLayout, CheckableImageView chatSendButton,
      ConstraintLayout clCountDown, ConstraintLayout clMain, TextView commentLabel,
      RecyclerView commentList, ConstraintLayout concertEnterArea,
      View concertEnterAreaSpacer, MaterialCardView concertStatusArea,
      FrameLayout concertTitleArea, LinearLayout concertTitleInnerArea,
      MaterialCardView detailCard, ConstraintLayout detailPage, View divider2, View divider3,
      HeaderView headerView, ImageView ivActorLogoImg, ImageView ivConcertImg, ImageView ivListDetail,
      LinearLayout llConcertDetail, LinearLayout llListDetail, LinearLayout llViewDetail,
      ItemProgressLoadingBinding loadingLayout, MaterialCardView noticeCard,
      ConstraintLayout noticeCl, Button noticeClose, LinearLayout noticeDailog, View noticeLeft2,
      MaterialCardView openDateCard, ImageView pencilAndEllipsis, SwipeRefreshLayout refreshLayout,
      RecyclerView rvVideoList, ImageButton scrollDownBtn, ImageButton selectedCloseButton,
      ImageView selectedSticker, ConstraintLayout selectedStickerLayout,
      ConstraintLayout startArea, LinearLayout startDateArea, ImageView statusIcon,
      ImageButton stickerBackButton, CheckableImageView stickerButton, RecyclerView stickerList,
      TextView stickerTitle, NestedScrollView svPageMain, ImageButton testPlayButton,
      ImageButton toggleChatFull, TextView tvActorNm, TextView tvConcertConcept,
      TextView tvConcertShape, TextView tvConcertSupportLanguage, TextView tvConcertSynopsis,
      TextView tvConcertTitle, TextView tvConcertType, TextView tvConcertVideoQuality,
      TextView tvDateDesc, TextView tvDateTitle, TextView tvEnterConcert, TextView tvEtcInfo,
      TextView tvHours, TextView tvListDetail, TextView tvMin, TextView tvSec,
      TextView tvSellDateDesc, TextView tvSellDateTitle) {
    // The superclass call must come first under Java rules; it passes the component, root and
    // count through unchanged so ViewDataBinding can set up its own tracking before any field here
    // is filled.
    super(_bindingComponent, _root, _localFieldCount);
    // Many parameters share a type, such as the long run of TextView arguments, so an argument
    // passed in the wrong position still compiles and silently binds the wrong view to a field.
    this.addCalendarButton = addCalendarButton;
    this.animatedSticker = animatedSticker;
    this.btEnterConcert = btEnterConcert;
    this.chartArea = chartArea;
    this.chatCard = chatCard;
    this.chatInput = chatInput;
    this.chatInputLayout = chatInputLayout;
    this.chatSendButton = chatSendButton;
    this.clCountDown = clCountDown;
    this.clMain = clMain;
    this.commentLabel = commentLabel;
    this.commentList = commentList;
    this.concertEnterArea = concertEnterArea;
    this.concertEnterAreaSpacer = concertEnterAreaSpacer;
    this.concertStatusArea = concertStatusArea;
    this.concertTitleArea = concertTitleArea;
    this.concertTitleInnerArea = concertTitleInnerArea;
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
    this.noticeCard = noticeCard;
    this.noticeCl = noticeCl;
    this.noticeClose = noticeClose;
    this.noticeDailog = noticeDailog;
    this.noticeLeft2 = noticeLeft2;
    this.openDateCard = openDateCard;
    this.pencilAndEllipsis = pencilAndEllipsis;
    this.refreshLayout = refreshLayout;
    this.rvVideoList = rvVideoList;
    this.scrollDownBtn = scrollDownBtn;
    this.selectedCloseButton = selectedCloseButton;
    this.selectedSticker = selectedSticker;
    this.selectedStickerLayout = selectedStickerLayout;
    this.startArea = startArea;
    this.startDateArea = startDateArea;
    this.statusIcon = statusIcon;
    this.stickerBackButton = stickerBackButton;
    this.stickerButton = stickerButton;
    this.stickerList = stickerList;
    this.stickerTitle = stickerTitle;
    this.svPageMain = svPageMain;
    this.testPlayButton = testPlayButton;
    this.toggleChatFull = toggleChatFull;
    this.tvActorNm = tvActorNm;
    this.tvConcertConcept = tvConcertConcept;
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
   * Left abstract here; what storing the model triggers is decided by the implementing type, and a
   * null argument is permitted by the annotation.
   */
  public abstract void setViewModel(@Nullable ConcertPageViewModel viewModel);

  /**
   * Returns whatever mViewModel currently holds, which stays null until something assigns it, so
   * callers must handle a null result.
   */
  @Nullable
  public ConcertPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout with an optional parent, using the default component; with attachToRoot
   * true and a non-null root, LayoutInflater adds the new view to that parent.
   */
  @NonNull
  public static ConcertDetailPageActivityByNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both paths share one inflation route and differ
    // only in where the component comes from.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller pass a specific binding component instead of the
   * default one.
   */
  @NonNull
  @Deprecated
  public static ConcertDetailPageActivityByNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns it as this binding type,
    // inferred through the explicit type argument.
    return ViewDataBinding.<ConcertDetailPageActivityByNoLoginBinding>inflateInternal(inflater, R.layout.concert_detail_page_activity_by_no_login, root, attachToRoot, component);
  }

  /**
   * Convenience form with no parent view, for callers such as an activity that sets the root view
   * itself.
   */
  @NonNull
  public static ConcertDetailPageActivityByNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload with the default component rather than repeating the
    // inflation call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated companion taking an explicit component and no parent.
   */
  @NonNull
  @Deprecated
  public static ConcertDetailPageActivityByNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so LayoutInflater does not resolve the root
    // element's layout parameters against any parent and the new view is not attached anywhere.
    return ViewDataBinding.<ConcertDetailPageActivityByNoLoginBinding>inflateInternal(inflater, R.layout.concert_detail_page_activity_by_no_login, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one, using the default
   * component; the view should come from this same layout, since the layout id is passed along for
   * the lookup.
   */
  public static ConcertDetailPageActivityByNoLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcertDetailPageActivityByNoLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call is untyped, hence the cast; it supplies this layout's resource id so the
    // matching binding type can be chosen for the given view.
    return (ConcertDetailPageActivityByNoLoginBinding)bind(component, view, R.layout.concert_detail_page_activity_by_no_login);
  }
}
