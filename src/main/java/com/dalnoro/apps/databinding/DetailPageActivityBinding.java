/*
 * Holds the header and the five text views of the detail layout as final fields, so a page can
 * fill them directly; the binding has no variables.
 */
package com.dalnoro.apps.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.dalnoro.apps.view.HeaderView;

/**
 * Binding for the detail_page_activity layout: one notice, question or inquiry: title, date, text, attached file and answer.
 */
public abstract class DetailPageActivityBinding extends ViewDataBinding {
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvAttach;

  @NonNull
  public final TextView tvAnswer;

  /**
   * The subclass passes the views it found by id, the header first, then title, date, content,
   * attachment and answer.
   */
  protected DetailPageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderView headerView, TextView tvTitle, TextView tvDate, TextView tvContent, TextView tvAttach, TextView tvAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.tvContent = tvContent;
    this.tvAttach = tvAttach;
    this.tvAnswer = tvAnswer;
  }
}
