/*
 * Declares the typed handle for the item_home_notice layout. It holds three text views, captured
 * once at construction, and three bindable variables: model, title and isMajor. Their setters are
 * abstract and are filled in by ItemHomeNoticeBindingImpl. The static inflate methods inflate
 * R.layout.item_home_notice, and bind wraps a view already inflated from it. The short forms
 * supply DataBindingUtil's default component and forward to the deprecated forms that take one.
 * Callers read the views directly and feed data only through the setters, which mark a dirty bit
 * and schedule a rebind.
 */
package com.dalnoro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoro.apps.R;
import com.dalnoro.apps.data.model.NoticeHomeModel;

/**
 * Binding for the item_home_notice layout: one notice with its title in the chosen language and a
 * badge for a major notice.
 */
public abstract class ItemHomeNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by getModel and by executeBindings in the subclass. Assign it only through setModel:
   * writing the field directly sets no dirty bit and schedules no rebind, so the views keep their
   * old text.
   */
  @Bindable
  protected NoticeHomeModel mModel;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Boolean mIsMajor;

  /**
   * The subclass has already looked up the views from the inflated tree. _localFieldCount is the
   * number of observable fields the base class watches; the subclass passes 0.
   */
  protected ItemHomeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDate, TextView tvMajor, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvMajor = tvMajor;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable NoticeHomeModel model);

  @Nullable
  public NoticeHomeModel getModel() {
    return mModel;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setIsMajor(@Nullable Boolean isMajor);

  @Nullable
  public Boolean getIsMajor() {
    return mIsMajor;
  }

  /**
   * attachToRoot has LayoutInflater's meaning. With false, root only lends layout parameters, and
   * the caller must add the returned root view itself.
   */
  @NonNull
  public static ItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeNoticeBinding>inflateInternal(inflater, R.layout.item_home_notice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters on the root element are not applied until the
   * view is added to a parent.
   */
  @NonNull
  public static ItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeNoticeBinding>inflateInternal(inflater, R.layout.item_home_notice, null, false, component);
  }

  /**
   * The view must be the root of a view inflated from item_home_notice.
   */
  public static ItemHomeNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeNoticeBinding)bind(component, view, R.layout.item_home_notice);
  }
}
