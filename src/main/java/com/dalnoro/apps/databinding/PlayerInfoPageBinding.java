package com.dalnoro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoro.apps.R;

public final class PlayerInfoPageBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind passes the same object as playerInfoPage.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actorLogo;

  @NonNull
  public final TextView actorName;

  @NonNull
  public final TextView angleDetail;

  @NonNull
  public final TextView angleGuide;

  @NonNull
  public final TextView cheeringDetail;

  @NonNull
  public final TextView cheeringGuide;

  @NonNull
  public final TextView contentsTime;

  @NonNull
  public final TextView contentsTitle;

  @NonNull
  public final ConstraintLayout copyrightNotice;

  @NonNull
  public final ImageView copyrightNoticeLogo;

  @NonNull
  public final TextView copyrightNoticeText;

  /**
   * Typed only as View, so the layout may use any widget with this ID without changing this class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton infoClose;

  @NonNull
  public final TextView liveLogo;

  @NonNull
  public final TextView operatorNotice;

  @NonNull
  public final TextView operatorNoticeTitle;

  @NonNull
  public final TextView playerGuide;

  @NonNull
  public final LinearLayout playerInfoPage;

  @NonNull
  public final TextView systemDetail;

  @NonNull
  public final TextView systemGuide;

  /**
   * Called only by bind, after each lookup has succeeded, so every public field is non-null for
   * the life of the binding.
   */
  private PlayerInfoPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView actorLogo,
      @NonNull TextView actorName, @NonNull TextView angleDetail, @NonNull TextView angleGuide,
      @NonNull TextView cheeringDetail, @NonNull TextView cheeringGuide,
      @NonNull TextView contentsTime, @NonNull TextView contentsTitle,
      @NonNull ConstraintLayout copyrightNotice, @NonNull ImageView copyrightNoticeLogo,
      @NonNull TextView copyrightNoticeText, @NonNull View divider, @NonNull ImageButton infoClose,
      @NonNull TextView liveLogo, @NonNull TextView operatorNotice,
      @NonNull TextView operatorNoticeTitle, @NonNull TextView playerGuide,
      @NonNull LinearLayout playerInfoPage, @NonNull TextView systemDetail,
      @NonNull TextView systemGuide) {
    this.rootView = rootView;
    this.actorLogo = actorLogo;
    this.actorName = actorName;
    this.angleDetail = angleDetail;
    this.angleGuide = angleGuide;
    this.cheeringDetail = cheeringDetail;
    this.cheeringGuide = cheeringGuide;
    this.contentsTime = contentsTime;
    this.contentsTitle = contentsTitle;
    this.copyrightNotice = copyrightNotice;
    this.copyrightNoticeLogo = copyrightNoticeLogo;
    this.copyrightNoticeText = copyrightNoticeText;
    this.divider = divider;
    this.infoClose = infoClose;
    this.liveLogo = liveLogo;
    this.operatorNotice = operatorNotice;
    this.operatorNoticeTitle = operatorNoticeTitle;
    this.playerGuide = playerGuide;
    this.playerInfoPage = playerInfoPage;
    this.systemDetail = systemDetail;
    this.systemGuide = systemGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root has no parent layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters here; attachment happens in the next step, so
    // inflate returns the page root and not parent.
    View root = inflater.inflate(R.layout.player_info_page, parent, false);
    // The caller must supply a non-null parent when asking to attach; the view is added before its
    // children are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerInfoPageBinding bind(@NonNull View rootView) {
    // Updated right before each search, so when a break fires it still holds the ID that was not
    // found.
    int id;
    // Any break leaves this block and reaches the exception after it; only when every lookup
    // succeeds does control reach the return.
    missingId: {
      id = R.id.actor_logo;
      ImageView actorLogo = ViewBindings.findChildViewById(rootView, id);
      if (actorLogo == null) {
        break missingId;
      }

      id = R.id.actor_name;
      TextView actorName = ViewBindings.findChildViewById(rootView, id);
      if (actorName == null) {
        break missingId;
      }

      id = R.id.angle_detail;
      TextView angleDetail = ViewBindings.findChildViewById(rootView, id);
      if (angleDetail == null) {
        break missingId;
      }

      id = R.id.angle_guide;
      TextView angleGuide = ViewBindings.findChildViewById(rootView, id);
      if (angleGuide == null) {
        break missingId;
      }

      id = R.id.cheering_detail;
      TextView cheeringDetail = ViewBindings.findChildViewById(rootView, id);
      if (cheeringDetail == null) {
        break missingId;
      }

      id = R.id.cheering_guide;
      TextView cheeringGuide = ViewBindings.findChildViewById(rootView, id);
      if (cheeringGuide == null) {
        break missingId;
      }

      id = R.id.contents_time;
      TextView contentsTime = ViewBindings.findChildViewById(rootView, id);
      if (contentsTime == null) {
        break missingId;
      }

      id = R.id.contents_title;
      TextView contentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentsTitle == null) {
        break missingId;
      }

      id = R.id.copyright_notice;
      ConstraintLayout copyrightNotice = ViewBindings.findChildViewById(rootView, id);
      if (copyrightNotice == null) {
        break missingId;
      }

      id = R.id.copyright_notice_logo;
      ImageView copyrightNoticeLogo = ViewBindings.findChildViewById(rootView, id);
      if (copyrightNoticeLogo == null) {
        break missingId;
      }

      id = R.id.copyright_notice_text;
      TextView copyrightNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightNoticeText == null) {
        break missingId;
      }

      id = R.id.divider;
      // findChildViewById returns the matching view cast to whatever type the variable declares,
      // so a view with this ID whose class does not match the declared type fails with
      // ClassCastException rather than taking the missing-view path.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_close;
      ImageButton infoClose = ViewBindings.findChildViewById(rootView, id);
      if (infoClose == null) {
        break missingId;
      }

      id = R.id.live_logo;
      TextView liveLogo = ViewBindings.findChildViewById(rootView, id);
      if (liveLogo == null) {
        break missingId;
      }

      id = R.id.operator_notice;
      TextView operatorNotice = ViewBindings.findChildViewById(rootView, id);
      if (operatorNotice == null) {
        break missingId;
      }

      id = R.id.operator_notice_title;
      TextView operatorNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (operatorNoticeTitle == null) {
        break missingId;
      }

      id = R.id.player_guide;
      TextView playerGuide = ViewBindings.findChildViewById(rootView, id);
      if (playerGuide == null) {
        break missingId;
      }

      // The page is the root itself, so it needs no search or null check; a root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout playerInfoPage = (LinearLayout) rootView;

      // Lookups continue after the root cast in the same order, so the first absent ID is the one
      // reported.
      id = R.id.system_detail;
      TextView systemDetail = ViewBindings.findChildViewById(rootView, id);
      if (systemDetail == null) {
        break missingId;
      }

      id = R.id.system_guide;
      TextView systemGuide = ViewBindings.findChildViewById(rootView, id);
      if (systemGuide == null) {
        break missingId;
      }

      return new PlayerInfoPageBinding((LinearLayout) rootView, actorLogo, actorName, angleDetail,
          angleGuide, cheeringDetail, cheeringGuide, contentsTime, contentsTitle, copyrightNotice,
          copyrightNoticeLogo, copyrightNoticeText, divider, infoClose, liveLogo, operatorNotice,
          operatorNoticeTitle, playerGuide, playerInfoPage, systemDetail, systemGuide);
    }
    // For example, if every view up to divider is found but divider is absent, id still holds
    // R.id.divider, and getResourceName gives a full name of the form package:id/divider for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception here means the layout lacks a view this binding needs, so no partially filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
