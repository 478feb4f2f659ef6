/*
 * Shows one InquiryDetailModel in three text views: the title and registration date as text, and
 * an answered or waiting label chosen from answerYn. setModel stores the model, sets the single
 * dirty bit and requests a rebind. executeBindings clears the flags and rewrites all three views
 * from the current model. Each view depends only on the model, so one bit covers them all and no
 * per-view mask is needed.
 */
package com.dalnoro.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dalnoro.apps.BR;
import com.dalnoro.apps.R;

/**
 * Binding of layout/item_inquiry_page.
 */
public class ItemInquiryPageBindingImpl extends ItemInquiryPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemInquiryPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 and the tagged text views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInquiryPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDate.setTag(null);
        this.tvAnswerState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With a single bit, invalidating and setModel mark exactly the same pending
                // state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.model is accepted; other ids return false. A wrong value type throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dalnoro.apps.data.model.InquiryDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalnoro.apps.data.model.InquiryDetailModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * No observable field is registered, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before mModel is read. A setModel that lands after this point sets the
        // bit again and gets its own pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        com.dalnoro.apps.data.model.InquiryDetailModel model = mModel;
        // A null model clears both the title and the date text.
        TextViewBindingAdapter.setText(this.tvTitle, model != null ? model.getTitle() : null);
        TextViewBindingAdapter.setText(this.tvDate, model != null ? model.getRegDt() : null);
        // Only an exact "Y" shows the answered label; "N", a lowercase "y", a null answerYn and a
        // null model all show waiting. setText(int) loads the label from string resources.
        this.tvAnswerState.setText(model != null && "Y".equals(model.getAnswerYn()) ? R.string.menu_inquiry_answered : R.string.menu_inquiry_waiting);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
