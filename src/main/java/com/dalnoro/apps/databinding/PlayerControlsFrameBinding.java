/*
 * Holds typed references to the views of the player_controls_frame layout so callers can reach
 * each control without looking it up by ID. Either inflate overload builds the layout and hands
 * its root to bind. bind searches for every required child, throws an exception naming the first
 * one it cannot find, and otherwise builds the binding through the private constructor. The root
 * ConstraintLayout is kept twice: as rootView, returned by getRoot, and as the public
 * controlsFrame field, which is the same object.
 */
package com.dalnoro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoro.apps.R;

public final class PlayerControlsFrameBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind stores the same object in controlsFrame as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout basicControlGroup;

  @NonNull
  public final ImageButton camButton;

  @NonNull
  public final ImageButton chatOnOff;

  @NonNull
  public final MediaRouteButton chromecastButton;

  @NonNull
  public final ImageView controlsDim;

  @NonNull
  public final ConstraintLayout controlsFrame;

  @NonNull
  public final ImageButton fullScreenButton;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final Button multiButton;

  @NonNull
  public final ImageButton playPause;

  @NonNull
  public final ImageButton resolutionButton;

  @NonNull
  public final ImageButton screenExpansion;

  @NonNull
  public final ImageButton subtitleButton;

  private PlayerControlsFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout basicControlGroup, @NonNull ImageButton camButton,
      @NonNull ImageButton chatOnOff, @NonNull MediaRouteButton chromecastButton,
      @NonNull ImageView controlsDim, @NonNull ConstraintLayout controlsFrame,
      @NonNull ImageButton fullScreenButton, @NonNull ImageView ivLive, @NonNull Button multiButton,
      @NonNull ImageButton playPause, @NonNull ImageButton resolutionButton,
      @NonNull ImageButton screenExpansion, @NonNull ImageButton subtitleButton) {
    this.rootView = rootView;
    this.basicControlGroup = basicControlGroup;
    this.camButton = camButton;
    this.chatOnOff = chatOnOff;
    this.chromecastButton = chromecastButton;
    this.controlsDim = controlsDim;
    this.controlsFrame = controlsFrame;
    this.fullScreenButton = fullScreenButton;
    this.ivLive = ivLive;
    this.multiButton = multiButton;
    this.playPause = playPause;
    this.resolutionButton = resolutionButton;
    this.screenExpansion = screenExpansion;
    this.subtitleButton = subtitleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent layout parameters and is left
    // unattached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without attaching, so the returned View is the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.player_controls_frame, parent, false);
    // When attaching is requested, parent must be non-null; the root is added before bind runs,
    // and the lookups do not depend on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsFrameBinding bind(@NonNull View rootView) {
    // Set just before each search, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // A break at any step jumps past the return to the exception below; reaching the return means
    // every required child exists.
    missingId: {
      id = R.id.basic_control_group;
      ConstraintLayout basicControlGroup = ViewBindings.findChildViewById(rootView, id);
      if (basicControlGroup == null) {
        break missingId;
      }

      id = R.id.cam_button;
      ImageButton camButton = ViewBindings.findChildViewById(rootView, id);
      if (camButton == null) {
        break missingId;
      }

      id = R.id.chat_on_off;
      ImageButton chatOnOff = ViewBindings.findChildViewById(rootView, id);
      if (chatOnOff == null) {
        break missingId;
      }

      id = R.id.chromecast_button;
      MediaRouteButton chromecastButton = ViewBindings.findChildViewById(rootView, id);
      if (chromecastButton == null) {
        break missingId;
      }

      id = R.id.controls_dim;
      ImageView controlsDim = ViewBindings.findChildViewById(rootView, id);
      if (controlsDim == null) {
        break missingId;
      }

      // The frame is the root itself, so nothing is searched and no missing-ID check applies; a
      // root that is not a ConstraintLayout fails here with ClassCastException instead.
      ConstraintLayout controlsFrame = (ConstraintLayout) rootView;

      id = R.id.full_screen_button;
      ImageButton fullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.multi_button;
      Button multiButton = ViewBindings.findChildViewById(rootView, id);
      if (multiButton == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageButton playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.resolution_button;
      ImageButton resolutionButton = ViewBindings.findChildViewById(rootView, id);
      if (resolutionButton == null) {
        break missingId;
      }

      id = R.id.screen_expansion;
      ImageButton screenExpansion = ViewBindings.findChildViewById(rootView, id);
      if (screenExpansion == null) {
        break missingId;
      }

      id = R.id.subtitle_button;
      ImageButton subtitleButton = ViewBindings.findChildViewById(rootView, id);
      if (subtitleButton == null) {
        break missingId;
      }

      return new PlayerControlsFrameBinding((ConstraintLayout) rootView, basicControlGroup,
          camButton, chatOnOff, chromecastButton, controlsDim, controlsFrame, fullScreenButton,
          ivLive, multiButton, playPause, resolutionButton, screenExpansion, subtitleButton);
    }
    // getResourceName turns the numeric ID into its full name, for example package:id/cam_button
    // when the camera button is absent, so the message names the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
