/*
 * Holds the four views of the page: header, ivProfileImage, tvNickName and btProfile. No variables
 * are bound, so the binding never writes to these views. The constructor stores each view once in
 * a final field, and that is the binding's only state.
 */
package com.dalnoro.apps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.dalnoro.apps.view.HeaderView;

/**
 * Binding for the user_update_page_activity layout: the profile edit: picture and nickname.
 */
public abstract class UserUpdatePageActivityBinding extends ViewDataBinding {
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final Button btProfile;

  protected UserUpdatePageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderView headerView, ImageView ivProfileImage, TextView tvNickName, Button btProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.ivProfileImage = ivProfileImage;
    this.tvNickName = tvNickName;
    this.btProfile = btProfile;
  }
}
