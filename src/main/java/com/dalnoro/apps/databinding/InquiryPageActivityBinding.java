/*
 * Holds typed references to the ten id'd views of the inquiry_page_activity layout: the header,
 * the write button, the form container with its type spinner, title and content fields, the attach
 * button and label, the submit button, and the list. There is no bindable variable and no static
 * inflate or bind method, so instances come only from a subclass constructor.
 */
package com.dalnoro.apps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalnoro.apps.view.HeaderView;

/**
 * Binding for the inquiry_page_activity layout: the user's inquiries and the form of a new one.
 */
public abstract class InquiryPageActivityBinding extends ViewDataBinding {
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final Button btWrite;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final Spinner spType;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final Button btAttach;

  @NonNull
  public final TextView tvAttach;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The argument order follows the subclass's slots 1 to 10. Swapping two arguments of the same
   * type, such as the two EditTexts, would compile but bind the wrong views.
   */
  protected InquiryPageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderView headerView, Button btWrite, LinearLayout llForm, Spinner spType, EditText etTitle, EditText etContent, Button btAttach, TextView tvAttach, Button btSubmit, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.btWrite = btWrite;
    this.llForm = llForm;
    this.spType = spType;
    this.etTitle = etTitle;
    this.etContent = etContent;
    this.btAttach = btAttach;
    this.tvAttach = tvAttach;
    this.btSubmit = btSubmit;
    this.rvList = rvList;
  }
}
