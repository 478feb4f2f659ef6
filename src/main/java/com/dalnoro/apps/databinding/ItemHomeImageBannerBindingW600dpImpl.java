/*
 * Binds the w600dp variant of item_home_image_banner. It collects nineteen view slots and supplies
 * every one of the base class's references, with the root itself serving as clRoot. Text binding
 * matches the default variant: actor name and title are read from model.contents and passed to
 * fromHtml. setModel sets bit 0x1 and invalidateAll sets 0x2, and executeBindings acts on either
 * under the 0x3 mask. Nothing is observed, so onFieldChange always reports no change.
 */
package com.dalnoro.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnoro.apps.BR;
import com.dalnoro.apps.R;

public class ItemHomeImageBannerBindingW600dpImpl extends ItemHomeImageBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers differ from the default variant, for example cl_live is 5 here and 4 there.
        // This is why each variant has its own constructor mapping.
        sViewsWithIds.put(R.id.iv_background, 3);
        sViewsWithIds.put(R.id.cl_info, 4);
        sViewsWithIds.put(R.id.cl_live, 5);
        sViewsWithIds.put(R.id.iv_live, 6);
        sViewsWithIds.put(R.id.ll_banner, 7);
        sViewsWithIds.put(R.id.iv_logo, 8);
        sViewsWithIds.put(R.id.cl_start_dt, 9);
        sViewsWithIds.put(R.id.tv_start_dt, 10);
        sViewsWithIds.put(R.id.cl_count_down, 11);
        sViewsWithIds.put(R.id.tv_hours, 12);
        sViewsWithIds.put(R.id.tv_min, 13);
        sViewsWithIds.put(R.id.tv_sec, 14);
        sViewsWithIds.put(R.id.cl_concert_info, 15);
        sViewsWithIds.put(R.id.bt_concert_info, 16);
        sViewsWithIds.put(R.id.cl_main_poster, 17);
        sViewsWithIds.put(R.id.iv_main_poster, 18);
    }

    public ItemHomeImageBannerBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 19 slots, numbered 0 to 18, to match the highest index, 18 for iv_main_poster.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemHomeImageBannerBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every reference gets a view here, with slot 0 (the root) passed as clRoot. Slots 1 and 2
        // are the bound actor name and title text views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // The root's tag is cleared through clRoot, because this variant holds its root in that
        // field rather than in a private one.
        this.clRoot.setTag(null);
        this.tvActorNm.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces pending bits and lies inside the 0x3 mask, so the first
                // pass writes both text views even before any model is set.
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
        // Only BR.model is accepted; other ids return false, and a wrong type fails at the cast in
        // the call below.
        if (BR.model == variableId) {
            setModel((com.dalnoro.apps.data.model.BannerDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalnoro.apps.data.model.BannerDetailModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks a replaced model; together with 0x2 it forms the 0x3 mask that
            // executeBindings checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered in this variant, so there is never a field change to act
        // on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoro.apps.data.model.BannerDetailModel model = mModel;
        java.lang.String modelContentsActorNm = null;
        com.dalnoro.apps.data.model.BannerContentsModel modelContents = null;
        java.lang.String modelContentsTitle = null;

        // A null model or null contents leaves both strings null; otherwise each getter's value is
        // used as returned.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.contents
                    modelContents = model.getContents();
                }


                if (modelContents != null) {
                    // read model.contents.actorNm
                    modelContentsActorNm = modelContents.getActorNm();
                    // read model.contents.title
                    modelContentsTitle = modelContents.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both text views are written in the same pass, each from its own string, null or not.
            com.dalnoro.apps.common.LayoutBindingAdapterKt.fromHtml(this.tvActorNm, modelContentsActorNm);
            com.dalnoro.apps.common.LayoutBindingAdapterKt.fromHtml(this.tvTitle, modelContentsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
