/*
 * Keeps the item_home_notice views in step with three variables through a bit set of dirty flags.
 * Each setter stores its value, sets its own bit, notifies listeners of its BR id and requests a
 * rebind. executeBindings then takes and clears the bits under the lock. It touches only the views
 * whose inputs changed, while bit 0x8 from invalidateAll forces every view. The dirty field is
 * guarded by synchronizing on this, and the views themselves are written only inside
 * executeBindings.
 */
package com.dalnoro.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnoro.apps.R;
import com.dalnoro.apps.BR;

/**
 * Binding of layout/item_home_notice.
 */
public class ItemHomeNoticeBindingImpl extends ItemHomeNoticeBinding {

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

    /**
     * mapBindings fills four slots: the root in slot 0 and the three tagged text views in slots 1
     * to 3. No view is found by id alone, because sViewsWithIds is null.
     */
    public ItemHomeNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The layout tags fix the slot order: slot 3 is the date, slot 1 the major badge, slot 2 the
     * title. Each tag is cleared after lookup so the view's tag is free again. setRootTag lets
     * this binding be found from the root, and invalidateAll queues the first full bind.
     */
    private ItemHomeNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvMajor.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x8 alone already matches every
                // mask in executeBindings.
                mDirtyFlags = 0x8L;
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
     * Sets a variable by BR id for callers that do not know this concrete type. An id this layout
     * does not declare returns false and changes nothing. A value of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dalnoro.apps.data.model.NoticeHomeModel) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.isMajor == variableId) {
            setIsMajor((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalnoro.apps.data.model.NoticeHomeModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setIsMajor(@Nullable java.lang.Boolean IsMajor) {
        this.mIsMajor = IsMajor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isMajor);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observable field is registered and this always reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock. A setter that runs during the pass
        // sets its bit again and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoro.apps.data.model.NoticeHomeModel model = mModel;
        java.lang.String title = mTitle;
        java.lang.Boolean isMajor = mIsMajor;
        java.lang.String modelOpenDt = null;
        int isMajorVisibility = 0;

        // Each mask pairs a variable's bit with 0x8. For example, after only setTitle, dirtyFlags
        // is 0x2. Then 0x2 & 0xa is nonzero, but 0x2 & 0x9 and 0x2 & 0xc are zero, so only tvTitle
        // is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
                // A null model leaves modelOpenDt null, which clears the date text.
                if (model != null) {
                    // read model.openDt
                    modelOpenDt = model.getOpenDt();
                }
        }
        // safeUnbox turns a null isMajor into false before booleanToVisibility picks the
        // visibility.
        if ((dirtyFlags & 0xcL) != 0) {
                // read isMajor ? View.VISIBLE : View.GONE
                isMajorVisibility = com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(androidx.databinding.ViewDataBinding.safeUnbox(isMajor));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, modelOpenDt);
        }
        // Uses the visibility computed under the same mask above, so it is never applied without
        // being recomputed.
        if ((dirtyFlags & 0xcL) != 0) {
            this.tvMajor.setVisibility(isMajorVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): title
        flag 2 (0x4L): isMajor
        flag 3 (0x8L): null
    flag mapping end*/
}
