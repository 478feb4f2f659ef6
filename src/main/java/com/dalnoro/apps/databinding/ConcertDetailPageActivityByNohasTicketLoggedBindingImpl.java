/*
 * Binds a ConcertPageViewModel to the concert detail screen: the constructor finds 70 views,
 * including one included loading layout, and executeBindings copies view-model state into them.
 * The view model's observable fields and its one LiveData are registered in local slots 0 to 7.
 * When one of them reports a change, onFieldChange sets a matching bit in mDirtyFlags, and the
 * next executeBindings pass recomputes only the blocks whose masks contain that bit. Setting a new
 * view model sets bit 8, and invalidateAll sets bit 9. Every block mask includes both bits, so
 * either one makes every value be reread and every slot be registered again.
 */
package com.dalnoro.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoro.apps.BR;
import com.dalnoro.apps.R;

/**
 * Layout-specific binding class: it adds view lookup, change tracking and the expression logic to
 * the fields its superclass declares.
 */
public class ConcertDetailPageActivityByNohasTicketLoggedBindingImpl extends ConcertDetailPageActivityByNohasTicketLoggedBinding {

    /**
     * Describes the included item_progress_loading layout so that mapBindings can inflate a
     * binding for it rather than a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 15 to 69, so mapBindings can put each view found by id into
     * its slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 70 matches the slot count passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(70);
        // Under the root at slot 0, the included loading layout gets its own binding stored in
        // slot 14. That slot is later cast to ItemProgressLoadingBinding.
        sIncludes.setIncludes(0, 
            new String[] {"item_progress_loading"},
            new int[] {14},
            new int[] {com.dalnoro.apps.R.layout.item_progress_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalnoro.apps.R.id.sv_page_main, 15);
        sViewsWithIds.put(com.dalnoro.apps.R.id.ll_concert_detail, 16);
        sViewsWithIds.put(com.dalnoro.apps.R.id.concert_title_area, 17);
        sViewsWithIds.put(com.dalnoro.apps.R.id.iv_concert_img, 18);
        sViewsWithIds.put(com.dalnoro.apps.R.id.iv_actor_logo_img, 19);
        sViewsWithIds.put(com.dalnoro.apps.R.id.tv_actor_nm, 20);
        sViewsWithIds.put(com.dalnoro.apps.R.id.tv_concert_title, 21);
        sViewsWithIds.put(com.dalnoro.apps.R.id.tv_concert_concept, 22);
        sViewsWithIds.put(com.dalnoro.apps.R.id.start_area, 23);
        sViewsWithIds.put(com.dalnoro.apps.R.id.start_date_area, 24);
        sViewsWithIds.put(com.dalnoro.apps.R.id.open_date_card, 25);
        sViewsWithIds.put(com.dalnoro.apps.R.id.tv_date_title, 26);
        sViewsWithIds.put(com.dalnoro.apps.R.id.tv_date_desc, 27);
        sViewsWithIds.put(com.dalnoro.apps.R.id.test_play_button, 28);
        sViewsWithIds.put(com.dalnoro.apps.R.id.add_calendar_button, 29);
        sViewsWithIds.put(com.dalnoro.apps.R.id.tv_sell_date_title, 30);
        sViewsWithIds.put(com.dalnoro.apps.R.id.tv_sell_date_desc, 31);
        sViewsWithIds.put(com.dalnoro.apps.R.id.concert_enter_area_spacer, 32);
        sViewsWithIds.put(com.dalnoro.apps.R.id.concert_status_area, 33);
        sViewsWithIds.put(com.dalnoro.apps.R.id.concert_enter_area, 34);
        sViewsWithIds.put(com.dalnoro.apps.R.id.status_icon, 35);
        sViewsWithIds.put(com.dalnoro.apps.R.id.tv_enter_concert, 36);
        sViewsWithIds.put(com.dalnoro.apps.R.id.cl_count_down, 37);
        sViewsWithIds.put(com.dalnoro.apps.R.id.tv_hours, 38);
        sViewsWithIds.put(com.dalnoro.apps.R.id.tv_min, 39);
        sViewsWithIds.put(com.dalnoro.apps.R.id.tv_sec, 40);
        sViewsWithIds.put(com.dalnoro.apps.R.id.bt_enter_concert, 41);
        sViewsWithIds.put(com.dalnoro.apps.R.id.comment_label, 42);
        sViewsWithIds.put(com.dalnoro.apps.R.id.comment_list, 43);
        sViewsWithIds.put(com.dalnoro.apps.R.id.notice_left2, 44);
        sViewsWithIds.put(com.dalnoro.apps.R.id.notice_card, 45);
        sViewsWithIds.put(com.dalnoro.apps.R.id.notice_dailog, 46);
        sViewsWithIds.put(com.dalnoro.apps.R.id.scroll_down_btn, 47);
        sViewsWithIds.put(com.dalnoro.apps.R.id.selected_sticker, 48);
        sViewsWithIds.put(com.dalnoro.apps.R.id.animated_sticker, 49);
        sViewsWithIds.put(com.dalnoro.apps.R.id.selected_close_button, 50);
        sViewsWithIds.put(com.dalnoro.apps.R.id.divider2, 51);
        sViewsWithIds.put(com.dalnoro.apps.R.id.chat_input_layout, 52);
        sViewsWithIds.put(com.dalnoro.apps.R.id.chat_input, 53);
        sViewsWithIds.put(com.dalnoro.apps.R.id.sticker_button, 54);
        sViewsWithIds.put(com.dalnoro.apps.R.id.chat_send_button, 55);
        sViewsWithIds.put(com.dalnoro.apps.R.id.sub_info_area, 56);
        sViewsWithIds.put(com.dalnoro.apps.R.id.rv_video_list, 57);
        sViewsWithIds.put(com.dalnoro.apps.R.id.detail_card, 58);
        sViewsWithIds.put(com.dalnoro.apps.R.id.tv_concert_synopsis, 59);
        sViewsWithIds.put(com.dalnoro.apps.R.id.ll_list_detail, 60);
        sViewsWithIds.put(com.dalnoro.apps.R.id.tv_concert_type, 61);
        sViewsWithIds.put(com.dalnoro.apps.R.id.tv_concert_shape, 62);
        sViewsWithIds.put(com.dalnoro.apps.R.id.tv_concert_support_language, 63);
        sViewsWithIds.put(com.dalnoro.apps.R.id.tv_concert_video_quality, 64);
        sViewsWithIds.put(com.dalnoro.apps.R.id.tv_etc_info, 65);
        sViewsWithIds.put(com.dalnoro.apps.R.id.ll_view_detail, 66);
        sViewsWithIds.put(com.dalnoro.apps.R.id.tv_list_detail, 67);
        sViewsWithIds.put(com.dalnoro.apps.R.id.iv_list_detail, 68);
        sViewsWithIds.put(com.dalnoro.apps.R.id.header_view, 69);
    }
    /**
     * Has no view id, so it gets no superclass field; it is kept here because executeBindings sets
     * its top margin from the chat full-screen state.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Has no view id either; executeBindings writes the notice message text into it.
     */
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings walks the view tree under root and returns a 70-slot array. Slots 0 to 13 hold
     * the views the layout tags for binding, slot 14 holds the included binding, and slots 15 to
     * 69 hold the views listed in sViewsWithIds.
     */
    public ConcertDetailPageActivityByNohasTicketLoggedBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array and hands each slot, cast to its view type, to the superclass.
     * The 8 is the number of local observable slots, 0 to 7, that onFieldChange handles.
     */
    private ConcertDetailPageActivityByNohasTicketLoggedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.Button) bindings[41]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.EditText) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (com.dalnoro.apps.view.CheckableImageView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.TextView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.view.View) bindings[32]
            , (com.google.android.material.card.MaterialCardView) bindings[33]
            , (android.widget.FrameLayout) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[10]
            , (com.dalnoro.apps.view.HeaderView) bindings[69]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[66]
            , (com.dalnoro.apps.databinding.ItemProgressLoadingBinding) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[46]
            , (android.view.View) bindings[44]
            , (com.google.android.material.card.MaterialCardView) bindings[25]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (android.widget.ImageButton) bindings[47]
            , (android.widget.ImageButton) bindings[50]
            , (android.widget.ImageView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageButton) bindings[12]
            , (com.dalnoro.apps.view.CheckableImageView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[56]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            );
        // Once mapBindings has found the tagged views, their tags are cleared, so later lookups on
        // these views do not see the binding markers.
        this.chartArea.setTag(null);
        this.chatCard.setTag(null);
        this.detailPage.setTag(null);
        this.divider3.setTag(null);
        // Ties the included loading binding to this one, so it is rebound together with this
        // binding.
        setContainedBinding(this.loadingLayout);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.noticeCl.setTag(null);
        this.noticeClose.setTag(null);
        this.refreshLayout.setTag(null);
        this.selectedStickerLayout.setTag(null);
        this.stickerBackButton.setTag(null);
        this.stickerList.setTag(null);
        this.stickerTitle.setTag(null);
        this.toggleChatFull.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass fills every view even before
        // a view model is set.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with only bit 9. Every block mask contains bit 9, so the next pass
     * recomputes everything. It also invalidates the included loading layout and asks for a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local dirty bit is set or the included loading layout has its
     * own unbound changes.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Only the viewModel variable is accepted, and it is cast to ConcertPageViewModel. A value of
     * another type would throw ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is not handled and is reported back as false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalnoro.apps.data.viewmodel.ConcertPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 8 (0x100) appears in every block mask in executeBindings, so a new view model, or null,
     * makes each property be read again. Each slot is then registered again to the new
     * observables, or cleared when they are null.
     */
    @Override
    public void setViewModel(@Nullable com.dalnoro.apps.data.viewmodel.ConcertPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included binding, so the LiveData read in both bindings is
     * observed against one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number used in updateRegistration. For example, slot 3 is the
     * isChatFullScreen field and maps to bit 0x8. Unknown slots return false and mark nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoticeCountDown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLoadingLayout((com.dalnoro.apps.databinding.ItemProgressLoadingBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsChatFullScreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsNoticeVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsSoftKeyboardOpened((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelNoticeMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelStickerState((androidx.databinding.ObservableField<com.dalnoro.apps.data.viewmodel.StickerState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoticeCountDown(androidx.databinding.ObservableField<java.lang.String> ViewModelNoticeCountDown, int fieldId) {
        // BR._all means the whole observable changed. Notifications for any other property id
        // are ignored and return false, so no rebind is scheduled. The same rule applies to every
        // onChange method below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the isLoading LiveData. Bit 0x2 reruns only the blocks under mask 0x302, which
     * read the value and set the loading layout's visibility.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the included loading binding. Bit 0x4 is left out of the 0x3fb read mask and
     * tested by no apply block, so the included layout is brought up to date only by
     * executeBindingsOn at the end of executeBindings.
     */
    private boolean onChangeLoadingLayout(com.dalnoro.apps.databinding.ItemProgressLoadingBinding LoadingLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the chat full-screen blocks under mask 0x308: margins, page background,
     * toggle icon and nested scrolling.
     */
    private boolean onChangeViewModelIsChatFullScreen(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsChatFullScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns only the notice-visibility blocks under mask 0x310.
     */
    private boolean onChangeViewModelIsNoticeVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNoticeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is part of mask 0x3a0, so a keyboard change reruns the sticker visibility logic
     * even when the sticker state has not changed.
     */
    private boolean onChangeViewModelIsSoftKeyboardOpened(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSoftKeyboardOpened, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns the blocks under mask 0x340, which reread the notice message and write it
     * into mboundView7.
     */
    private boolean onChangeViewModelNoticeMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelNoticeMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is part of both 0x380 (selected-sticker layout) and 0x3a0 (the other sticker
     * views), so a sticker state change refreshes both groups.
     */
    private boolean onChangeViewModelStickerState(androidx.databinding.ObservableField<com.dalnoro.apps.data.viewmodel.StickerState> ViewModelStickerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock. A change that arrives during this pass
        // then sets fresh bits and is bound in a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoro.apps.data.viewmodel.ConcertPageViewModel viewModel = mViewModel;
        // Derived values start at defaults. A value is assigned only when its group is dirty, and
        // it is applied only under that same mask, so a default is never written to a view.
        float viewModelIsChatFullScreenChartAreaGetResourcesGetDimensionViewModelIsChatFullScreenRDimenDetailChatAreaFullMarinBottomChartAreaGetResourcesGetDimensionRDimenDetailChatMarinFull = 0;
        float viewModelIsChatFullScreenChatCardGetResourcesGetDimensionViewModelIsChatFullScreenRDimenDetailChatMarinFullChatCardGetResourcesGetDimensionRDimenDetailChatMarinBottom = 0;
        float viewModelIsChatFullScreenChatCardGetResourcesGetDimensionViewModelIsChatFullScreenRDimenDetailChatMarinFullChatCardGetResourcesGetDimensionRDimenDetailChatMarin = 0;
        float viewModelIsChatFullScreenMboundView4GetResourcesGetDimensionViewModelIsChatFullScreenRDimenDetailChatAreaMarinTopFullMboundView4GetResourcesGetDimensionRDimenDetailChatAreaMarinTop = 0;
        int detailPageViewModelIsChatFullScreenGetColorFromResourceDetailPageRColorBlackDetailPageGetColorFromResourceDetailPageAndroidRColorTransparent = 0;
        android.graphics.drawable.Drawable viewModelIsChatFullScreenToggleChatFullAndroidxAppCompatContentResResourcesGetDrawableToggleChatFullGetContextViewModelIsChatFullScreenIcFullscreenExitIcFullscreen = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreen = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreenInverse = false;
        int androidxDatabindingViewDataBindingSafeUnboxLoadingLayoutRootVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoticeVisible = false;
        boolean viewModelIsSoftKeyboardOpenedInverse = false;
        java.lang.String viewModelNoticeCountDownGet = null;
        java.lang.String viewModelNoticeMessageGet = null;
        androidx.databinding.ObservableField<com.dalnoro.apps.data.viewmodel.StickerState> viewModelStickerState = null;
        com.dalnoro.apps.data.viewmodel.StickerState viewModelStickerStateGet = null;
        boolean viewModelStickerStateSELECTED = false;
        boolean viewModelStickerStateLIST = false;
        boolean viewModelStickerStateITEM = false;
        boolean viewModelStickerStateNotIDLE = false;
        boolean stickerBackButtonVisible = false;

        // 0x3fb covers every bit except 0x4. The included loading layout needs none of the reads
        // below.
        if ((dirtyFlags & 0x3fbL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelNoticeCountDown = null;
                if (viewModel != null) {
                    // read viewModel.noticeCountDown
                    viewModelNoticeCountDown = viewModel.getNoticeCountDown();
                }
                // Moves the slot 0 listener to the current observable, or drops it when the view
                // model is null, so later changes reach onFieldChange case 0.
                updateRegistration(0, viewModelNoticeCountDown);

                if (viewModelNoticeCountDown != null) {
                    // read viewModel.noticeCountDown.get()
                    viewModelNoticeCountDownGet = viewModelNoticeCountDown.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(1, viewModelIsLoading);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxLoadingLayoutRootVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsChatFullScreen = null;
                if (viewModel != null) {
                    // read viewModel.isChatFullScreen
                    viewModelIsChatFullScreen = viewModel.isChatFullScreen();
                }
                updateRegistration(3, viewModelIsChatFullScreen);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isChatFullScreen.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreen = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChatFullScreen != null ? viewModelIsChatFullScreen.get() : null);
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreen) {
                        dirtyFlags |= 0x2808a800L;
                }
                else {
                        dirtyFlags |= 0x14045400L;
                }

                // In full screen the chart area gets the full-screen bottom margin, and otherwise
                // the normal full margin. The other derived values below choose between resource
                // pairs on the same flag.
                viewModelIsChatFullScreenChartAreaGetResourcesGetDimensionViewModelIsChatFullScreenRDimenDetailChatAreaFullMarinBottomChartAreaGetResourcesGetDimensionRDimenDetailChatMarinFull = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreen) ? (chartArea.getResources().getDimension(R.dimen.detail_chat_area_full_marin_bottom)) : (chartArea.getResources().getDimension(R.dimen.detail_chat_marin_full)));

                viewModelIsChatFullScreenChatCardGetResourcesGetDimensionViewModelIsChatFullScreenRDimenDetailChatMarinFullChatCardGetResourcesGetDimensionRDimenDetailChatMarinBottom = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreen) ? (chatCard.getResources().getDimension(R.dimen.detail_chat_marin_full)) : (chatCard.getResources().getDimension(R.dimen.detail_chat_marin_bottom)));

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isChatFullScreen.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreenInverse = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreen;

                // The page background becomes black in full screen and transparent otherwise; it
                // is converted to a drawable when applied.
                detailPageViewModelIsChatFullScreenGetColorFromResourceDetailPageRColorBlackDetailPageGetColorFromResourceDetailPageAndroidRColorTransparent = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreen) ? (getColorFromResource(detailPage, R.color.black)) : (getColorFromResource(detailPage, android.R.color.transparent)));

                // The toggle shows the exit icon while full screen and the enter icon otherwise,
                // loaded through AppCompatResources from the toggle's own context.
                viewModelIsChatFullScreenToggleChatFullAndroidxAppCompatContentResResourcesGetDrawableToggleChatFullGetContextViewModelIsChatFullScreenIcFullscreenExitIcFullscreen = androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleChatFull.getContext(), ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreen) ? (R.drawable.ic_fullscreen_exit) : (R.drawable.ic_fullscreen)));

                viewModelIsChatFullScreenMboundView4GetResourcesGetDimensionViewModelIsChatFullScreenRDimenDetailChatAreaMarinTopFullMboundView4GetResourcesGetDimensionRDimenDetailChatAreaMarinTop = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreen) ? (mboundView4.getResources().getDimension(R.dimen.detail_chat_area_marin_top_full)) : (mboundView4.getResources().getDimension(R.dimen.detail_chat_area_marin_top)));

                viewModelIsChatFullScreenChatCardGetResourcesGetDimensionViewModelIsChatFullScreenRDimenDetailChatMarinFullChatCardGetResourcesGetDimensionRDimenDetailChatMarin = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreen) ? (chatCard.getResources().getDimension(R.dimen.detail_chat_marin_full)) : (chatCard.getResources().getDimension(R.dimen.detail_chat_marin)));
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNoticeVisible = null;
                if (viewModel != null) {
                    // read viewModel.isNoticeVisible
                    viewModelIsNoticeVisible = viewModel.isNoticeVisible();
                }
                updateRegistration(4, viewModelIsNoticeVisible);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoticeVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoticeVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoticeVisible != null ? viewModelIsNoticeVisible.get() : null);
            }
            // This mask adds the sticker-state bit 0x80 to the keyboard bit, because the sticker
            // views below depend on both values.
            if ((dirtyFlags & 0x3a0L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSoftKeyboardOpened = null;
                if (viewModel != null) {
                    // read viewModel.isSoftKeyboardOpened
                    viewModelIsSoftKeyboardOpened = viewModel.isSoftKeyboardOpened();
                }
                updateRegistration(5, viewModelIsSoftKeyboardOpened);

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSoftKeyboardOpened.get())
                viewModelIsSoftKeyboardOpenedInverse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSoftKeyboardOpened != null ? viewModelIsSoftKeyboardOpened.get() : null);
                // Of these two bit sets, the code below tests only the closed-keyboard bits
                // 0x200000, 0x800000 and 0x2000000. Those bits control the sticker title, back
                // button and list checks.
                if (viewModelIsSoftKeyboardOpenedInverse) {
                        dirtyFlags |= 0x2a00000L;
                }
                else {
                        dirtyFlags |= 0x1500000L;
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelNoticeMessage = null;
                if (viewModel != null) {
                    // read viewModel.noticeMessage
                    viewModelNoticeMessage = viewModel.getNoticeMessage();
                }
                updateRegistration(6, viewModelNoticeMessage);

                if (viewModelNoticeMessage != null) {
                    // read viewModel.noticeMessage.get()
                    viewModelNoticeMessageGet = viewModelNoticeMessage.get();
                }
            }
            // A null view model or null field leaves the state null, which is not SELECTED, so the
            // selected-sticker layout is treated as hidden.
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stickerState
                    viewModelStickerState = viewModel.getStickerState();
                }
                updateRegistration(7, viewModelStickerState);

                if (viewModelStickerState != null) {
                    // read viewModel.stickerState.get()
                    viewModelStickerStateGet = viewModelStickerState.get();
                }

                // read viewModel.stickerState.get() == StickerState.SELECTED
                viewModelStickerStateSELECTED = viewModelStickerStateGet == com.dalnoro.apps.data.viewmodel.StickerState.SELECTED;
            }
        }

        // Runs only when the keyboard was found closed in this pass. The sticker state may not
        // have been read yet, for example when only bit 0x20 is dirty.
        if ((dirtyFlags & 0x2a00000L) != 0) {
            // Prefers a fresh read from the view model. When the view model is null the fallback
            // is null too, and the state stays null.
            androidx.databinding.ObservableField<com.dalnoro.apps.data.viewmodel.StickerState> viewModelStickerState2 = (viewModel != null) ? viewModel.getStickerState() : viewModelStickerState;
            updateRegistration(7, viewModelStickerState2);

            if (viewModelStickerState2 != null) {
                viewModelStickerStateGet = viewModelStickerState2.get();
            }

            // LIST is derived only when bit 0x800000 was set by the closed-keyboard branch;
            // otherwise it stays false.
            viewModelStickerStateLIST = (dirtyFlags & 0x800000L) != 0 && viewModelStickerStateGet == com.dalnoro.apps.data.viewmodel.StickerState.LIST;
            if ((dirtyFlags & 0x200000L) != 0) {
                // ITEM picks one of two bits. Bit 0x40000000 (not ITEM) makes SELECTED be
                // rederived below, because the 0x380 block may have skipped it.
                viewModelStickerStateITEM = viewModelStickerStateGet == com.dalnoro.apps.data.viewmodel.StickerState.ITEM;
                if (viewModelStickerStateITEM) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                // A null state compares as not IDLE, so in that case the list and divider flags
                // come out true.
                viewModelStickerStateNotIDLE = viewModelStickerStateGet != com.dalnoro.apps.data.viewmodel.StickerState.IDLE;
            }
        }
        // the sticker views are only shown while the soft keyboard is closed
        if ((dirtyFlags & 0x3a0L) != 0) {
            // With the keyboard open, the title and list flags are cleared, whatever value the
            // closed-keyboard block computed.
            if (!viewModelIsSoftKeyboardOpenedInverse) {
                viewModelStickerStateLIST = false;
                viewModelStickerStateNotIDLE = false;
            }
        }
        else {
            viewModelStickerStateLIST = false;
            viewModelStickerStateNotIDLE = false;
        }
        if ((dirtyFlags & 0x40000000L) != 0) {
            viewModelStickerStateSELECTED = viewModelStickerStateGet == com.dalnoro.apps.data.viewmodel.StickerState.SELECTED;
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            // ITEM short-circuits, so SELECTED matters only when the state is not ITEM. Example:
            // with the keyboard closed and the state SELECTED, ITEM is false, the 0x40000000 bit
            // rederives SELECTED as true, and the back button is shown.
            stickerBackButtonVisible = viewModelStickerStateITEM || viewModelStickerStateSELECTED;
        }
        // Hides the back button when the keyboard group did not run or the keyboard is open. The
        // value is applied only under mask 0x3a0, so the first case never reaches a view.
        if ((dirtyFlags & 0x3a0L) == 0 || !viewModelIsSoftKeyboardOpenedInverse) {
            stickerBackButtonVisible = false;
        }

        if ((dirtyFlags & 0x308L) != 0) {
            // All the chat layout values are applied together because they are derived from the
            // one full-screen flag.
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginBottom(this.chartArea, viewModelIsChatFullScreenChartAreaGetResourcesGetDimensionViewModelIsChatFullScreenRDimenDetailChatAreaFullMarinBottomChartAreaGetResourcesGetDimensionRDimenDetailChatMarinFull);
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginStart(this.chatCard, viewModelIsChatFullScreenChatCardGetResourcesGetDimensionViewModelIsChatFullScreenRDimenDetailChatMarinFullChatCardGetResourcesGetDimensionRDimenDetailChatMarin);
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginEnd(this.chatCard, viewModelIsChatFullScreenChatCardGetResourcesGetDimensionViewModelIsChatFullScreenRDimenDetailChatMarinFullChatCardGetResourcesGetDimensionRDimenDetailChatMarin);
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginBottom(this.chatCard, viewModelIsChatFullScreenChatCardGetResourcesGetDimensionViewModelIsChatFullScreenRDimenDetailChatMarinFullChatCardGetResourcesGetDimensionRDimenDetailChatMarinBottom);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.detailPage, androidx.databinding.adapters.Converters.convertColorToDrawable(detailPageViewModelIsChatFullScreenGetColorFromResourceDetailPageRColorBlackDetailPageGetColorFromResourceDetailPageAndroidRColorTransparent));
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginTop(this.mboundView4, viewModelIsChatFullScreenMboundView4GetResourcesGetDimensionViewModelIsChatFullScreenRDimenDetailChatAreaMarinTopFullMboundView4GetResourcesGetDimensionRDimenDetailChatAreaMarinTop);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toggleChatFull, viewModelIsChatFullScreenToggleChatFullAndroidxAppCompatContentResResourcesGetDrawableToggleChatFullGetContextViewModelIsChatFullScreenIcFullscreenExitIcFullscreen);
            // The nested-scrolling call is made only when the build SDK is 21 or higher. Nested
            // scrolling on the refresh layout is turned off while chat is full screen.
            if(getBuildSdkInt() >= 21) {

                this.refreshLayout.setNestedScrollingEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreenInverse);
            }
        }
        // Example with the keyboard closed and the state ITEM: LIST is false and NotIDLE and ITEM
        // are true. Divider and list are passed true, the title false and the back button true.
        // With the keyboard open, all four are passed false.
        if ((dirtyFlags & 0x3a0L) != 0) {
            this.divider3.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(viewModelStickerStateNotIDLE));
            this.stickerBackButton.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerBackButtonVisible));
            this.stickerList.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(viewModelStickerStateNotIDLE));
            this.stickerTitle.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(viewModelStickerStateLIST));
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Applies the VISIBLE or GONE value to the root view of the included loading layout.
            this.loadingLayout.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingLayoutRootVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // A null message, whether from a null view model or a null field value, is passed to
            // the text adapter as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelNoticeMessageGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.noticeCl.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoticeVisible));
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The notice close button shows the countdown text, not a fixed label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeClose, viewModelNoticeCountDownGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Unlike the other sticker views, the selected-sticker layout does not depend on the
            // keyboard state, only on SELECTED.
            this.selectedStickerLayout.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(viewModelStickerStateSELECTED));
        }
        // Runs last, so the included loading layout applies its own pending changes in the same
        // pass as this binding.
        executeBindingsOn(loadingLayout);
    }
    // bits 0-7: observed view model fields and the included layout, bit 8: viewModel, bit 9: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
