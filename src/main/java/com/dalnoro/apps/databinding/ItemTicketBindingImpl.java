/*
 * Connects the ticket item layout to its model and two flags. Each of the three setters stores its
 * value, sets the same single dirty bit and requests a rebind, so any change re-evaluates every
 * expression in one pass. That pass writes the title, reached through the model's contents, into
 * tvTitle. It also dims the whole item to half opacity when either flag is true. setVariable
 * routes variables by their BR id to these setters.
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
 * Binding of layout/item_ticket.
 */
public class ItemTicketBindingImpl extends ItemTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_thum_width_img, 2);
        sViewsWithIds.put(R.id.contents_charater_cd, 3);
        // The title has no entry here: mapBindings puts it in slot 1 through its binding tag, with
        // the root in slot 0.
        sViewsWithIds.put(R.id.tv_use_dt, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in numeric order:
        // ivThumWidthImg 2, contentsCharaterCd 3, tvTitle 1, tvUseDt 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting value to the one bit that all three setters share.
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
        // Returns false for any id this layout does not declare, so the caller can tell the
        // variable was ignored; a value passed with an unmatched id is never cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dalnoro.apps.data.model.UserTicketListModel) variable);
        }
        else if (BR.isExpired == variableId) {
            setIsExpired((java.lang.Boolean) variable);
        }
        else if (BR.isUnOpen == variableId) {
            setIsUnOpen((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalnoro.apps.data.model.UserTicketListModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setIsExpired(@Nullable java.lang.Boolean IsExpired) {
        this.mIsExpired = IsExpired;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isExpired);
        super.requestRebind();
    }

    @Override
    public void setIsUnOpen(@Nullable java.lang.Boolean IsUnOpen) {
        this.mIsUnOpen = IsUnOpen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isUnOpen);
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
        com.dalnoro.apps.data.model.UserTicketListModel model = mModel;
        java.lang.Boolean isExpired = mIsExpired;
        java.lang.Boolean isUnOpen = mIsUnOpen;
        // With a null model the title text is set to null and getContents is not called.
        TextViewBindingAdapter.setText(this.tvTitle, model != null ? model.getContents().getTitle() : null);
        // safeUnbox turns a null flag into false; for example, isExpired null with isUnOpen true
        // gives 0.5, while both null gives full opacity 1.
        this.mboundView0.setAlpha(ViewDataBinding.safeUnbox(isExpired) || ViewDataBinding.safeUnbox(isUnOpen) ? 0.5f : 1f);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
