/*
 * Typed handle on the item_concert_detail_video layout: one ImageView plus a bindable
 * ContentsVideoModel slot. Its single inflate overload always uses DataBindingUtil's default
 * component. setModel is abstract, so the subclass controls what a new model triggers.
 */
package com.dalnoro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoro.apps.R;
import com.dalnoro.apps.data.model.ContentsVideoModel;

/**
 * Binding for the item_concert_detail_video layout: one video of a concert's detail page, its
 * thumbnail loaded by the adapter.
 */
public abstract class ItemConcertDetailVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoThumImg;

  /**
   * Only the subclass's setModel writes this field; it is null until then.
   */
  @Bindable
  protected ContentsVideoModel mModel;

  protected ItemConcertDetailVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivVideoThumImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoThumImg = ivVideoThumImg;
  }

  public abstract void setModel(@Nullable ContentsVideoModel model);

  @Nullable
  public ContentsVideoModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemConcertDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the row its layout params, and attachToRoot decides whether the row is also added
    // to root.
    return ViewDataBinding.<ItemConcertDetailVideoBinding>inflateInternal(inflater, R.layout.item_concert_detail_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
