/*
 * Shows one NoticeDetailModel either as the list header or as a notice row. executeBindings clears
 * the single dirty bit and tests nbIdx against -1 to pick which of tvHeader and clItem is visible.
 * It shows tvMajor only when majorYn is "Y", and writes the title and openDt into their text
 * views. setModel sets the bit and requests a rebind, and every pass rewrites all five views.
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
 * Binding of layout/item_notice_page.
 */
public class ItemNoticePageBindingImpl extends ItemNoticePageBinding {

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
    private final android.widget.LinearLayout mboundView0;

    public ItemNoticePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the LinearLayout root in slot 0 and the five tagged views in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNoticePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHeader.setTag(null);
        this.clItem.setTag(null);
        this.tvMajor.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dalnoro.apps.data.model.NoticeDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalnoro.apps.data.model.NoticeDetailModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing first means a setModel that arrives during the pass re-marks the bit and is
        // bound again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        com.dalnoro.apps.data.model.NoticeDetailModel model = mModel;
        // An nbIdx of -1 marks the header row. For example, nbIdx -1 shows tvHeader and hides
        // clItem, while nbIdx 7 does the reverse. A null model counts as a row, so clItem shows
        // with empty texts.
        boolean isHeader = model != null && model.getNbIdx() == -1;
        this.tvHeader.setVisibility(isHeader ? View.VISIBLE : View.GONE);
        // The two visibilities are always opposite, so exactly one of header and row is shown.
        this.clItem.setVisibility(isHeader ? View.GONE : View.VISIBLE);
        // Only an exact "Y" shows the badge; a null model or any other value hides it.
        this.tvMajor.setVisibility(model != null && "Y".equals(model.getMajorYn()) ? View.VISIBLE : View.GONE);
        // A null model clears both the title and the date text.
        TextViewBindingAdapter.setText(this.tvTitle, model != null ? model.getTitle() : null);
        TextViewBindingAdapter.setText(this.tvDate, model != null ? model.getOpenDt() : null);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
