/*
 * Declares the typed handle for the item_inquiry_page layout: three text views captured once at
 * construction, and one bindable InquiryDetailModel. Its setter is supplied by
 * ItemInquiryPageBindingImpl, which turns the model into the title, date and answer-state texts.
 */
package com.dalnoro.apps.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_inquiry_page layout: one inquiry of the user's list, with its answer state.
 */
public abstract class ItemInquiryPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvAnswerState;

  /**
   * Assign only through setModel so a rebind is scheduled. The getter returns whatever was last
   * set, including null.
   */
  @Bindable
  protected com.dalnoro.apps.data.model.InquiryDetailModel mModel;

  /**
   * Views arrive in field order: title, date, answer state.
   */
  protected ItemInquiryPageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvDate, TextView tvAnswerState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.tvAnswerState = tvAnswerState;
  }

  public abstract void setModel(@Nullable com.dalnoro.apps.data.model.InquiryDetailModel model);

  @Nullable
  public com.dalnoro.apps.data.model.InquiryDetailModel getModel() {
    return mModel;
  }
}
