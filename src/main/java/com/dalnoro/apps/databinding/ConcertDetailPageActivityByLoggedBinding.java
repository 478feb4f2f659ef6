/*
 * Holds a typed reference to each view of the concert_detail_page_activity_by_logged layout, plus
 * a bindable ConcertPageViewModel. Callers get an instance through the static inflate overloads,
 * which create fresh views through ViewDataBinding.inflateInternal, or through the bind overloads,
 * which wrap a root view that already exists. The constructor only copies the views it is given
 * into public final fields, so those references never change afterwards. An implementing subclass
 * supplies setViewModel, which fills mViewModel; getViewModel reads that field back.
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

/**
 * Abstract because setViewModel has no body here; inflate and bind hand back an implementing
 * subclass, and callers keep it as this type to reach the view fields.
 */
public abstract class ConcertDetailPageActivityByLoggedBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor, so adding, removing or
   * renaming a view means changing the field, the constructor parameter and its assignment
   * together.
   */
  public final ImageButton addCalendarButton;

  public final ImageView animatedSticker;

  /**
   * Many fields come in pairs such as animatedSticker and animatedSticker2; each is a separate
   * view reference, so code that updates one member of a pair leaves the other unchanged.
   */
  public final ImageView animatedSticker2;

  public final Button btEnterConcert;

  public final ImageView certifiedCompleteIcon;

  public final TextView certifiedCompleteTv;

  public final LinearLayout chatArea;

  public final LinearLayout chatArea2;

  public final MaterialCardView chatCard;

  public final MaterialCardView chatCard2;

  public final EditText chatInput;

  public final EditText chatInput2;

  public final ConstraintLayout chatInputLayout;

  public final ConstraintLayout chatInputLayout2;

  /**
   * CheckableImageView and HeaderView are the app's own view classes, so their behaviour is
   * defined in the view package, not by the Android widget they resemble.
   */
  public final CheckableImageView chatSendButton;

  public final CheckableImageView chatSendButton2;

  public final ConstraintLayout clCountDown;

  public final TextView commentLabel;

  public final TextView commentLabel2;

  public final RecyclerView commentList;

  public final RecyclerView commentList2;

  /**
   * Fields follow a plain character sort of their names, not their position on screen:
   * commentList2Bottom comes before commentListBottom because the character '2' sorts before 'B'.
   */
  public final View commentList2Bottom;

  public final View commentListBottom;

  public final ConstraintLayout concertEnterArea;

  public final View concertEnterAreaSpacer;

  public final MaterialCardView concertStatusArea;

  public final FrameLayout concertTitleArea;

  public final LinearLayout concertTitleInnerArea;

  public final MaterialCardView detailCard;

  public final ConstraintLayout detailPage;

  public final View divider3;

  public final View divider4;

  /**
   * The same sort puts divider44 between divider4 and divider5: after the shared prefix
   * "divider4", the shorter name comes first, and "divider44" still sorts before "divider5"
   * because '4' sorts before '5'.
   */
  public final View divider44;

  public final View divider5;

  public final HeaderView headerView;

  public final ImageView ivActorLogoImg;

  public final ImageView ivConcertImg;

  public final ImageView ivListDetail;

  public final LinearLayout llConcertDetail;

  public final LinearLayout llListDetail;

  public final LinearLayout llViewDetail;

  /**
   * loadingLayout holds a nested ItemProgressLoadingBinding, not a View; its views are reached
   * through that binding's own fields, and it arrives already built through the constructor.
   */
  public final ItemProgressLoadingBinding loadingLayout;

  public final MaterialCardView noticeCard;

  public final MaterialCardView noticeCard2;

  public final ConstraintLayout noticeCl;

  public final ConstraintLayout noticeCl2;

  public final Button noticeClose;

  public final Button noticeClose2;

  public final LinearLayout noticeDailog;

  public final LinearLayout noticeDailog2;

  public final View noticeLeft;

  public final View noticeLeft2;

  public final MaterialCardView openDateCard;

  /**
   * refreshLayout is a SwipeRefreshLayout, so pull-to-refresh gestures and its spinner state are
   * handled on this object, not on svPageMain.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView rvVideoList;

  public final ImageButton scrollDownBtn;

  public final ImageButton scrollDownBtn2;

  public final ImageButton selectedCloseButton;

  public final ImageButton selectedCloseButton2;

  public final ImageView selectedSticker;

  public final ImageView selectedSticker2;

  public final ConstraintLayout selectedStickerLayout;

  public final ConstraintLayout selectedStickerLayout2;

  public final ConstraintLayout startArea;

  public final LinearLayout startDateArea;

  public final ImageView statusIcon;

  public final ImageButton stickerBackButton;

  public final ImageButton stickerBackButton2;

  public final CheckableImageView stickerButton;

  public final CheckableImageView stickerButton2;

  public final TextView stickerEmpty;

  public final RecyclerView stickerList;

  public final RecyclerView stickerList2;

  public final TextView stickerTitle;

  public final TextView stickerTitle2;

  public final LinearLayout subInfoArea;

  /**
   * svPageMain is a NestedScrollView, which can take part in nested scrolling with scrolling
   * children such as RecyclerViews.
   */
  public final NestedScrollView svPageMain;

  public final ImageButton testPlayButton;

  public final ImageButton toggleChatFull;

  public final ImageButton toggleChatFull2;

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
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the rest match
   * the fields by position, so views must be passed in exactly this order, and swapping two of the
   * same type, such as chatInput and chatInput2, would compile and silently cross the references.
   */
  protected ConcertDetailPageActivityByLoggedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton addCalendarButton, ImageView animatedSticker,
      ImageView animatedSticker2, Button btEnterConcert, ImageView certifiedCompleteIcon,
      TextView certifiedCompleteTv, LinearLayout chatArea, LinearLayout chatArea2,
      MaterialCardView chatCard, MaterialCardView chatCard2, EditText chatInput,
      EditText chatInput2, ConstraintLayout chatInputLayout, ConstraintLayout chatInputLayout2,
      CheckableImageView chatSendButton, CheckableImageView chatSendButton2,
      ConstraintLayout clCountDown, TextView commentLabel, TextView commentLabel2,
      RecyclerView commentList, RecyclerView commentList2, View commentList2Bottom,
      View commentListBottom, ConstraintLayout concertEnterArea, View concertEnterAreaSpacer,
      MaterialCardView concertStatusArea, FrameLayout concertTitleArea,
      LinearLayout concertTitleInnerArea, MaterialCardView detailCard,
      ConstraintLayout detailPage, View divider3, View divider4, View divider44, View divider5,
      HeaderView headerView, ImageView ivActorLogoImg, ImageView ivConcertImg,
      ImageView ivListDetail, LinearLayout llConcertDetail, LinearLayout llListDetail,
      LinearLayout llViewDetail, ItemProgressLoadingBinding loadingLayout,
      MaterialCardView noticeCard, MaterialCardView noticeCard2, ConstraintLayout noticeCl,
      ConstraintLayout noticeCl2, Button noticeClose, Button noticeClose2,
      LinearLayout noticeDailog, LinearLayout noticeDailog2, View noticeLeft, View noticeLeft2,
      MaterialCardView openDateCard, SwipeRefreshLayout refreshLayout, RecyclerView rvVideoList,
      ImageButton scrollDownBtn, ImageButton scrollDownBtn2, ImageButton selectedCloseButton,
      ImageButton selectedCloseButton2, ImageView selectedSticker, ImageView selectedSticker2,
      ConstraintLayout selectedStickerLayout, ConstraintLayout selectedStickerLayout2,
      ConstraintLayout startArea, LinearLayout startDateArea, ImageView statusIcon,
      ImageButton stickerBackButton, ImageButton stickerBackButton2, CheckableImageView stickerButton,
      CheckableImageView stickerButton2, TextView stickerEmpty, RecyclerView stickerList,
      RecyclerView stickerList2, TextView stickerTitle, TextView stickerTitle2,
      LinearLayout subInfoArea, NestedScrollView svPageMain, ImageButton testPlayButton,
      ImageButton toggleChatFull, ImageButton toggleChatFull2, TextView tvActorNm,
      TextView tvConcertConcept, TextView tvConcertShape, TextView tvConcertSupportLanguage,
      TextView tvConcertSynopsis, TextView tvConcertTitle, TextView tvConcertType,
      TextView tvConcertVideoQuality, TextView tvDateDesc, TextView tvDateTitle,
      TextView tvEnterConcert, TextView tvEtcInfo, TextView tvHours, TextView tvListDetail,
      TextView tvMin, TextView tvSec, TextView tvSellDateDesc, TextView tvSellDateTitle) {
    // Java requires the base constructor to run first, so the root view and binding component are
    // stored before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCalendarButton = addCalendarButton;
    this.animatedSticker = animatedSticker;
    this.animatedSticker2 = animatedSticker2;
    this.btEnterConcert = btEnterConcert;
    this.certifiedCompleteIcon = certifiedCompleteIcon;
    this.certifiedCompleteTv = certifiedCompleteTv;
    this.chatArea = chatArea;
    this.chatArea2 = chatArea2;
    this.chatCard = chatCard;
    this.chatCard2 = chatCard2;
    this.chatInput = chatInput;
    this.chatInput2 = chatInput2;
    this.chatInputLayout = chatInputLayout;
    this.chatInputLayout2 = chatInputLayout2;
    this.chatSendButton = chatSendButton;
    this.chatSendButton2 = chatSendButton2;
    this.clCountDown = clCountDown;
    this.commentLabel = commentLabel;
    this.commentLabel2 = commentLabel2;
    this.commentList = commentList;
    this.commentList2 = commentList2;
    this.commentList2Bottom = commentList2Bottom;
    this.commentListBottom = commentListBottom;
    this.concertEnterArea = concertEnterArea;
    this.concertEnterAreaSpacer = concertEnterAreaSpacer;
    this.concertStatusArea = concertStatusArea;
    this.concertTitleArea = concertTitleArea;
    this.concertTitleInnerArea = concertTitleInnerArea;
    this.detailCard = detailCard;
    this.detailPage = detailPage;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider44 = divider44;
    this.divider5 = divider5;
    this.headerView = headerView;
    this.ivActorLogoImg = ivActorLogoImg;
    this.ivConcertImg = ivConcertImg;
    this.ivListDetail = ivListDetail;
    this.llConcertDetail = llConcertDetail;
    this.llListDetail = llListDetail;
    this.llViewDetail = llViewDetail;
    this.loadingLayout = loadingLayout;
    this.noticeCard = noticeCard;
    this.noticeCard2 = noticeCard2;
    this.noticeCl = noticeCl;
    this.noticeCl2 = noticeCl2;
    this.noticeClose = noticeClose;
    this.noticeClose2 = noticeClose2;
    this.noticeDailog = noticeDailog;
    this.noticeDailog2 = noticeDailog2;
    this.noticeLeft = noticeLeft;
    this.noticeLeft2 = noticeLeft2;
    this.openDateCard = openDateCard;
    this.refreshLayout = refreshLayout;
    this.rvVideoList = rvVideoList;
    this.scrollDownBtn = scrollDownBtn;
    this.scrollDownBtn2 = scrollDownBtn2;
    this.selectedCloseButton = selectedCloseButton;
    this.selectedCloseButton2 = selectedCloseButton2;
    this.selectedSticker = selectedSticker;
    this.selectedSticker2 = selectedSticker2;
    this.selectedStickerLayout = selectedStickerLayout;
    this.selectedStickerLayout2 = selectedStickerLayout2;
    this.startArea = startArea;
    this.startDateArea = startDateArea;
    this.statusIcon = statusIcon;
    this.stickerBackButton = stickerBackButton;
    this.stickerBackButton2 = stickerBackButton2;
    this.stickerButton = stickerButton;
    this.stickerButton2 = stickerButton2;
    this.stickerEmpty = stickerEmpty;
    this.stickerList = stickerList;
    this.stickerList2 = stickerList2;
    this.stickerTitle = stickerTitle;
    this.stickerTitle2 = stickerTitle2;
    this.subInfoArea = subInfoArea;
    this.svPageMain = svPageMain;
    this.testPlayButton = testPlayButton;
    this.toggleChatFull = toggleChatFull;
    this.toggleChatFull2 = toggleChatFull2;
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
   * Uses the default binding component; when attachToParent is true the new root is added to
   * parent, and when false parent only supplies the layout parameters for the root.
   */
  public static ConcertDetailPageActivityByLoggedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the other overloads reach the
   * same code by passing DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static ConcertDetailPageActivityByLoggedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The explicit type argument fixes the return type, so no cast is needed here, unlike the bind
    // path below.
    return ViewDataBinding.<ConcertDetailPageActivityByLoggedBinding>inflateInternal(inflater, R.layout.concert_detail_page_activity_by_logged, parent, attachToParent, component);
  }

  /**
   * Creates the views with no parent and without attaching them, which suits a root that the
   * caller attaches itself.
   */
  public static ConcertDetailPageActivityByLoggedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcertDetailPageActivityByLoggedBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root, so
    // whoever attaches the root has to size it.
    return ViewDataBinding.<ConcertDetailPageActivityByLoggedBinding>inflateInternal(inflater, R.layout.concert_detail_page_activity_by_logged, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of creating new views, again
   * with the default component.
   */
  public static ConcertDetailPageActivityByLoggedBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcertDetailPageActivityByLoggedBinding bind(View view,
      Object component) {
    // The base bind returns the general binding type, so the result is cast; the layout id tells
    // the base class which binding to build for the given view.
    return (ConcertDetailPageActivityByLoggedBinding)bind(component, view, R.layout.concert_detail_page_activity_by_logged);
  }

  /**
   * Returns the model that setViewModel last stored, or null if it has never been called.
   */
  public ConcertPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * getViewModel reads only mViewModel, so an implementation has to store its argument in that
   * field for the getter to return it.
   */
  public abstract void setViewModel(ConcertPageViewModel viewModel);
}
