/*
 * Holds the views of the menu page and an AuthUserViewModel bound to the layout. The constructor
 * stores sixteen views, each received already located in the inflated layout, in final fields.
 * Only the view model changes afterwards, through the subclass's setViewModel. getViewModel
 * returns the last value set, which is null until then.
 */
package com.dalnoro.apps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.dalnoro.apps.view.HeaderView;

/**
 * Binding for the menu_page_activity layout: the menu: the user's profile, the language and the pages the menu opens, logout.
 */
public abstract class MenuPageActivityBinding extends ViewDataBinding {
  /**
   * No binding expression writes to any of the views below, so neither their content nor their
   * click handling is set by the binding.
   */
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout llModMemberInfo;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ImageView ivSnsImage;

  @NonNull
  public final TextView tvSnsName;

  @NonNull
  public final LinearLayout llLang;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final LinearLayout llInquiry;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llAppVersion;

  @NonNull
  public final TextView tvAppVsersion;

  @NonNull
  public final Button btLogout;

  /**
   * setViewModel stores it and marks the binding dirty, but executeBindings does not read it, so a
   * new value notifies listeners of BR.viewModel without changing any view.
   */
  @Bindable
  protected com.dalnoro.apps.data.viewmodel.AuthUserViewModel mViewModel;

  protected MenuPageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderView headerView, LinearLayout llModMemberInfo, ImageView ivProfileImage, TextView tvNickName, ImageView ivSnsImage, TextView tvSnsName, LinearLayout llLang, TextView tvLang, LinearLayout llNotice, LinearLayout llFaq, LinearLayout llInquiry, LinearLayout llTerms, LinearLayout llPrivacy, LinearLayout llAppVersion, TextView tvAppVsersion, Button btLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.llModMemberInfo = llModMemberInfo;
    this.ivProfileImage = ivProfileImage;
    this.tvNickName = tvNickName;
    this.ivSnsImage = ivSnsImage;
    this.tvSnsName = tvSnsName;
    this.llLang = llLang;
    this.tvLang = tvLang;
    this.llNotice = llNotice;
    this.llFaq = llFaq;
    this.llInquiry = llInquiry;
    this.llTerms = llTerms;
    this.llPrivacy = llPrivacy;
    this.llAppVersion = llAppVersion;
    this.tvAppVsersion = tvAppVsersion;
    this.btLogout = btLogout;
  }

  public abstract void setViewModel(@Nullable com.dalnoro.apps.data.viewmodel.AuthUserViewModel viewModel);

  @Nullable
  public com.dalnoro.apps.data.viewmodel.AuthUserViewModel getViewModel() {
    return mViewModel;
  }
}
