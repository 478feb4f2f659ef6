/*
 * Binds a ConcertPageViewModel's observable fields and isLoading LiveData to a concert detail
 * screen, which also embeds a loading layout. The constructor fills 70 view slots, keeps the few
 * views that have bound expressions, then calls invalidateAll to mark everything dirty and
 * schedule a rebind. When a watched field changes, onFieldChange routes it to a handler that sets
 * that field's bit in mDirtyFlags. executeBindings later takes and clears those bits and updates
 * only the views whose masks they match. mDirtyFlags is shared across threads under
 * synchronized(this), and the included loading binding is invalidated, given the lifecycle owner
 * and executed together with this one.
 */
package com.dalnoro.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnoro.apps.BR;
import com.dalnoro.apps.R;

/**
 * Concrete binding for the concert detail layout; every view update goes through the dirty-bit
 * bookkeeping below, so any new observable needs its own bit, handler case and mask entries.
 */
public class ConcertDetailPageActivityByNoLoginBindingImpl extends ConcertDetailPageActivityByNoLoginBinding  {

    /**
     * Include table sized to the same 70 slots as mapBindings; slot 14 under the root (index 0)
     * holds the item_progress_loading layout, which becomes loadingLayout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 15 to 69 of the bindings array, so mapBindings can place
     * views found by id rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 70 must match the count passed to mapBindings in the public constructor, or
        // slot lookups would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(70);
        sIncludes.setIncludes(0, 
            new String[] {"item_progress_loading"},
            new int[] {14},
            new int[] {R.layout.item_progress_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here are the indexes the private constructor reads from bindings, so
        // renumbering one entry means changing the matching cast there too.
        sViewsWithIds.put(R.id.sv_page_main, 15);
        sViewsWithIds.put(R.id.cl_main, 16);
        sViewsWithIds.put(R.id.ll_concert_detail, 17);
        sViewsWithIds.put(R.id.iv_concert_img, 18);
        sViewsWithIds.put(R.id.iv_actor_logo_img, 19);
        sViewsWithIds.put(R.id.tv_actor_nm, 20);
        sViewsWithIds.put(R.id.tv_concert_title, 21);
        sViewsWithIds.put(R.id.tv_concert_concept, 22);
        sViewsWithIds.put(R.id.start_area, 23);
        sViewsWithIds.put(R.id.open_date_card, 24);
        sViewsWithIds.put(R.id.tv_date_title, 25);
        sViewsWithIds.put(R.id.tv_date_desc, 26);
        sViewsWithIds.put(R.id.test_play_button, 27);
        sViewsWithIds.put(R.id.add_calendar_button, 28);
        sViewsWithIds.put(R.id.tv_sell_date_title, 29);
        sViewsWithIds.put(R.id.tv_sell_date_desc, 30);
        sViewsWithIds.put(R.id.concert_status_area, 31);
        sViewsWithIds.put(R.id.concert_enter_area_spacer, 32);
        sViewsWithIds.put(R.id.concert_enter_area, 33);
        sViewsWithIds.put(R.id.status_icon, 34);
        sViewsWithIds.put(R.id.tv_enter_concert, 35);
        sViewsWithIds.put(R.id.cl_count_down, 36);
        sViewsWithIds.put(R.id.tv_hours, 37);
        sViewsWithIds.put(R.id.tv_min, 38);
        sViewsWithIds.put(R.id.tv_sec, 39);
        sViewsWithIds.put(R.id.bt_enter_concert, 40);
        sViewsWithIds.put(R.id.rv_video_list, 41);
        sViewsWithIds.put(R.id.detail_card, 42);
        sViewsWithIds.put(R.id.tv_concert_synopsis, 43);
        sViewsWithIds.put(R.id.ll_list_detail, 44);
        sViewsWithIds.put(R.id.tv_concert_type, 45);
        sViewsWithIds.put(R.id.tv_concert_shape, 46);
        sViewsWithIds.put(R.id.tv_concert_support_language, 47);
        sViewsWithIds.put(R.id.tv_concert_video_quality, 48);
        sViewsWithIds.put(R.id.tv_etc_info, 49);
        sViewsWithIds.put(R.id.ll_view_detail, 50);
        sViewsWithIds.put(R.id.tv_list_detail, 51);
        sViewsWithIds.put(R.id.iv_list_detail, 52);
        sViewsWithIds.put(R.id.chart_area, 53);
        sViewsWithIds.put(R.id.comment_label, 54);
        sViewsWithIds.put(R.id.pencil_and_ellipsis, 55);
        sViewsWithIds.put(R.id.comment_list, 56);
        sViewsWithIds.put(R.id.notice_left2, 57);
        sViewsWithIds.put(R.id.notice_card, 58);
        sViewsWithIds.put(R.id.notice_dailog, 59);
        sViewsWithIds.put(R.id.scroll_down_btn, 60);
        sViewsWithIds.put(R.id.selected_sticker, 61);
        sViewsWithIds.put(R.id.animated_sticker, 62);
        sViewsWithIds.put(R.id.selected_close_button, 63);
        sViewsWithIds.put(R.id.divider2, 64);
        sViewsWithIds.put(R.id.chat_input_layout, 65);
        sViewsWithIds.put(R.id.chat_input, 66);
        sViewsWithIds.put(R.id.sticker_button, 67);
        sViewsWithIds.put(R.id.chat_send_button, 68);
        sViewsWithIds.put(R.id.header_view, 69);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * mboundView3, mboundView5 and mboundView7 have bound expressions but no field in the base
     * class, so this class keeps them privately for executeBindings to update.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Bits 0x1 to 0x100 mark the nine watched fields (local ids 0 to 8), 0x200 a new view model
     * and 0x400 a full rebind. Starting at -1 sets every bit, but the constructor's invalidateAll
     * replaces it with 0x400 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the inflated root once and returns the 70-slot array
     * that the private constructor splits into typed views.
     */
    public ConcertDetailPageActivityByNoLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to super is the number of observable slots this binding registers, matching
     * localFieldIds 0 to 8 in onFieldChange.
     */
    private ConcertDetailPageActivityByNoLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.Button) bindings[40]
            , (android.widget.LinearLayout) bindings[53]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.EditText) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (com.dalnoro.apps.view.CheckableImageView) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.view.View) bindings[32]
            , (com.google.android.material.card.MaterialCardView) bindings[31]
            , null
            , null
            , (com.google.android.material.card.MaterialCardView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[10]
            , (com.dalnoro.apps.view.HeaderView) bindings[69]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[50]
            , (com.dalnoro.apps.databinding.ItemProgressLoadingBinding) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[59]
            , (android.view.View) bindings[57]
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (android.widget.ImageView) bindings[55]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.ImageButton) bindings[60]
            , (android.widget.ImageButton) bindings[63]
            , (android.widget.ImageView) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , null
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageButton) bindings[12]
            , (com.dalnoro.apps.view.CheckableImageView) bindings[67]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            );
        // mapBindings found these bound views by their tags; clearing each tag afterwards leaves
        // them untagged once their references are stored.
        this.chatCard.setTag(null);
        this.detailPage.setTag(null);
        this.divider3.setTag(null);
        // Registers the included loading binding as a child, so its changes reach onFieldChange as
        // local id 2.
        setContainedBinding(this.loadingLayout);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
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
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Must run last: it schedules the first executeBindings, which needs every view field
        // above already assigned.
        invalidateAll();
    }

    /**
     * Marks the whole layout for rebinding, then does the same for the included binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 is part of every mask in executeBindings (0x601,
                // 0x602, 0x608 and so on), so this one bit refreshes every section.
                mDirtyFlags = 0x400L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or the included loading layout still has
     * its own.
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
     * Accepts only BR.viewModel and returns false for any other id; a value of the wrong type
     * fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dalnoro.apps.data.viewmodel.ConcertPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets 0x200, which every section mask also contains, so each
     * observable is fetched again and re-registered from the new model.
     */
    @Override
    public void setViewModel(@Nullable com.dalnoro.apps.data.viewmodel.ConcertPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to the included binding as well, so LiveData bound inside the
     * loading layout is observed with the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change by the local slot id it was registered under in executeBindings; unknown
     * ids return false, so no rebind is requested for them.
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
                return onChangeViewModelIsCommentEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsChatFullScreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsNoticeVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsSoftKeyboardOpened((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelNoticeMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelStickerState((androidx.databinding.ObservableField<com.dalnoro.apps.data.viewmodel.StickerState>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to BR._all, the whole-value change of its field, by setting
     * one bit: 0x1 countdown, 0x2 loading, 0x4 loading layout, 0x8 comments empty, 0x10 chat full
     * screen, 0x20 notice, 0x40 keyboard, 0x80 notice message, 0x100 sticker state.
     */
    private boolean onChangeViewModelNoticeCountDown(androidx.databinding.ObservableField<java.lang.String> ViewModelNoticeCountDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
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
     * Bit 0x4 lies outside the 0x7fb mask in executeBindings, so a change reported by the loading
     * layout alone skips every view-model read and is handled through executeBindingsOn at the
     * end.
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
    private boolean onChangeViewModelIsCommentEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCommentEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsChatFullScreen(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsChatFullScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoticeVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNoticeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSoftKeyboardOpened(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSoftKeyboardOpened, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoticeMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelNoticeMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStickerState(androidx.databinding.ObservableField<com.dalnoro.apps.data.viewmodel.StickerState> ViewModelStickerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views: it reads the view model only for sections whose bits
     * are dirty, computes values into locals, then writes them to the views in a second pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoro.apps.data.viewmodel.ConcertPageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.dalnoro.apps.data.viewmodel.StickerState> viewModelStickerState = null;
        com.dalnoro.apps.data.viewmodel.StickerState viewModelStickerStateGet = null;
        java.lang.String viewModelNoticeCountDownGet = null;
        java.lang.String viewModelNoticeMessageGet = null;
        int loadingLayoutVisibility = 0;
        int mboundView5Visibility = 0;
        float chatCardMarginHorizontal = 0.0f;
        float chatCardMarginBottom = 0.0f;
        float mboundView3MarginTop = 0.0f;
        android.graphics.drawable.Drawable toggleChatFullDrawable = null;
        boolean refreshLayoutEnabled = false;
        boolean noticeVisible = false;
        boolean softKeyboardClosed = false;
        boolean stickerSelected = false;

        // 0x7fb is every bit from 0x1 to 0x400 except 0x4, so any field, view model or full-rebind
        // change enters this block.
        if ((dirtyFlags & 0x7fbL) != 0) {
                if ((dirtyFlags & 0x601L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelNoticeCountDown = null;
                        if (viewModel != null) {
                            viewModelNoticeCountDown = viewModel.getNoticeCountDown();
                        }
                        // Re-registering on each pass moves the slot 0 listener to whatever field
                        // the current view model returns; a null view model registers null.
                        updateRegistration(0, viewModelNoticeCountDown);

                        if (viewModelNoticeCountDown != null) {
                            viewModelNoticeCountDownGet = viewModelNoticeCountDown.get();
                        }
                }
                if ((dirtyFlags & 0x602L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
                        if (viewModel != null) {
                            viewModelIsLoading = viewModel.isLoading();
                        }
                        updateLiveDataRegistration(1, viewModelIsLoading);

                        // safeUnbox turns a missing or null value into false, so a null view model
                        // hides the loading layout.
                        boolean isLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                        if (isLoading) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                        // Example: isLoading true gives VISIBLE, false or null gives GONE.
                        loadingLayoutVisibility = isLoading ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x608L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCommentEmpty = null;
                        if (viewModel != null) {
                            viewModelIsCommentEmpty = viewModel.isCommentEmpty();
                        }
                        updateRegistration(3, viewModelIsCommentEmpty);

                        // A true value makes mboundView5 VISIBLE; false or null gives GONE.
                        boolean isCommentEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCommentEmpty != null ? viewModelIsCommentEmpty.get() : null);
                        if (isCommentEmpty) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                        mboundView5Visibility = isCommentEmpty ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x610L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsChatFullScreen = null;
                        if (viewModel != null) {
                            viewModelIsChatFullScreen = viewModel.isChatFullScreen();
                        }
                        updateRegistration(4, viewModelIsChatFullScreen);

                        // Example: full screen true sets the bottom and side margins of chatCard
                        // to detail_chat_marin_full, the top margin of mboundView3 to
                        // detail_chat_area_marin_top_full and the toggle icon to
                        // arrow_down_right_and; false uses detail_chat_marin_bottom,
                        // detail_chat_marin, detail_chat_area_marin_top and shrink_arrow.
                        boolean isChatFullScreen = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChatFullScreen != null ? viewModelIsChatFullScreen.get() : null);
                        if (isChatFullScreen) {
                                dirtyFlags |= 0x44005000L;
                        }
                        else {
                                dirtyFlags |= 0x22002800L;
                        }
                        chatCardMarginBottom = isChatFullScreen
                                ? chatCard.getResources().getDimension(R.dimen.detail_chat_marin_full)
                                : chatCard.getResources().getDimension(R.dimen.detail_chat_marin_bottom);
                        mboundView3MarginTop = isChatFullScreen
                                ? mboundView3.getResources().getDimension(R.dimen.detail_chat_area_marin_top_full)
                                : mboundView3.getResources().getDimension(R.dimen.detail_chat_area_marin_top);
                        chatCardMarginHorizontal = isChatFullScreen
                                ? chatCard.getResources().getDimension(R.dimen.detail_chat_marin_full)
                                : chatCard.getResources().getDimension(R.dimen.detail_chat_marin);
                        toggleChatFullDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleChatFull.getContext(),
                                isChatFullScreen ? R.drawable.arrow_down_right_and : R.drawable.shrink_arrow);
                        // pull-to-refresh is disabled while the chat is full screen
                        refreshLayoutEnabled = !isChatFullScreen;
                }
                if ((dirtyFlags & 0x620L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNoticeVisible = null;
                        if (viewModel != null) {
                            viewModelIsNoticeVisible = viewModel.isNoticeVisible();
                        }
                        updateRegistration(5, viewModelIsNoticeVisible);

                        // Null view model or null field counts as not visible.
                        noticeVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoticeVisible != null ? viewModelIsNoticeVisible.get() : null);
                }
                if ((dirtyFlags & 0x740L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSoftKeyboardOpened = null;
                        if (viewModel != null) {
                            viewModelIsSoftKeyboardOpened = viewModel.isSoftKeyboardOpened();
                        }
                        updateRegistration(6, viewModelIsSoftKeyboardOpened);

                        // Stored inverted: the sticker section below is computed only when the
                        // keyboard is closed.
                        softKeyboardClosed = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSoftKeyboardOpened != null ? viewModelIsSoftKeyboardOpened.get() : null);
                        // Closed sets 0x1000000, 0x400000 and 0x100000, which drive the sticker
                        // block below; open sets 0x800000, 0x200000 and 0x80000, none of which
                        // that block's 0x1500000 mask tests, so it is skipped.
                        if (softKeyboardClosed) {
                                dirtyFlags |= 0x1500000L;
                        }
                        else {
                                dirtyFlags |= 0xa80000L;
                        }
                }
                if ((dirtyFlags & 0x680L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelNoticeMessage = null;
                        if (viewModel != null) {
                            viewModelNoticeMessage = viewModel.getNoticeMessage();
                        }
                        updateRegistration(7, viewModelNoticeMessage);

                        if (viewModelNoticeMessage != null) {
                            viewModelNoticeMessageGet = viewModelNoticeMessage.get();
                        }
                }
                // Runs for sticker-state, view-model or full-rebind changes but not for a keyboard
                // change alone, so the block below fetches the field again itself.
                if ((dirtyFlags & 0x700L) != 0) {
                        if (viewModel != null) {
                            viewModelStickerState = viewModel.getStickerState();
                        }
                        updateRegistration(8, viewModelStickerState);

                        if (viewModelStickerState != null) {
                            viewModelStickerStateGet = viewModelStickerState.get();
                        }
                        // A null field or null state leaves this false.
                        stickerSelected = viewModelStickerStateGet == com.dalnoro.apps.data.viewmodel.StickerState.SELECTED;
                }
        }
        boolean stickerItem = false;
        boolean stickerListState = false;
        boolean stickerNotIdle = false;
        // Entered only when the keyboard was found closed in this pass. It re-reads the sticker
        // state because, on a keyboard-only change (0x40), the earlier sticker block did not run
        // and viewModelStickerState is still null.
        if ((dirtyFlags & 0x1500000L) != 0) {
                androidx.databinding.ObservableField<com.dalnoro.apps.data.viewmodel.StickerState> stickerStateField =
                        viewModel != null ? viewModel.getStickerState() : viewModelStickerState;
                // Registers slot 8 with the same field the earlier block may have registered, so
                // the listener stays on the current model's sticker state.
                updateRegistration(8, stickerStateField);

                if (stickerStateField != null) {
                    viewModelStickerStateGet = stickerStateField.get();
                }
                // Example: keyboard closed with state LIST makes the sticker title visible; any
                // other state leaves it hidden.
                stickerListState = (dirtyFlags & 0x400000L) != 0
                        && viewModelStickerStateGet == com.dalnoro.apps.data.viewmodel.StickerState.LIST;
                if ((dirtyFlags & 0x100000L) != 0) {
                        stickerItem = viewModelStickerStateGet == com.dalnoro.apps.data.viewmodel.StickerState.ITEM;
                        // The non-ITEM branch sets 0x8000000, which lets the check after this
                        // block compute stickerSelected even when the sticker block earlier in
                        // this pass was skipped.
                        if (stickerItem) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                }
                if ((dirtyFlags & 0x1000000L) != 0) {
                        // Any state other than IDLE, including null, counts as active and shows
                        // the sticker list and its divider.
                        stickerNotIdle = viewModelStickerStateGet != com.dalnoro.apps.data.viewmodel.StickerState.IDLE;
                }
        }
        // the sticker panel is only shown while the soft keyboard is closed
        if ((dirtyFlags & 0x740L) == 0 || !softKeyboardClosed) {
                stickerListState = false;
                stickerNotIdle = false;
        }
        // Example: the keyboard closes while the state is SELECTED and only 0x40 is dirty:
        // stickerItem is false, 0x8000000 is set, and stickerSelected becomes true here, so the
        // back button appears.
        if ((dirtyFlags & 0x8000000L) != 0) {
                stickerSelected = viewModelStickerStateGet == com.dalnoro.apps.data.viewmodel.StickerState.SELECTED;
        }
        // The back button shows only with the keyboard closed and a state of ITEM or SELECTED;
        // with the keyboard open this is always false.
        boolean stickerBackVisible = (dirtyFlags & 0x740L) != 0 && softKeyboardClosed
                && (dirtyFlags & 0x100000L) != 0 && (stickerItem || stickerSelected);

        // Both side margins of chatCard share one value, so the full-screen chat gets equal start
        // and end margins.
        if ((dirtyFlags & 0x610L) != 0) {
                com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginStart(this.chatCard, chatCardMarginHorizontal);
                com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginEnd(this.chatCard, chatCardMarginHorizontal);
                com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginBottom(this.chatCard, chatCardMarginBottom);

                com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginTop(this.mboundView3, mboundView3MarginTop);
                // Turns pull-to-refresh on or off in the same pass as the margins, keeping it in
                // step with the chat size.
                this.refreshLayout.setEnabled(refreshLayoutEnabled);

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toggleChatFull, toggleChatFullDrawable);
        }
        // Sticker views depend on both keyboard (0x40) and sticker state (0x100): the divider and
        // list share stickerNotIdle, the title needs LIST and the back button ITEM or SELECTED,
        // each converted by booleanToVisibility.
        if ((dirtyFlags & 0x740L) != 0) {
            this.divider3.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerNotIdle));
            this.stickerBackButton.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerBackVisible));
            this.stickerList.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerNotIdle));
            this.stickerTitle.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerListState));
        }
        // Hides or shows the whole included layout through its root view rather than any view
        // inside it.
        if ((dirtyFlags & 0x602L) != 0) {
            this.loadingLayout.getRoot().setVisibility(loadingLayoutVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        // A null view model or field gives a null message here, which is passed to setText as is.
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelNoticeMessageGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.noticeCl.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(noticeVisible));
        }
        // noticeClose, a Button, shows the countdown string as its label.
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeClose, viewModelNoticeCountDownGet);
        }
        // Driven by the sticker state alone; unlike the other sticker views, this layout is not
        // hidden while the keyboard is open.
        if ((dirtyFlags & 0x700L) != 0) {
            this.selectedStickerLayout.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerSelected));
        }
        // Runs the included loading binding's own pending bindings after this binding's views are
        // set, covering changes that came only from the loading layout.
        executeBindingsOn(loadingLayout);
    }
}
