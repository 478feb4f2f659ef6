/*
 * Holds the header and the list view of a one-list page. It binds no variables, so these two final
 * views, stored once by the constructor, are its whole content.
 */
package com.dalnoro.apps.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalnoro.apps.view.HeaderView;

/**
 * Binding for the list_page_activity layout: a page of one list (notices, FAQ).
 */
public abstract class ListPageActivityBinding extends ViewDataBinding {
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView rvList;

  protected ListPageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderView headerView, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.rvList = rvList;
  }
}
