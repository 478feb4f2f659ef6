/*
 * Binds a concert detail page layout to a ConcertPageViewModel by caching its views in fields,
 * watching five view-model values and turning them into visibility, margins, background color and
 * an icon. Setting the view model, or a change in any watched value, ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the object lock,
 * and updates only the views whose inputs changed. A loading-indicator layout is held as a nested
 * binding, and invalidation, pending checks, the lifecycle owner and binding execution are each
 * passed on to it.
 */
package com.dalnoro.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.dalnoro.apps.BR;
import com.dalnoro.apps.R;

public class LandConcertDetailPageActivityByLoggedBindingImpl extends LandConcertDetailPageActivityByLoggedBinding {

    /**
     * The root (slot 0) includes item_progress_loading, whose binding goes into slot 11; the size
     * 62 must equal the slot count passed to mapBindings in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(62);
        sIncludes.setIncludes(0, 
            new String[] {"item_progress_loading"},
            new int[] {11},
            new int[] {R.layout.item_progress_loading});
        // Maps view ids to slots 12 through 61 so mapBindings can place views that carry an id but
        // no binding expression; slots 1 to 10 are not listed here and are filled from views
        // marked with binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_page_main, 12);
        sViewsWithIds.put(R.id.ll_concert_detail, 13);
        sViewsWithIds.put(R.id.iv_concert_img, 14);
        sViewsWithIds.put(R.id.iv_actor_logo_img, 15);
        sViewsWithIds.put(R.id.tv_actor_nm, 16);
        sViewsWithIds.put(R.id.tv_concert_title, 17);
        sViewsWithIds.put(R.id.start_area, 18);
        sViewsWithIds.put(R.id.start_date_area, 19);
        sViewsWithIds.put(R.id.open_date_card, 20);
        sViewsWithIds.put(R.id.tv_date_title, 21);
        sViewsWithIds.put(R.id.tv_date_desc, 22);
        sViewsWithIds.put(R.id.test_play_button, 23);
        sViewsWithIds.put(R.id.add_calendar_button, 24);
        sViewsWithIds.put(R.id.sell_date_label, 25);
        sViewsWithIds.put(R.id.tv_sell_date_title, 26);
        sViewsWithIds.put(R.id.tv_sell_date_desc, 27);
        sViewsWithIds.put(R.id.concert_status_area, 28);
        sViewsWithIds.put(R.id.concert_enter_area, 29);
        sViewsWithIds.put(R.id.status_icon, 30);
        sViewsWithIds.put(R.id.tv_enter_concert, 31);
        sViewsWithIds.put(R.id.cl_count_down, 32);
        sViewsWithIds.put(R.id.tv_hours, 33);
        sViewsWithIds.put(R.id.tv_min, 34);
        sViewsWithIds.put(R.id.tv_sec, 35);
        sViewsWithIds.put(R.id.bt_enter_concert, 36);
        sViewsWithIds.put(R.id.comment_label, 37);
        sViewsWithIds.put(R.id.comment_list, 38);
        sViewsWithIds.put(R.id.scroll_down_btn, 39);
        sViewsWithIds.put(R.id.selected_sticker, 40);
        sViewsWithIds.put(R.id.animated_sticker, 41);
        sViewsWithIds.put(R.id.selected_close_button, 42);
        sViewsWithIds.put(R.id.divider2, 43);
        sViewsWithIds.put(R.id.chat_input_layout, 44);
        sViewsWithIds.put(R.id.chat_input, 45);
        sViewsWithIds.put(R.id.sticker_button, 46);
        sViewsWithIds.put(R.id.chat_send_button, 47);
        sViewsWithIds.put(R.id.sub_info_area, 48);
        sViewsWithIds.put(R.id.rv_video_list, 49);
        sViewsWithIds.put(R.id.detail_card, 50);
        sViewsWithIds.put(R.id.tv_concert_synopsis, 51);
        sViewsWithIds.put(R.id.ll_list_detail, 52);
        sViewsWithIds.put(R.id.tv_concert_type, 53);
        sViewsWithIds.put(R.id.tv_concert_shape, 54);
        sViewsWithIds.put(R.id.tv_concert_support_language, 55);
        sViewsWithIds.put(R.id.tv_concert_video_quality, 56);
        sViewsWithIds.put(R.id.tv_etc_info, 57);
        sViewsWithIds.put(R.id.ll_view_detail, 58);
        sViewsWithIds.put(R.id.tv_list_detail, 59);
        sViewsWithIds.put(R.id.iv_list_detail, 60);
        sViewsWithIds.put(R.id.header_view, 61);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    /**
     * mapBindings walks the inflated tree once and fills a 62-element array indexed by slot; the
     * private constructor then casts each slot into its typed field.
     */
    public LandConcertDetailPageActivityByLoggedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private LandConcertDetailPageActivityByLoggedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of locally observed values, matching ids 0 to 4 handled in
        // onFieldChange; each argument is the view at that slot, in the order the superclass
        // constructor expects.
        super(bindingComponent, root, 5
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.Button) bindings[36]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.EditText) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (com.dalnoro.apps.view.CheckableImageView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.google.android.material.card.MaterialCardView) bindings[28]
            , (com.google.android.material.card.MaterialCardView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[7]
            , (com.dalnoro.apps.view.HeaderView) bindings[61]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[58]
            , (com.dalnoro.apps.databinding.ItemProgressLoadingBinding) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (android.widget.ImageButton) bindings[39]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.ImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageButton) bindings[9]
            , (com.dalnoro.apps.view.CheckableImageView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[48]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            );
        // Clearing the tags removes the markers mapBindings used to find these bound views.
        this.chartArea.setTag(null);
        this.chatCard.setTag(null);
        this.detailPage.setTag(null);
        this.divider3.setTag(null);
        // Registers the included loading binding so its change notifications arrive as local field
        // 1 in onFieldChange.
        setContainedBinding(this.loadingLayout);
        // Slot 4 has no field in the superclass, so it is kept here; executeBindings sets its top
        // margin from the fullscreen state.
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.refreshLayout.setTag(null);
        this.selectedStickerLayout.setTag(null);
        this.stickerBackButton.setTag(null);
        this.stickerList.setTag(null);
        this.stickerTitle.setTag(null);
        this.toggleChatFull.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views show only their layout values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing is enough, because every view-model mask tested in
        // executeBindings includes 0x40, so the next pass recomputes every derived value.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The nested loading layout is invalidated too, so it rebinds in the same pass.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that writers use; pending work in the included
        // binding also counts as pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false so a caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dalnoro.apps.data.viewmodel.ConcertPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalnoro.apps.data.viewmodel.ConcertPageViewModel ViewModel) {
        // Bit 0x20 is part of every mask in executeBindings, so the next pass re-reads all values
        // from the new view model and re-registers observers on its LiveData and fields; a null
        // view model makes every value fall back to false or null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // isLoading is LiveData, which data binding observes only while a lifecycle owner is set;
        // the owner is also forwarded to the included loading binding.
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are the slots given at registration: 0 for isLoading, 1 for the contained
        // loading binding, and 2 to 4 for the observable fields; a true result means this binding
        // became dirty and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoadingLayout((com.dalnoro.apps.databinding.ItemProgressLoadingBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsChatFullScreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSoftKeyboardOpened((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelStickerState((androidx.databinding.ObservableField<com.dalnoro.apps.data.viewmodel.StickerState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the whole-value notification, marks a change, and any other field id returns
     * false; bit 0x1 selects the loading-visibility block (mask 0x61).
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which makes hasPendingBindings report true; the included layout rebinds itself
     * through executeBindingsOn.
     */
    private boolean onChangeLoadingLayout(com.dalnoro.apps.databinding.ItemProgressLoadingBinding LoadingLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects the fullscreen block, which uses mask 0x64.
     */
    private boolean onChangeViewModelIsChatFullScreen(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsChatFullScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects the keyboard and sticker visibility block, which uses mask 0x78.
     */
    private boolean onChangeViewModelIsSoftKeyboardOpened(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSoftKeyboardOpened, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in both mask 0x70 and mask 0x78, because sticker state drives the
     * selected-sticker layout and also the keyboard-gated sticker views.
     */
    private boolean onChangeViewModelStickerState(androidx.databinding.ObservableField<com.dalnoro.apps.data.viewmodel.StickerState> ViewModelStickerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when a block is skipped; a view only receives a value when its
        // apply block runs, and that block tests the same mask.
        float chartAreaMarginBottom = 0f;
        com.dalnoro.apps.data.viewmodel.ConcertPageViewModel viewModel = mViewModel;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean booleanToVisibleJavaLangBooleanViewModelIsSoftKeyboardOpened = false;
        boolean showStickerTitle = false;
        boolean showStickList = false;
        // Starts true so that, when the sticker state is ITEM, the back button stays visible
        // unless the keyboard check later clears it.
        boolean showStickerBackButton = true;
        com.dalnoro.apps.data.viewmodel.StickerState viewModelStickerStateGet = null;
        float chatCardGetResourcesGetDimensionDetailChatMarinBottom = 0f;
        boolean stickerItemVisibleStickerStateITEM = false;
        androidx.databinding.ObservableField<com.dalnoro.apps.data.viewmodel.StickerState> viewModelStickerState = null;
        android.graphics.drawable.Drawable viewModelIsChatFullScreenViewAppcompatAppCompatResourcesGetDrawableToggleChatFullGetContextViewModelIsChatFullScreenR_drawable_ic_fullscreen = null;
        boolean notViewModelIsChatFullScreenGet = false;
        boolean selectedJavaLangBooleanSetViewModelStickerStateStickerStateSELECTED = false;
        int detailPageViewModelIsChatFullScreenViewBLACKViewAndroidRTransparent = 0;
        float mboundView4GetResourcesGetDimensionDetailChatAreaMarinTopFull = 0f;
        float chatCardGetResourcesGetDimensionDetailChatMarin = 0f;

        // 0x7d covers every input bit except 0x2, because a change inside the loading layout needs
        // no view-model read.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x61 is full rebind, view model or isLoading.
            if ((dirtyFlags & 0x61L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;

                    // With no view model the LiveData stays null, safeUnbox yields false, and the
                    // loading layout becomes GONE.
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Registration id 0 subscribes to the current LiveData and drops any earlier
                    // one; a null value only unsubscribes.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    // read viewModel.isLoading.getValue()
                    boolean viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x64 is full rebind, view model or isChatFullScreen; each value below picks one of
            // two resources, for example fullscreen true gives a black page background, the
            // exit-fullscreen icon and the full margin dimensions.
            if ((dirtyFlags & 0x64L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsChatFullScreen = null;

                    if (viewModel != null) {
                        // read viewModel.isChatFullScreen
                        viewModelIsChatFullScreen = viewModel.isChatFullScreen();
                    }
                    // Id 2 ties this field's changes back to bit 0x4 through onFieldChange.
                    updateRegistration(2, viewModelIsChatFullScreen);


                    // read viewModel.isChatFullScreen.get()
                    boolean viewModelIsChatFullScreenGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChatFullScreen != null ? viewModelIsChatFullScreen.get() : null);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsChatFullScreenGet) {
                            dirtyFlags |= 0x5011500L;
                    }
                    else {
                            dirtyFlags |= 0x2808a80L;
                    }
                }


                    // read ViewModelIsChatFullScreen.get() ? @dimen/detail_chat_area_full_marin_bottom : @dimen/detail_chat_marin_full
                    chartAreaMarginBottom = ((viewModelIsChatFullScreenGet) ? (chartArea.getResources().getDimension(R.dimen.detail_chat_area_full_marin_bottom)) : (chartArea.getResources().getDimension(R.dimen.detail_chat_marin_full)));
                    // read ViewModelIsChatFullScreen.get() ? @dimen/detail_chat_marin_full : @dimen/detail_chat_marin_bottom
                    chatCardGetResourcesGetDimensionDetailChatMarinBottom = ((viewModelIsChatFullScreenGet) ? (chatCard.getResources().getDimension(R.dimen.detail_chat_marin_full)) : (chatCard.getResources().getDimension(R.dimen.detail_chat_marin_bottom)));
                    // read ViewModelIsChatFullScreen.get() ? @color/black : @android:color/transparent
                    detailPageViewModelIsChatFullScreenViewBLACKViewAndroidRTransparent = ((viewModelIsChatFullScreenGet) ? (getColorFromResource(detailPage, R.color.black)) : (getColorFromResource(detailPage, android.R.color.transparent)));
                    // read ViewModelIsChatFullScreen.get() ? AppCompatResources.getDrawable(ToggleChatFull.getContext(), R.drawable.ic_fullscreen_exit) : AppCompatResources.getDrawable(ToggleChatFull.getContext(), R.drawable.ic_fullscreen)
                    viewModelIsChatFullScreenViewAppcompatAppCompatResourcesGetDrawableToggleChatFullGetContextViewModelIsChatFullScreenR_drawable_ic_fullscreen = ((viewModelIsChatFullScreenGet) ? (AppCompatResources.getDrawable(toggleChatFull.getContext(), R.drawable.ic_fullscreen_exit)) : (AppCompatResources.getDrawable(toggleChatFull.getContext(), R.drawable.ic_fullscreen)));
                    // read ViewModelIsChatFullScreen.get() ? @dimen/detail_chat_area_marin_top_full : @dimen/detail_chat_area_marin_top
                    mboundView4GetResourcesGetDimensionDetailChatAreaMarinTopFull = ((viewModelIsChatFullScreenGet) ? (mboundView4.getResources().getDimension(R.dimen.detail_chat_area_marin_top_full)) : (mboundView4.getResources().getDimension(R.dimen.detail_chat_area_marin_top)));
                    // read ViewModelIsChatFullScreen.get() ? @dimen/detail_chat_marin_full : @dimen/detail_chat_marin
                    chatCardGetResourcesGetDimensionDetailChatMarin = ((viewModelIsChatFullScreenGet) ? (chatCard.getResources().getDimension(R.dimen.detail_chat_marin_full)) : (chatCard.getResources().getDimension(R.dimen.detail_chat_marin)));

                    // read !ViewModelIsChatFullScreen.get()
                    notViewModelIsChatFullScreenGet = !viewModelIsChatFullScreenGet;
            }
            // 0x78 includes 0x10, so a change in sticker state alone still re-reads the keyboard
            // flag and rebuilds the sticker visibility.
            if ((dirtyFlags & 0x78L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSoftKeyboardOpened = null;

                    if (viewModel != null) {
                        // read viewModel.isSoftKeyboardOpened
                        viewModelIsSoftKeyboardOpened = viewModel.isSoftKeyboardOpened();
                    }
                    updateRegistration(3, viewModelIsSoftKeyboardOpened);


                    // read !ViewModelIsSoftKeyboardOpened.get()
                    booleanToVisibleJavaLangBooleanViewModelIsSoftKeyboardOpened = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSoftKeyboardOpened != null ? viewModelIsSoftKeyboardOpened.get() : null);
                // A closed keyboard (flag true) adds 0x540000, which is 0x400000, 0x100000 and
                // 0x40000, and each of these requests one sticker calculation below; an open
                // keyboard adds 0x2a0000, and none of its bits are tested, so those calculations
                // are skipped.
                if((dirtyFlags & 0x78L) != 0) {
                    if(booleanToVisibleJavaLangBooleanViewModelIsSoftKeyboardOpened) {
                            dirtyFlags |= 0x54_0000L;
                    }
                    else {
                            dirtyFlags |= 0x2a_0000L;
                    }
                }
            }
            // 0x70 is full rebind, view model or sticker state; the SELECTED result here drives
            // selectedStickerLayout whatever the keyboard state.
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stickerState
                    viewModelStickerState = viewModel.getStickerState();
                }
                // Id 4 observes the sticker state field; if it is null, the value stays null,
                // compares unequal to SELECTED, and the flag is false.
                updateRegistration(4, viewModelStickerState);


                if (viewModelStickerState != null) {
                    // read viewModel.stickerState.get()
                    viewModelStickerStateGet = viewModelStickerState.get();
                }


                // read (ViewModelStickerStateGet) == (com.dalnoro.apps.data.viewmodel.StickerState.SELECTED)
                selectedJavaLangBooleanSetViewModelStickerStateStickerStateSELECTED = (viewModelStickerStateGet) == (com.dalnoro.apps.data.viewmodel.StickerState.SELECTED);
            }
        }
        // Runs only when the keyboard is closed; the state is read again here because when only
        // bit 0x8 is dirty, the 0x70 block above did not run.
        if ((dirtyFlags & 0x540000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stickerState
                        viewModelStickerState = viewModel.getStickerState();
                    }
                    updateRegistration(4, viewModelStickerState);


                    if (viewModelStickerState != null) {
                        // read viewModel.stickerState.get()
                        viewModelStickerStateGet = viewModelStickerState.get();
                    }
                // The title is visible only for LIST.
                if((dirtyFlags & 0x100000L) != 0) {

                        // read (ViewModelStickerStateGet) == (com.dalnoro.apps.data.viewmodel.StickerState.LIST)
                        showStickerTitle = (viewModelStickerStateGet) == (com.dalnoro.apps.data.viewmodel.StickerState.LIST);
                }
                // ITEM sets bit 0x10000000 and keeps the back button's default; any other state
                // sets 0x8000000, which asks for the SELECTED check below.
                if((dirtyFlags & 0x4_0000L) != 0) {

                        // read (ViewModelStickerStateGet) == (com.dalnoro.apps.data.viewmodel.StickerState.ITEM)
                        stickerItemVisibleStickerStateITEM = (viewModelStickerStateGet) == (com.dalnoro.apps.data.viewmodel.StickerState.ITEM);
                    if((dirtyFlags & 0x4_0000L) != 0) {
                        if(stickerItemVisibleStickerStateITEM) {
                                dirtyFlags |= 0x1000_0000L;
                        }
                        else {
                                dirtyFlags |= 0x800_0000L;
                        }
                    }
                }
                // The list is shown for every state except IDLE, and a null state also counts as
                // not IDLE.
                if((dirtyFlags & 0x40_0000L) != 0) {

                        // read (ViewModelStickerStateGet) != (com.dalnoro.apps.data.viewmodel.StickerState.IDLE)
                        showStickList = (viewModelStickerStateGet) != (com.dalnoro.apps.data.viewmodel.StickerState.IDLE);
                }
        }
        // sticker title and list are only shown while the soft keyboard is closed
        if ((dirtyFlags & 0x78L) != 0) {
            if (!booleanToVisibleJavaLangBooleanViewModelIsSoftKeyboardOpened) {
                showStickerTitle = false;
                showStickList = false;
            }
        }
        else {
            showStickerTitle = false;
            showStickList = false;
        }
        // Needed when only the keyboard changed, because the SELECTED flag then still holds its
        // false default from the skipped 0x70 block.
        if ((dirtyFlags & 0x800_0000L) != 0) {

                // read (ViewModelStickerStateGet) == (com.dalnoro.apps.data.viewmodel.StickerState.SELECTED)
                selectedJavaLangBooleanSetViewModelStickerStateStickerStateSELECTED = (viewModelStickerStateGet) == (com.dalnoro.apps.data.viewmodel.StickerState.SELECTED);
        }
        // back button: shown for ITEM, otherwise only for SELECTED
        if ((dirtyFlags & 0x4_0000L) != 0) {
            // For example, with the keyboard closed, SELECTED gives true, LIST gives false and
            // ITEM keeps the initial true; if bit 0x40000 was never set, the keyboard is open or
            // nothing relevant changed.
            if (!stickerItemVisibleStickerStateITEM) {
                showStickerBackButton = selectedJavaLangBooleanSetViewModelStickerStateStickerStateSELECTED;
            }
        }
        else {
            showStickerBackButton = false;
        }
        // An open keyboard overrides the state result and hides the back button.
        if ((dirtyFlags & 0x78L) != 0) {
            if (!booleanToVisibleJavaLangBooleanViewModelIsSoftKeyboardOpened) {
                showStickerBackButton = false;
            }
        }
        else {
            showStickerBackButton = false;
        }




        // Applies the fullscreen results; getDimension returns pixel floats that the project's
        // layout adapters apply as margins.
        if ((dirtyFlags & 0x64L) != 0) {

                com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginBottom(this.chartArea, chartAreaMarginBottom);
                com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginStart(this.chatCard, chatCardGetResourcesGetDimensionDetailChatMarin);
                com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginEnd(this.chatCard, chatCardGetResourcesGetDimensionDetailChatMarin);
                com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginBottom(this.chatCard, chatCardGetResourcesGetDimensionDetailChatMarinBottom);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.detailPage, androidx.databinding.adapters.Converters.convertColorToDrawable(detailPageViewModelIsChatFullScreenViewBLACKViewAndroidRTransparent));
                com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginTop(this.mboundView4, mboundView4GetResourcesGetDimensionDetailChatAreaMarinTopFull);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toggleChatFull, viewModelIsChatFullScreenViewAppcompatAppCompatResourcesGetDrawableToggleChatFullGetContextViewModelIsChatFullScreenR_drawable_ic_fullscreen);
            // View.setNestedScrollingEnabled exists from API 21, so older devices skip it; nested
            // scrolling of the refresh layout is turned off while the chat is fullscreen.
            if (getBuildSdkInt() >= 21) {

                this.refreshLayout.setNestedScrollingEnabled(notViewModelIsChatFullScreenGet);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

                // Visibility is set on the included layout's root view, not on a view inside it.
                this.loadingLayout.getRoot().setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // booleanToVisibility turns each flag into a visibility value; divider3 follows the
        // sticker list.
        if ((dirtyFlags & 0x78L) != 0) {

                this.divider3.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(showStickList));
                this.stickerBackButton.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(showStickerBackButton));
                this.stickerList.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(showStickList));
                this.stickerTitle.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(showStickerTitle));
        }
        // Unlike the views above, selectedStickerLayout is not gated by the keyboard and shows
        // whenever the state is SELECTED.
        if ((dirtyFlags & 0x70L) != 0) {

                this.selectedStickerLayout.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(selectedJavaLangBooleanSetViewModelStickerStateStickerStateSELECTED));
        }
        // Runs any pending bindings of the included loading layout within this same pass.
        executeBindingsOn(loadingLayout);
    }
    // dirty flag
    // bits 0-4: observed fields, bit 5: viewModel, bit 6: full rebind
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
