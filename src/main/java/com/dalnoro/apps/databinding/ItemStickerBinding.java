/*
 * Holds the views of one sticker item and the sticker model shown in it, while the concrete
 * subclass supplies setModel and the binding logic. The constructor receives each view already
 * located in the inflated layout and keeps it in a final field, so these references never change
 * after construction. The model is the only mutable state, and getModel reads it back.
 */
package com.dalnoro.apps.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_sticker layout: one sticker pack of My page: its name, end date and the grid of its stickers.
 */
public abstract class ItemStickerBinding extends ViewDataBinding {
  /**
   * Receives the sticker name from the model whenever bindings run; executeBindings never writes
   * to any of the other views here.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseDt;

  @NonNull
  public final TextView tvUseEndDt;

  @NonNull
  public final ImageView ivExpansion;

  @NonNull
  public final ConstraintLayout clGrid;

  @NonNull
  public final GridView gvSticker;

  @Bindable
  protected com.dalnoro.apps.data.model.StickerInfoModel mModel;

  protected ItemStickerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvUseDt, TextView tvUseEndDt, ImageView ivExpansion, ConstraintLayout clGrid, GridView gvSticker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvUseDt = tvUseDt;
    this.tvUseEndDt = tvUseEndDt;
    this.ivExpansion = ivExpansion;
    this.clGrid = clGrid;
    this.gvSticker = gvSticker;
  }

  public abstract void setModel(@Nullable com.dalnoro.apps.data.model.StickerInfoModel model);

  @Nullable
  public com.dalnoro.apps.data.model.StickerInfoModel getModel() {
    return mModel;
  }
}
