/*
 * Connects the sticker item layout to its model. Construction maps the inflated views into an
 * array by position, hands them to the base class and schedules a first binding pass. Setting the
 * model marks a dirty bit and requests a rebind. The pending pass then clears the bit and writes
 * the model's sticker name into the title, or null when no model is set. The dirty flag is the
 * state shared by the setter, hasPendingBindings and executeBindings, and access to it is
 * synchronized on the binding.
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
 * Binding of layout/item_sticker.
 */
public class ItemStickerBindingImpl extends ItemStickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; slot 0 is the root and slot 1 is the
        // title, which mapBindings finds by its binding tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_use_dt, 2);
        sViewsWithIds.put(R.id.tv_use_end_dt, 3);
        sViewsWithIds.put(R.id.iv_expansion, 4);
        sViewsWithIds.put(R.id.cl_grid, 5);
        sViewsWithIds.put(R.id.gv_sticker, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the title and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.GridView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the two views that were matched by tag, now that they sit in
        // their slots.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        // Records this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's initial all-ones value with the single bit this binding
                // uses; setModel sets the same bit.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dalnoro.apps.data.model.StickerInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalnoro.apps.data.model.StickerInfoModel Model) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        com.dalnoro.apps.data.model.StickerInfoModel model = mModel;
        // A null model yields null text, so the title ends up empty and getStickerName is not
        // called.
        TextViewBindingAdapter.setText(this.tvTitle, model != null ? model.getStickerName() : null);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
