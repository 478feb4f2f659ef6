/*
 * Holds the header and two lists, rvTicket and rvSticker, of one page. With no bound variables,
 * these three final views, stored once by the constructor, are the binding's whole state.
 */
package com.dalnoro.apps.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalnoro.apps.view.HeaderView;

/**
 * Binding for the my_beyond_page_activity layout: My page: the user's tickets and sticker packs.
 */
public abstract class MyBeyondPageActivityBinding extends ViewDataBinding {
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView rvTicket;

  @NonNull
  public final RecyclerView rvSticker;

  protected MyBeyondPageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderView headerView, RecyclerView rvTicket, RecyclerView rvSticker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.rvTicket = rvTicket;
    this.rvSticker = rvSticker;
  }
}
