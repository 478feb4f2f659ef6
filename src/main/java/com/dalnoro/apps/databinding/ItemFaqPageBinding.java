/*
 * Typed handle on the item_faq_page row: a header TextView, an item container with its type and
 * title TextViews, and a bindable FaqDetailModel slot that a subclass fills. There is no static
 * inflate or bind method.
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
 * Binding for the item_faq_page layout: one question of the FAQ list; the list's first row (fbIdx -1) is its header.
 */
public abstract class ItemFaqPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is null until setModel runs; the subclass reads it on each rebind.
   */
  @Bindable
  protected com.dalnoro.apps.data.model.FaqDetailModel mModel;

  /**
   * The argument order must match the slots the subclass casts from: header 1, container 2, type
   * 3, title 4.
   */
  protected ItemFaqPageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvHeader, ConstraintLayout clItem, TextView tvType, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeader = tvHeader;
    this.clItem = clItem;
    this.tvType = tvType;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable com.dalnoro.apps.data.model.FaqDetailModel model);

  @Nullable
  public com.dalnoro.apps.data.model.FaqDetailModel getModel() {
    return mModel;
  }
}
