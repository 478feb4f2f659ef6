/*
 * Declares the typed handle for the item_notice_page layout. It holds a header text view, the item
 * container with its major badge, title and date, and one bindable NoticeDetailModel whose setter
 * ItemNoticePageBindingImpl supplies. The subclass reads the model to decide whether the header or
 * the item container is visible.
 */
package com.dalnoro.apps.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_notice_page layout: one notice of the notice list; the list's first row (nbIdx -1) is its header.
 */
public abstract class ItemNoticePageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDate;

  /**
   * Set it only through setModel. The subclass reads it on every pass to choose between header and
   * row.
   */
  @Bindable
  protected com.dalnoro.apps.data.model.NoticeDetailModel mModel;

  /**
   * Views arrive in field order: header, item container, badge, title, date.
   */
  protected ItemNoticePageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvHeader, ConstraintLayout clItem, TextView tvMajor, TextView tvTitle, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeader = tvHeader;
    this.clItem = clItem;
    this.tvMajor = tvMajor;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
  }

  public abstract void setModel(@Nullable com.dalnoro.apps.data.model.NoticeDetailModel model);

  @Nullable
  public com.dalnoro.apps.data.model.NoticeDetailModel getModel() {
    return mModel;
  }
}
