/*
 * Wires the menu page layout to its binding. The constructor maps seventeen slots, the root and
 * sixteen views found by id, passes the sixteen to the base class in order and schedules a first
 * pass. setViewModel stores the view model, sets the single dirty bit, notifies listeners and
 * requests a rebind. executeBindings reads no variable and only clears the flag, so a pass changes
 * no view.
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

/**
 * Binding of layout/menu_page_activity.
 */
public class MenuPageActivityBindingImpl extends MenuPageActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 through 16 in the order the base constructor takes its views; slot 0
        // is the root, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.ll_mod_member_info, 2);
        sViewsWithIds.put(R.id.iv_profile_image, 3);
        sViewsWithIds.put(R.id.tv_nick_name, 4);
        sViewsWithIds.put(R.id.iv_sns_image, 5);
        sViewsWithIds.put(R.id.tv_sns_name, 6);
        sViewsWithIds.put(R.id.ll_lang, 7);
        sViewsWithIds.put(R.id.tv_lang, 8);
        sViewsWithIds.put(R.id.ll_notice, 9);
        sViewsWithIds.put(R.id.ll_faq, 10);
        sViewsWithIds.put(R.id.ll_inquiry, 11);
        sViewsWithIds.put(R.id.ll_terms, 12);
        sViewsWithIds.put(R.id.ll_privacy, 13);
        sViewsWithIds.put(R.id.ll_app_version, 14);
        sViewsWithIds.put(R.id.tv_app_vsersion, 15);
        sViewsWithIds.put(R.id.bt_logout, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MenuPageActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus the sixteen views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MenuPageActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalnoro.apps.view.HeaderView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag once it has been matched to slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so a pass runs even if setViewModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value, which keeps hasPendingBindings true even
                // before this point, with the one bit the setter uses.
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
        // Only BR.viewModel is accepted; a value of another type passed with that id fails the
        // cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalnoro.apps.data.viewmodel.AuthUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalnoro.apps.data.viewmodel.AuthUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Held under the lock so that a concurrent executeBindings cannot clear the flag in the
        // middle of this read-modify-write.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The view model is not read here; the pass only resets the flag that hasPendingBindings
        // checks.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
