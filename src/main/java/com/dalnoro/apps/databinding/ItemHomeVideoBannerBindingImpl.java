/*
 * Binds one BannerDetailModel to the item_home_video_banner views. When the model changes or
 * everything is invalidated, the actor name and title are read from model.contents and passed
 * through the fromHtml adapter into tvActorNm and tvTitle. setModel stores the value, sets bit 0x1
 * and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock, then writes the two views. Every other view is only looked up by resource id
 * through sViewsWithIds and is never written here.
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
 * Binding of layout/item_home_video_banner.
 */
public class ItemHomeVideoBannerBindingImpl extends ItemHomeVideoBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 3 to 19. The two bound
        // text views take tag slots 1 and 2, and the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_concert_info, 3);
        sViewsWithIds.put(R.id.cl_actor, 4);
        sViewsWithIds.put(R.id.cl_concert_info, 5);
        sViewsWithIds.put(R.id.cl_count_down, 6);
        sViewsWithIds.put(R.id.cl_live, 7);
        sViewsWithIds.put(R.id.cl_main_poster, 8);
        sViewsWithIds.put(R.id.cl_start_dt, 9);
        sViewsWithIds.put(R.id.cl_title, 10);
        sViewsWithIds.put(R.id.ib_speaker, 11);
        sViewsWithIds.put(R.id.iv_background, 12);
        sViewsWithIds.put(R.id.iv_live, 13);
        sViewsWithIds.put(R.id.iv_logo, 14);
        sViewsWithIds.put(R.id.iv_main_poster, 15);
        sViewsWithIds.put(R.id.tv_hours, 16);
        sViewsWithIds.put(R.id.tv_min, 17);
        sViewsWithIds.put(R.id.tv_sec, 18);
        sViewsWithIds.put(R.id.vv_background, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 20 is the slot count, covering slots 0 through 19.
     */
    public ItemHomeVideoBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The list jumps between tag slots 1 and 2 and the id slots, because it follows the parent's
     * field order. Only the root and the two bound text views carried binding tags to clear.
     */
    private ItemHomeVideoBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvActorNm.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask, so the next pass rebinds as if the model had
                // just been set.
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

    /**
     * Only BR.model is accepted; any other id returns false and changes nothing. A value that is
     * not a BannerDetailModel throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * No observable field is registered (local field count 0), so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the same lock as the read means a setModel during the pass re-marks the
        // bit and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoro.apps.data.model.BannerDetailModel model = mModel;
        com.dalnoro.apps.data.model.BannerContentsModel modelContents = null;
        java.lang.String modelContentsActorNm = null;
        java.lang.String modelContentsTitle = null;

        // 0x3 is the model bit plus the invalidate bit. A null model, or a model whose contents is
        // null, leaves both strings null, and fromHtml receives them as they are.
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
        // Both views share one input bit, so they are always rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {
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
