/*
 * Concrete binding for item_concert_detail_video: the constructor takes a two-slot array from
 * mapBindings and passes the ImageView in slot 1 to the parent. There is no dirty mask. setModel
 * only stores the model and notifies listeners, and executeBindings has nothing to do.
 */
package com.dalnoro.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalnoro.apps.BR;

/**
 * Binding of layout/item_concert_detail_video; the model has no bound expression.
 */
public class ItemConcertDetailVideoBindingImpl extends ItemConcertDetailVideoBinding {

    public ItemConcertDetailVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers the root in slot 0 and the ImageView in slot 1. Passing null for both maps
        // means no included layouts and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemConcertDetailVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Both views' tags are cleared after mapping, and setRootTag then stores this binding on
        // the root.
        this.ivVideoThumImg.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // With no flags to set, this only schedules a rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no state is kept between rebinds.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A value that is not a ContentsVideoModel fails the cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((com.dalnoro.apps.data.model.ContentsVideoModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.dalnoro.apps.data.model.ContentsVideoModel Model) {
        this.mModel = Model;
        // No rebind is requested after the notification because the model feeds no view, so
        // listeners are told but nothing is redrawn.
        notifyPropertyChanged(BR.model);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
