/*
 * Concrete binding for item_home_beyond_next: mapBindings fills thirteen slots, with the root
 * ConstraintLayout in 0, the actor and title TextViews in 1 and 2, and the ten id'd views in 3 to
 * 12. setModel sets dirty bit 0x1 and invalidateAll sets 0x2. Either bit makes executeBindings
 * read the model's actor name and title and hand each to LayoutBindingAdapterKt.fromHtml for its
 * TextView. Both the setter and the rebind touch the dirty mask only under the object lock.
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
 * Binding of layout/item_home_beyond_next.
 */
public class ItemHomeBeyondNextBindingImpl extends ItemHomeBeyondNextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids start at 3 because slots 1 and 2 belong to the actor and title TextViews, which
        // are found by their tags instead of by id.
        sViewsWithIds.put(R.id.cl_count_down, 3);
        sViewsWithIds.put(R.id.cl_start_dt, 4);
        sViewsWithIds.put(R.id.iv_live, 5);
        sViewsWithIds.put(R.id.iv_logo, 6);
        sViewsWithIds.put(R.id.iv_next_poster, 7);
        sViewsWithIds.put(R.id.ll_beyond_next, 8);
        sViewsWithIds.put(R.id.tv_hours, 9);
        sViewsWithIds.put(R.id.tv_min, 10);
        sViewsWithIds.put(R.id.tv_sec, 11);
        sViewsWithIds.put(R.id.tv_start_dt, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeBeyondNextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, the two tagged TextViews and the ten id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemHomeBeyondNextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the two bound TextViews have their tags cleared; setRootTag then
        // stores this binding on the root.
        this.tvActorNm.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full refresh, and the 0x3 test in executeBindings accepts it just
                // as it accepts the model bit.
                mDirtyFlags = 0x2L;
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
            setModel((com.dalnoro.apps.data.model.BeyondNextModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalnoro.apps.data.model.BeyondNextModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORed in so that a pending 0x2 from invalidateAll survives.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared under the lock, so a setModel arriving during this pass marks
            // the next one.
            mDirtyFlags = 0;
        }
        com.dalnoro.apps.data.model.BeyondNextModel model = mModel;
        java.lang.String modelActorNm = null;
        java.lang.String modelTitle = null;

        // 0x3 covers both flags, so either a model change or a full refresh reads the texts. For
        // example, after setModel the mask is 0x1, and 0x1 & 0x3 = 1, so both getters run.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both strings stay null, and fromHtml receives null for each
                // TextView.
                if (model != null) {
                    // read model.actorNm
                    modelActorNm = model.getActorNm();
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        // The same test as above: the reads are done first, and the views are written only when
        // some flag was set.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dalnoro.apps.common.LayoutBindingAdapterKt.fromHtml(this.tvActorNm, modelActorNm);
            com.dalnoro.apps.common.LayoutBindingAdapterKt.fromHtml(this.tvTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
