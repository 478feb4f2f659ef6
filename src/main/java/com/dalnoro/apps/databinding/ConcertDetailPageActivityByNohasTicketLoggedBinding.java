/*
 * Holds typed references to the views of the concert detail page layout, together with the page's
 * view model, and offers static factories that either inflate that layout or bind a view that
 * already exists. The overloads without a binding component get the default one from
 * DataBindingUtil and pass it to the deprecated overloads. Those overloads call ViewDataBinding
 * and cast the result to this type. The constructor stores each view once in a final field, so the
 * references stay the same for the binding's life. Setting the view model is left to a subclass,
 * which fills the protected field that getViewModel reads.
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

public abstract class ConcertDetailPageActivityByNohasTicketLoggedBinding extends ViewDataBinding {

  /**
   * Each public final field below holds one view from the layout. Each is assigned exactly once in
   * the constructor, and callers read the fields directly instead of searching the view tree.
   */
  public final ImageButton addCalendarButton;

  public final ImageView animatedSticker;

  public final Button btEnterConcert;

  public final LinearLayout chartArea;

  public final MaterialCardView chatCard;

  public final EditText chatInput;

  public final ConstraintLayout chatInputLayout;

  /**
   * Declared as the app's CheckableImageView rather than a plain ImageView, so callers get that
   * class's own API without casting.
   */
  public final CheckableImageView chatSendButton;

  public final ConstraintLayout clCountDown;

  public final TextView commentLabel;

  public final RecyclerView commentList;

  public final ConstraintLayout concertEnterArea;

  public final View concertEnterAreaSpacer;

  public final MaterialCardView concertStatusArea;

  public final FrameLayout concertTitleArea;

  public final MaterialCardView detailCard;

  public final ConstraintLayout detailPage;

  public final View divider2;

  public final View divider3;

  public final HeaderView headerView;

  public final ImageView ivActorLogoImg;

  public final ImageView ivConcertImg;

  public final ImageView ivListDetail;

  public final LinearLayout llConcertDetail;

  public final LinearLayout llListDetail;

  public final LinearLayout llViewDetail;

  /**
   * Holds a nested binding object rather than a single view, so the views inside the loading
   * section are reached through this object's own fields.
   */
  public final ItemProgressLoadingBinding loadingLayout;

  public final MaterialCardView noticeCard;

  public final ConstraintLayout noticeCl;

  public final Button noticeClose;

  public final LinearLayout noticeDailog;

  public final View noticeLeft2;

  public final MaterialCardView openDateCard;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView rvVideoList;

  public final ImageButton scrollDownBtn;

  public final ImageButton selectedCloseButton;

  public final ImageView selectedSticker;

  public final ConstraintLayout selectedStickerLayout;

  public final ConstraintLayout startArea;

  public final LinearLayout startDateArea;

  public final ImageView statusIcon;

  public final ImageButton stickerBackButton;

  public final CheckableImageView stickerButton;

  public final RecyclerView stickerList;

  public final TextView stickerTitle;

  public final LinearLayout subInfoArea;

  public final NestedScrollView svPageMain;

  public final ImageButton testPlayButton;

  public final ImageButton toggleChatFull;

  public final TextView tvActorNm;

  public final TextView tvConcertConcept;

  public final TextView tvConcertShape;

  public final TextView tvConcertSupportLanguage;

  public final TextView tvConcertSynopsis;

  public final TextView tvConcertTitle;

  public final TextView tvConcertType;

  public final TextView tvConcertVideoQuality;

  public final TextView tvDateDesc;

  public final TextView tvDateTitle;

  public final TextView tvEnterConcert;

  public final TextView tvEtcInfo;

  public final TextView tvHours;

  public final TextView tvListDetail;

  public final TextView tvMin;

  public final TextView tvSec;

  public final TextView tvSellDateDesc;

  public final TextView tvSellDateTitle;

  @Bindable
  protected ConcertPageViewModel mViewModel;

  /**
   * The parameters follow the same order as the fields, and each one is copied into its field by
   * name below. Many parameters share a type (there are more than twenty TextViews), so if a
   * caller swapped two of them the code would still compile but would quietly wire the wrong
   * widget to a field.
   */
  protected ConcertDetailPageActivityByNohasTicketLoggedBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageButton addCalendarButton, ImageView animatedSticker,
      Button btEnterConcert, LinearLayout chartArea, MaterialCardView chatCard, EditText chatInput,
      ConstraintLayout chatInputLayout, CheckableImageView chatSendButton,
      ConstraintLayout clCountDown, TextView commentLabel, RecyclerView commentList,
      ConstraintLayout concertEnterArea, View concertEnterAreaSpacer,
      MaterialCardView concertStatusArea, FrameLayout concertTitleArea, MaterialCardView detailCard,
      ConstraintLayout detailPage, View divider2, View divider3, HeaderView headerView,
      ImageView ivActorLogoImg, ImageView ivConcertImg, ImageView ivListDetail,
      LinearLayout llConcertDetail, LinearLayout llListDetail, LinearLayout llViewDetail,
      ItemProgressLoadingBinding loadingLayout, MaterialCardView noticeCard,
      ConstraintLayout noticeCl, Button noticeClose, LinearLayout noticeDailog, View noticeLeft2,
      MaterialCardView openDateCard, SwipeRefreshLayout refreshLayout, RecyclerView rvVideoList,
      ImageButton scrollDownBtn, ImageButton selectedCloseButton, ImageView selectedSticker,
      ConstraintLayout selectedStickerLayout, ConstraintLayout startArea,
      LinearLayout startDateArea, ImageView statusIcon, ImageButton stickerBackButton,
      CheckableImageView stickerButton, RecyclerView stickerList, TextView stickerTitle,
      LinearLayout subInfoArea, NestedScrollView svPageMain, ImageButton testPlayButton,
      ImageButton toggleChatFull, TextView tvActorNm, TextView tvConcertConcept,
      TextView tvConcertShape, TextView tvConcertSupportLanguage, TextView tvConcertSynopsis,
      TextView tvConcertTitle, TextView tvConcertType, TextView tvConcertVideoQuality,
      TextView tvDateDesc, TextView tvDateTitle, TextView tvEnterConcert, TextView tvEtcInfo,
      TextView tvHours, TextView tvListDetail, TextView tvMin, TextView tvSec,
      TextView tvSellDateDesc, TextView tvSellDateTitle) {
    // Java requires the super call to come first. The base class receives the binding component,
    // the root view and the local field count, and it manages the binding's lifecycle from that
    // state.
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
    this.concertEnterAreaSpacer = concertEnterAreaSpacer;
    this.concertStatusArea = concertStatusArea;
    this.concertTitleArea = concertTitleArea;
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
    this.subInfoArea = subInfoArea;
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
   * Declared abstract, so each concrete subclass decides how the model is stored in mViewModel and
   * pushed into the views. This class only fixes the signature.
   */
  public abstract void setViewModel(ConcertPageViewModel viewModel);

  /**
   * Returns the field without any checks, so it yields null before the first setViewModel call.
   * Code that runs early must handle that case.
   */
  public ConcertPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes a null parent and attachToRoot false through the deprecated overload. The returned root
   * has no parent, so the caller has to attach it, for example with
   * setContentView(binding.getRoot()).
   */
  public static ConcertDetailPageActivityByNohasTicketLoggedBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent given, layout params that would normally come from a parent are not applied to
   * the root view. The cast is needed because inflateInternal returns the base ViewDataBinding
   * type.
   */
  @Deprecated
  public static ConcertDetailPageActivityByNohasTicketLoggedBinding inflate(
      LayoutInflater inflater, Object bindingComponent) {
    return (ConcertDetailPageActivityByNohasTicketLoggedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.concert_detail_page_activity_by_nohas_ticket_logged, null, false, bindingComponent);
  }

  /**
   * The root argument supplies layout params for the inflated view. When attachToRoot is true, the
   * view is also added to root. When it is false, root only shapes the params and the caller
   * attaches the view later.
   */
  public static ConcertDetailPageActivityByNohasTicketLoggedBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcertDetailPageActivityByNohasTicketLoggedBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // Passes the layout resource id explicitly, so the returned object always belongs to
    // concert_detail_page_activity_by_nohas_ticket_logged, whatever the parent is.
    return (ConcertDetailPageActivityByNohasTicketLoggedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.concert_detail_page_activity_by_nohas_ticket_logged, root, attachToRoot, bindingComponent);
  }

  /**
   * Use this for a view tree that was already inflated from the matching layout, for example one
   * built by a Fragment or an adapter. It uses the same default component as the inflate
   * overloads.
   */
  public static ConcertDetailPageActivityByNohasTicketLoggedBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcertDetailPageActivityByNohasTicketLoggedBinding bind(View view,
      Object bindingComponent) {
    // Delegates to ViewDataBinding's protected bind, passing this class's layout id. The cast to
    // this type holds only when the view comes from that same layout.
    return (ConcertDetailPageActivityByNohasTicketLoggedBinding) bind(bindingComponent, view, R.layout.concert_detail_page_activity_by_nohas_ticket_logged);
  }
}
