/*
 * Keeps the banner pager and the included loading spinner in step with the view model's
 * bannerState LiveData. setViewModel, invalidateAll and LiveData change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and reads the current state. It shows the loading root only while the state is Loading and
 * the pager only while it is Success, making each INVISIBLE otherwise. The included loading
 * binding is invalidated, given the lifecycle owner and executed together with this one.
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

public class FragmentHomeBannerBindingImpl extends FragmentHomeBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the length of the array that mapBindings fills. setIncludes on the
        // root (index 0) places the item_progress_loading include in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_progress_loading"},
            new int[] {2},
            new int[] {R.layout.item_progress_loading});
        sViewsWithIds = new SparseIntArray();
        // layoutIndicators carries no binding expression, so it is found by its id and stored in
        // slot 3.
        sViewsWithIds.put(R.id.layoutIndicators, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root ConstraintLayout, 1 the ViewPager2, 2 the
        // included loading binding and 3 the indicator LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers field 0 (loadingLayout) and field 1 (bannerState), the
        // two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (com.dalnoro.apps.databinding.ItemProgressLoadingBinding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // Links the included binding to this parent binding, so the included layout is treated as
        // part of this one.
        setContainedBinding(this.loadingLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the pager, leaving those tags
        // free.
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the first binding pass sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces any pending bits, and 0x8 lies inside the 0xe mask in
                // executeBindings. Visibility is therefore recomputed even with no view model set,
                // and in that case both views end up INVISIBLE.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its own expressions are re-run on the next pass.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending for this binding.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any id other than BR.viewModel returns false, so the caller can see that the variable does
     * not belong to this layout. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dalnoro.apps.data.viewmodel.HomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalnoro.apps.data.viewmodel.HomePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside the 0xe mask, so replacing the view model, even with null, makes
            // the next pass read bannerState again and register for it again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the slots used here: 0 for the contained loading binding and 1 for
        // updateLiveDataRegistration. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLayout((com.dalnoro.apps.databinding.ItemProgressLoadingBinding) object, fieldId);
            case 1 :
                return onChangeViewModelBannerState((androidx.lifecycle.MutableLiveData<com.dalnoro.apps.data.viewmodel.ApiLoadingState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLayout(com.dalnoro.apps.databinding.ItemProgressLoadingBinding LoadingLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is outside the 0xe mask, so a change in the loading layout does not
                    // recompute visibility here. The child is still run through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBannerState(androidx.lifecycle.MutableLiveData<com.dalnoro.apps.data.viewmodel.ApiLoadingState> ViewModelBannerState, int fieldId) {
        // Only a whole-object change (BR._all) on the LiveData is flagged, and that sets bit 0x2
        // so the next pass re-reads the state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits and clears them in one locked step. A flag set by another thread
            // during the pass then stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoro.apps.data.viewmodel.HomePageViewModel viewModel = mViewModel;
        com.dalnoro.apps.data.viewmodel.ApiLoadingState viewModelBannerStateGetValue = null;
        androidx.lifecycle.MutableLiveData<com.dalnoro.apps.data.viewmodel.ApiLoadingState> viewModelBannerState = null;
        boolean viewModelBannerStateLoadingApiLoadingStateLoading = false;
        boolean viewModelBannerStateSuccessApiLoadingStateSuccess = false;
        int viewModelBannerStateLoadingApiLoadingStateLoading1 = 0;
        int viewModelBannerStateSuccessApiLoadingStateSuccess1 = 0;

        // 0xe covers bits 1 to 3: bannerState changed, the view model was replaced, or a full
        // invalidation.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.bannerState
                    viewModelBannerState = viewModel.getBannerState();
                }
                // Runs even when the LiveData is null. It points observer slot 1 at the current
                // bannerState, or at nothing, so later value changes reach onFieldChange.
                updateLiveDataRegistration(1, viewModelBannerState);


                if (viewModelBannerState != null) {
                    // read viewModel.bannerState.getValue()
                    viewModelBannerStateGetValue = viewModelBannerState.getValue();
                }


                // read viewModel.bannerState.getValue() == ApiLoadingState.Loading
                viewModelBannerStateLoadingApiLoadingStateLoading = (viewModelBannerStateGetValue) == (com.dalnoro.apps.data.viewmodel.ApiLoadingState.Loading);
                // read viewModel.bannerState.getValue() == ApiLoadingState.Success
                viewModelBannerStateSuccessApiLoadingStateSuccess = (viewModelBannerStateGetValue) == (com.dalnoro.apps.data.viewmodel.ApiLoadingState.Success);
            // In the local copy, marks which branch of the Loading test applies: 0x20 when the
            // state is Loading, 0x10 otherwise.
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelBannerStateLoadingApiLoadingStateLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Does the same for the Success test: 0x80 when the state is Success, 0x40 otherwise.
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelBannerStateSuccessApiLoadingStateSuccess) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewModel.bannerState.getValue() == ApiLoadingState.Loading ? View.VISIBLE : View.INVISIBLE
                viewModelBannerStateLoadingApiLoadingStateLoading1 = ((viewModelBannerStateLoadingApiLoadingStateLoading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read viewModel.bannerState.getValue() == ApiLoadingState.Success ? View.VISIBLE : View.INVISIBLE
                viewModelBannerStateSuccessApiLoadingStateSuccess1 = ((viewModelBannerStateSuccessApiLoadingStateSuccess) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: state Success gives the loading root INVISIBLE and the pager VISIBLE, while a
        // null value makes both INVISIBLE. INVISIBLE keeps their layout space.
        if ((dirtyFlags & 0xeL) != 0) {

            this.loadingLayout.getRoot().setVisibility(viewModelBannerStateLoadingApiLoadingStateLoading1);
            this.viewPager.setVisibility(viewModelBannerStateSuccessApiLoadingStateSuccess1);
        }
        // Runs the included layout's pending bindings after this binding's own, on every pass
        // whatever the flags.
        executeBindingsOn(loadingLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingLayout
        flag 1 (0x2L): viewModel.bannerState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.bannerState.getValue() == ApiLoadingState.Loading ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): viewModel.bannerState.getValue() == ApiLoadingState.Loading ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): viewModel.bannerState.getValue() == ApiLoadingState.Success ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.bannerState.getValue() == ApiLoadingState.Success ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
