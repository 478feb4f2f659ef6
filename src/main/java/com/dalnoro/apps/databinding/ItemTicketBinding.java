/*
 * Holds the four views of one ticket item plus three bound values: the ticket model and two
 * nullable flags. The concrete subclass implements each setter so that it also schedules a rebind.
 * The getters here only return the last value set, which is null until then. Both flags feed one
 * alpha value on the item's root, so they act together rather than on separate views.
 */
package com.dalnoro.apps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_ticket layout: one ticket of My page; an expired or not yet open one is dimmed.
 */
public abstract class ItemTicketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumWidthImg;

  @NonNull
  public final TextView contentsCharaterCd;

  /**
   * The only view here that receives text from the model.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseDt;

  @Bindable
  protected com.dalnoro.apps.data.model.UserTicketListModel mModel;

  /**
   * Null is allowed and counts as false when bindings run.
   */
  @Bindable
  protected java.lang.Boolean mIsExpired;

  @Bindable
  protected java.lang.Boolean mIsUnOpen;

  protected ItemTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivThumWidthImg, TextView contentsCharaterCd, TextView tvTitle, TextView tvUseDt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumWidthImg = ivThumWidthImg;
    this.contentsCharaterCd = contentsCharaterCd;
    this.tvTitle = tvTitle;
    this.tvUseDt = tvUseDt;
  }

  public abstract void setModel(@Nullable com.dalnoro.apps.data.model.UserTicketListModel model);

  @Nullable
  public com.dalnoro.apps.data.model.UserTicketListModel getModel() {
    return mModel;
  }

  public abstract void setIsExpired(@Nullable java.lang.Boolean isExpired);

  @Nullable
  public java.lang.Boolean getIsExpired() {
    return mIsExpired;
  }

  public abstract void setIsUnOpen(@Nullable java.lang.Boolean isUnOpen);

  @Nullable
  public java.lang.Boolean getIsUnOpen() {
    return mIsUnOpen;
  }
}
