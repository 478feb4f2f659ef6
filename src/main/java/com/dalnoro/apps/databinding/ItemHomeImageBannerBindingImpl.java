/*
 * Binds the default variant of item_home_image_banner. It collects sixteen view slots and fills
 * the base class's references, passing null for four views this variant lacks. Only the actor name
 * and title text are bound, read from model.contents and passed to the fromHtml adapter. setModel
 * sets bit 0x1 and invalidateAll sets 0x2, and executeBindings acts on either under the 0x3 mask.
 * No observable fields are tracked, so onFieldChange always reports no change.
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

public class ItemHomeImageBannerBindingImpl extends ItemHomeImageBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags, so there are no included layouts to map.
        sIncludes = null;
        // Views without expressions are found by id and stored in slots 3 to 15. Slot 0 (root),
        // slot 1 (actor name) and slot 2 (title) are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_background, 3);
        sViewsWithIds.put(R.id.cl_live, 4);
        sViewsWithIds.put(R.id.iv_live, 5);
        sViewsWithIds.put(R.id.cl_main_poster, 6);
        sViewsWithIds.put(R.id.iv_main_poster, 7);
        sViewsWithIds.put(R.id.ll_banner, 8);
        sViewsWithIds.put(R.id.iv_logo, 9);
        sViewsWithIds.put(R.id.cl_start_dt, 10);
        sViewsWithIds.put(R.id.tv_start_dt, 11);
        sViewsWithIds.put(R.id.cl_count_down, 12);
        sViewsWithIds.put(R.id.tv_hours, 13);
        sViewsWithIds.put(R.id.tv_min, 14);
        sViewsWithIds.put(R.id.tv_sec, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeImageBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 16 slots, numbered 0 to 15, to match the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemHomeImageBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. btConcertInfo, clConcertInfo,
        // clInfo and clRoot get null, since no slot is mapped for them in this variant.
        super(bindingComponent, root, 0
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the two bound text views.
        this.mboundView0.setTag(null);
        this.tvActorNm.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits and lies inside the 0x3 mask. The text
                // views are therefore rewritten even with no model, and then both receive null.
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
        // Only BR.model is accepted; any other id returns false and leaves the binding unchanged.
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
            // Bit 0x1 falls inside the 0x3 mask, so any new model, including null, rewrites both
            // text views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change ever requires a rebind.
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

        // Example: a null model or null contents leaves both strings null. A model whose contents
        // has a title passes that title string to the adapter.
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

            // Both calls run together whenever either flag is set; each string, null or not, is
            // handed to fromHtml as read.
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
