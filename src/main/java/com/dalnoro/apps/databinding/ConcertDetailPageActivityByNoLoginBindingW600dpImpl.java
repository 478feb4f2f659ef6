/*
 * Binds a ConcertPageViewModel to a concert detail layout, turning its observable fields and its
 * loading LiveData into view visibility, text, margins, an icon and the pull-to-refresh switch.
 * Each observed value owns one bit of mDirtyFlags. Change callbacks and setViewModel set bits and
 * ask for a rebind. executeBindings later takes and clears the bits under the object lock,
 * re-reads only the affected values, re-registers their observers and writes only the affected
 * views. The included progress layout is a nested binding: its invalidation, lifecycle owner,
 * pending check and execution are passed on alongside this one.
 */
package com.dalnoro.apps.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalnoro.apps.BR;
import com.dalnoro.apps.R;
import com.dalnoro.apps.common.LayoutBindingAdapterKt;
import com.dalnoro.apps.data.viewmodel.ConcertPageViewModel;
import com.dalnoro.apps.data.viewmodel.StickerState;

/**
 * mDirtyFlags tracks all pending work. Bits 0x1 to 0x100 follow observable slots 0 to 8, 0x200
 * marks a new view model and 0x400 a full invalidation. Higher bits are set only inside
 * executeBindings, as markers for derived branches.
 */
public class ConcertDetailPageActivityByNoLoginBindingW600dpImpl extends ConcertDetailPageActivityByNoLoginBinding  {

    /**
     * Describes the one included layout: inside the root at slot 0, item_progress_loading is
     * inflated into binding slot 14, which becomes the loadingLayout child binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a fixed slot from 15 to 72. This lets mapBindings place those views in
     * the 73-slot array. Slots below 15 hold the root, the views with expressions and the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 73 is one more than the highest slot index used, 72.
        sIncludes = new ViewDataBinding.IncludedLayouts(73);
        sIncludes.setIncludes(0, 
            new String[] {"item_progress_loading"},
            new int[] {14},
            new int[] {R.layout.item_progress_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_page_main, 15);
        sViewsWithIds.put(R.id.cl_main, 16);
        sViewsWithIds.put(R.id.ll_concert_detail, 17);
        sViewsWithIds.put(R.id.concert_title_area, 18);
        sViewsWithIds.put(R.id.iv_concert_img, 19);
        sViewsWithIds.put(R.id.concert_title_inner_area, 20);
        sViewsWithIds.put(R.id.iv_actor_logo_img, 21);
        sViewsWithIds.put(R.id.tv_actor_nm, 22);
        sViewsWithIds.put(R.id.tv_concert_title, 23);
        sViewsWithIds.put(R.id.tv_concert_concept, 24);
        sViewsWithIds.put(R.id.start_area, 25);
        sViewsWithIds.put(R.id.start_date_area, 26);
        sViewsWithIds.put(R.id.open_date_card, 27);
        sViewsWithIds.put(R.id.tv_date_title, 28);
        sViewsWithIds.put(R.id.tv_date_desc, 29);
        sViewsWithIds.put(R.id.add_calendar_button, 30);
        sViewsWithIds.put(R.id.test_play_button, 31);
        sViewsWithIds.put(R.id.tv_sell_date_title, 32);
        sViewsWithIds.put(R.id.tv_sell_date_desc, 33);
        sViewsWithIds.put(R.id.concert_status_area, 34);
        sViewsWithIds.put(R.id.concert_enter_area_spacer, 35);
        sViewsWithIds.put(R.id.concert_enter_area, 36);
        sViewsWithIds.put(R.id.status_icon, 37);
        sViewsWithIds.put(R.id.tv_enter_concert, 38);
        sViewsWithIds.put(R.id.cl_count_down, 39);
        sViewsWithIds.put(R.id.tv_hours, 40);
        sViewsWithIds.put(R.id.tv_min, 41);
        sViewsWithIds.put(R.id.tv_sec, 42);
        sViewsWithIds.put(R.id.bt_enter_concert, 43);
        sViewsWithIds.put(R.id.rv_video_list, 44);
        sViewsWithIds.put(R.id.detail_card, 45);
        sViewsWithIds.put(R.id.tv_concert_synopsis, 46);
        sViewsWithIds.put(R.id.ll_list_detail, 47);
        sViewsWithIds.put(R.id.tv_concert_type, 48);
        sViewsWithIds.put(R.id.tv_concert_shape, 49);
        sViewsWithIds.put(R.id.tv_concert_support_language, 50);
        sViewsWithIds.put(R.id.tv_concert_video_quality, 51);
        sViewsWithIds.put(R.id.tv_etc_info, 52);
        sViewsWithIds.put(R.id.ll_view_detail, 53);
        sViewsWithIds.put(R.id.tv_list_detail, 54);
        sViewsWithIds.put(R.id.iv_list_detail, 55);
        sViewsWithIds.put(R.id.chart_area, 56);
        sViewsWithIds.put(R.id.comment_label, 57);
        sViewsWithIds.put(R.id.pencil_and_ellipsis, 58);
        sViewsWithIds.put(R.id.comment_list, 59);
        sViewsWithIds.put(R.id.notice_left2, 60);
        sViewsWithIds.put(R.id.notice_card, 61);
        sViewsWithIds.put(R.id.notice_dailog, 62);
        sViewsWithIds.put(R.id.scroll_down_btn, 63);
        sViewsWithIds.put(R.id.selected_sticker, 64);
        sViewsWithIds.put(R.id.animated_sticker, 65);
        sViewsWithIds.put(R.id.selected_close_button, 66);
        sViewsWithIds.put(R.id.divider2, 67);
        sViewsWithIds.put(R.id.chat_input_layout, 68);
        sViewsWithIds.put(R.id.chat_input, 69);
        sViewsWithIds.put(R.id.sticker_button, 70);
        sViewsWithIds.put(R.id.chat_send_button, 71);
        sViewsWithIds.put(R.id.header_view, 72);
    }
    /**
     * These views carry expressions but are kept here rather than in the base binding. mboundView3
     * takes the chat-area top margin, mboundView5 the comment-empty visibility and mboundView7 the
     * notice message text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings walks the inflated root once and fills a 73-slot array with views and the
     * included binding. The private constructor then casts that array into fields.
     */
    public ConcertDetailPageActivityByNoLoginBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    private ConcertDetailPageActivityByNoLoginBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, matching cases 0 to 8 of onFieldChange. Each
        // cast must line up with the slot numbers fixed by the static tables and the layout.
        super(bindingComponent, root, 9
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.Button) bindings[43]
            , (android.widget.LinearLayout) bindings[56]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.EditText) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (com.dalnoro.apps.view.CheckableImageView) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.view.View) bindings[35]
            , (com.google.android.material.card.MaterialCardView) bindings[34]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[10]
            , (com.dalnoro.apps.view.HeaderView) bindings[72]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[53]
            , (com.dalnoro.apps.databinding.ItemProgressLoadingBinding) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[62]
            , (android.view.View) bindings[60]
            , (com.google.android.material.card.MaterialCardView) bindings[27]
            , (android.widget.ImageView) bindings[58]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.ImageButton) bindings[63]
            , (android.widget.ImageButton) bindings[66]
            , (android.widget.ImageView) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageButton) bindings[12]
            , (com.dalnoro.apps.view.CheckableImageView) bindings[70]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            );
        // Clears the tags on views with expressions, which mapBindings relies on to find them, so
        // they do not linger on the live views.
        this.chatCard.setTag(null);
        this.detailPage.setTag(null);
        this.divider3.setTag(null);
        // Marks the included progress binding as contained by this one, so rebind requests from it
        // are routed through this binding.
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
        setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings pass reads every view-model
        // value and writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 is part of every section mask in executeBindings,
                // so any other pending bits add nothing once it is set.
                mDirtyFlags = 0x400L;
        }
        // The included layout keeps its own flags and must be invalidated separately.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit, or if the included progress binding has work
        // of its own. Both are checked because executeBindings also runs the child.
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
     * Routes BR.viewModel to setViewModel and returns true for it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is reported as not handled by returning false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalnoro.apps.data.viewmodel.ConcertPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Does not compare with the current instance. Every call sets bit 0x200, which is in every
     * section mask, so the next pass re-reads all nine observables from the new view model and
     * moves each registration to them. With a null view model every observable reads as null, and
     * safeUnbox turns null flags into false.
     */
    @Override
    public void setViewModel(@Nullable com.dalnoro.apps.data.viewmodel.ConcertPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners of this binding's own viewModel property before scheduling the
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner to the included binding so both bindings observe under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change from registration slot localFieldId to the handler for that observable.
     * These slot numbers must match the ones passed to updateRegistration and
     * updateLiveDataRegistration in executeBindings. An unknown slot returns false, so no rebind
     * is requested.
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
     * Each handler reacts only to BR._all, the id sent when a whole ObservableField or LiveData
     * value changes, and sets bit 1 << slot (here slot 0 gives 0x1). Returning true lets the base
     * class schedule a rebind, and any other field id is ignored.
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
     * Slot 2, bit 0x4, signals a change inside the included progress binding. The main read
     * block's mask 0x7fb leaves this bit out, so such a change reaches only executeBindingsOn for
     * the child.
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
    /**
     * Slot 8, bit 0x100. This bit is also in the keyboard mask 0x740, so a sticker-state change
     * recomputes the keyboard-dependent sticker visibility as well as the selected-sticker layout.
     */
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
     * Works in two phases. It first computes values for each dirty section, re-registering each
     * observable it reads, then applies them to views under the same masks. Each mask is the
     * observable's own bit plus 0x200 and 0x400. For example, 0x601 covers the notice countdown
     * and 0x740 covers the keyboard flag and the sticker state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change that lands during this pass therefore
        // sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against a single view-model instance even if
        // setViewModel runs meanwhile.
        ConcertPageViewModel viewModel = mViewModel;
        float chatCardMarginBottom = 0f;
        float chatCardMarginSide = 0f;
        float chatAreaMarginTop = 0f;
        java.lang.String viewModelNoticeCountDownGet = null;
        java.lang.String viewModelNoticeMessageGet = null;
        Drawable toggleChatFullDrawable = null;
        int loadingVisibility = 0;
        int commentEmptyVisibility = 0;
        boolean refreshEnabled = false;
        boolean viewModelIsNoticeVisibleGetValue = false;
        boolean keyboardClosed = false;
        boolean stickerSelected = false;
        StickerState stickerState = null;
        ObservableField<StickerState> viewModelStickerState = null;

        // 0x7fb is every input bit except 0x4. A change only in the included progress binding
        // therefore skips all view-model reads.
        if ((dirtyFlags & 0x7fbL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<java.lang.String> viewModelNoticeCountDown = null;
                if (viewModel != null) {
                    viewModelNoticeCountDown = viewModel.getNoticeCountDown();
                }
                // Re-registering on every pass moves the slot-0 observer onto the current field,
                // or drops it when there is no field. Changes on a replaced view model then stop
                // marking this binding dirty.
                updateRegistration(0, viewModelNoticeCountDown);
                if (viewModelNoticeCountDown != null) {
                    viewModelNoticeCountDownGet = viewModelNoticeCountDown.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<java.lang.Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(1, viewModelIsLoading);
                // safeUnbox turns a null LiveData or a null value into false, so the loading
                // overlay stays GONE until isLoading holds true.
                boolean viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if (viewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                loadingVisibility = viewModelIsLoadingGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsCommentEmpty = null;
                if (viewModel != null) {
                    viewModelIsCommentEmpty = viewModel.isCommentEmpty();
                }
                updateRegistration(3, viewModelIsCommentEmpty);
                // A null field or value counts as not empty, which hides mboundView5.
                boolean viewModelIsCommentEmptyGetValue = ViewDataBinding.safeUnbox(viewModelIsCommentEmpty != null ? viewModelIsCommentEmpty.get() : null);
                if (viewModelIsCommentEmptyGetValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                commentEmptyVisibility = viewModelIsCommentEmptyGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsChatFullScreen = null;
                if (viewModel != null) {
                    viewModelIsChatFullScreen = viewModel.isChatFullScreen();
                }
                updateRegistration(4, viewModelIsChatFullScreen);
                boolean viewModelIsChatFullScreenGetValue = ViewDataBinding.safeUnbox(viewModelIsChatFullScreen != null ? viewModelIsChatFullScreen.get() : null);
                if (viewModelIsChatFullScreenGetValue) {
                        dirtyFlags |= 0x44005000L;
                }
                else {
                        dirtyFlags |= 0x22002800L;
                }
                // Margins come from dimension resources on each pass. In full-screen chat the
                // card's sides and bottom all use detail_chat_marin_full. Otherwise the sides use
                // detail_chat_marin and the bottom uses detail_chat_marin_bottom.
                Resources chatCardResources = chatCard.getResources();
                chatCardMarginBottom = viewModelIsChatFullScreenGetValue ? chatCardResources.getDimension(R.dimen.detail_chat_marin_full) : chatCardResources.getDimension(R.dimen.detail_chat_marin_bottom);
                // The top margin of mboundView3 switches between the full-screen and normal
                // chat-area dimensions in the same way.
                chatAreaMarginTop = viewModelIsChatFullScreenGetValue ? mboundView3.getResources().getDimension(R.dimen.detail_chat_area_marin_top_full) : mboundView3.getResources().getDimension(R.dimen.detail_chat_area_marin_top);
                chatCardMarginSide = viewModelIsChatFullScreenGetValue ? chatCardResources.getDimension(R.dimen.detail_chat_marin_full) : chatCardResources.getDimension(R.dimen.detail_chat_marin);
                // The toggle icon is arrow_down_right_and while the chat is full-screen and
                // shrink_arrow otherwise.
                toggleChatFullDrawable = AppCompatResources.getDrawable(toggleChatFull.getContext(), viewModelIsChatFullScreenGetValue ? R.drawable.arrow_down_right_and : R.drawable.shrink_arrow);
                // Pull-to-refresh is off while the chat is full-screen and on otherwise, including
                // when the flag is null.
                refreshEnabled = !viewModelIsChatFullScreenGetValue;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsNoticeVisible = null;
                if (viewModel != null) {
                    viewModelIsNoticeVisible = viewModel.isNoticeVisible();
                }
                updateRegistration(5, viewModelIsNoticeVisible);
                viewModelIsNoticeVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsNoticeVisible != null ? viewModelIsNoticeVisible.get() : null);
            }
            // Runs on a keyboard change and also on a sticker-state change, since 0x100 is in
            // 0x740, because the sticker visibilities depend on both.
            if ((dirtyFlags & 0x740L) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsSoftKeyboardOpened = null;
                if (viewModel != null) {
                    viewModelIsSoftKeyboardOpened = viewModel.isSoftKeyboardOpened();
                }
                updateRegistration(6, viewModelIsSoftKeyboardOpened);
                // A null flag counts as a closed keyboard. A closed keyboard sets marker bits
                // 0x100000, 0x400000 and 0x1000000, which enable the item, title and list branches
                // below. An open keyboard sets other bits, so those branches are skipped.
                keyboardClosed = !ViewDataBinding.safeUnbox(viewModelIsSoftKeyboardOpened != null ? viewModelIsSoftKeyboardOpened.get() : null);
                if (keyboardClosed) {
                        dirtyFlags |= 0x1500000L;
                }
                else {
                        dirtyFlags |= 0xa80000L;
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<java.lang.String> viewModelNoticeMessage = null;
                if (viewModel != null) {
                    viewModelNoticeMessage = viewModel.getNoticeMessage();
                }
                updateRegistration(7, viewModelNoticeMessage);
                if (viewModelNoticeMessage != null) {
                    viewModelNoticeMessageGet = viewModelNoticeMessage.get();
                }
            }
            // Sets stickerSelected whenever the sticker state is dirty; a later branch may set it
            // again from the same state.
            if ((dirtyFlags & 0x700L) != 0) {
                if (viewModel != null) {
                    viewModelStickerState = viewModel.getStickerState();
                }
                updateRegistration(8, viewModelStickerState);
                if (viewModelStickerState != null) {
                    stickerState = viewModelStickerState.get();
                }
                stickerSelected = stickerState == StickerState.SELECTED;
            }
        }

        boolean stickerItem = false;
        boolean stickerListVisible = false;
        boolean stickerTitleVisible = false;
        // Entered only when the keyboard branch found the keyboard closed. The sticker field is
        // fetched and registered in slot 8 again because the 0x700 block may not have run, for
        // example when only the keyboard flag changed.
        if ((dirtyFlags & 0x1500000L) != 0) {
            ObservableField<StickerState> stickerStateField = viewModel != null ? viewModel.getStickerState() : viewModelStickerState;
            updateRegistration(8, stickerStateField);
            if (stickerStateField != null) {
                stickerState = stickerStateField.get();
            }
            // The title shows only for LIST, and only when the title marker bit was set by a
            // closed keyboard.
            stickerTitleVisible = (dirtyFlags & 0x400000L) != 0 && stickerState == StickerState.LIST;
            // A state of ITEM sets marker 0x10000000 and any other state sets 0x8000000. That
            // marker later decides whether stickerSelected must be recomputed.
            if ((dirtyFlags & 0x100000L) != 0) {
                stickerItem = stickerState == StickerState.ITEM;
                if (stickerItem) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            // The list counts as visible for every state other than IDLE, including null.
            if ((dirtyFlags & 0x1000000L) != 0) {
                stickerListVisible = stickerState != StickerState.IDLE;
            }
        }
        // sticker widgets are only shown while the soft keyboard is closed
        if ((dirtyFlags & 0x740L) == 0 || !keyboardClosed) {
            stickerTitleVisible = false;
            stickerListVisible = false;
        }
        // When the state was not ITEM, the back-button check needs stickerSelected. Computing it
        // here covers passes where the 0x700 block did not run.
        if ((dirtyFlags & 0x8000000L) != 0) {
            stickerSelected = stickerState == StickerState.SELECTED;
        }
        boolean stickerBackVisible = false;
        // Worked cases with the keyboard closed. LIST shows title and list. ITEM shows list and
        // back button. SELECTED shows list and back button, plus the selected layout. IDLE shows
        // none. With the keyboard open, title, list, divider and back button are all hidden.
        if ((dirtyFlags & 0x740L) != 0 && keyboardClosed && (dirtyFlags & 0x100000L) != 0) {
            stickerBackVisible = stickerItem || stickerSelected;
        }

        // Apply phase: each block writes only the views whose inputs were dirty, using values from
        // the compute phase. The margin setters come from LayoutBindingAdapterKt.
        if ((dirtyFlags & 0x610L) != 0) {
            LayoutBindingAdapterKt.setLayoutMarginStart(this.chatCard, chatCardMarginSide);
            LayoutBindingAdapterKt.setLayoutMarginEnd(this.chatCard, chatCardMarginSide);
            LayoutBindingAdapterKt.setLayoutMarginBottom(this.chatCard, chatCardMarginBottom);
            LayoutBindingAdapterKt.setLayoutMarginTop(this.mboundView3, chatAreaMarginTop);
            this.refreshLayout.setEnabled(refreshEnabled);
            ImageViewBindingAdapter.setImageDrawable(this.toggleChatFull, toggleChatFullDrawable);
        }
        // divider3 follows the sticker list's visibility. booleanToVisibility from
        // LayoutBindingAdapterKt maps each flag to a view visibility.
        if ((dirtyFlags & 0x740L) != 0) {
            this.divider3.setVisibility(LayoutBindingAdapterKt.booleanToVisibility(stickerListVisible));
            this.stickerBackButton.setVisibility(LayoutBindingAdapterKt.booleanToVisibility(stickerBackVisible));
            this.stickerList.setVisibility(LayoutBindingAdapterKt.booleanToVisibility(stickerListVisible));
            this.stickerTitle.setVisibility(LayoutBindingAdapterKt.booleanToVisibility(stickerTitleVisible));
        }
        // Only the included layout's root is toggled; its inner views are handled by the child
        // binding.
        if ((dirtyFlags & 0x602L) != 0) {
            this.loadingLayout.getRoot().setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.mboundView5.setVisibility(commentEmptyVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // A null message is passed through to the text adapter as it is.
            TextViewBindingAdapter.setText(this.mboundView7, viewModelNoticeMessageGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.noticeCl.setVisibility(LayoutBindingAdapterKt.booleanToVisibility(viewModelIsNoticeVisibleGetValue));
        }
        // The notice countdown string is shown as the text of noticeClose.
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.noticeClose, viewModelNoticeCountDownGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // Applied under the sticker-state mask, using whichever stickerSelected value this
            // pass computed last.
            this.selectedStickerLayout.setVisibility(LayoutBindingAdapterKt.booleanToVisibility(stickerSelected));
        }
        // Runs the included progress binding's pending bindings after this one's, so both update
        // within the same pass.
        executeBindingsOn(loadingLayout);
    }
    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll replaces the value with 0x400.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
