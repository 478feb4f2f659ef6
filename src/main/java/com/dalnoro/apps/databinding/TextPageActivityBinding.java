/*
 * Holds the header, btClose, title and content views of a text page. No variables are bound, so
 * these four final views, stored once by the constructor, are all the state, and the binding never
 * sets their text.
 */
package com.dalnoro.apps.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.dalnoro.apps.view.HeaderView;

/**
 * Binding for the text_page_activity layout: a page of text (terms, privacy, version).
 */
public abstract class TextPageActivityBinding extends ViewDataBinding {
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView btClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  protected TextPageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderView headerView, TextView btClose, TextView tvTitle, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.btClose = btClose;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }
}
