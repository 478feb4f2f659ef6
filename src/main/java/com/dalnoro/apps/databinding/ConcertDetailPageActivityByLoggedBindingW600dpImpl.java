/*
 * Binds a ConcertPageViewModel to a detail layout by watching nine observable fields and turning
 * their values into margins, colours, drawables, text and visibility, usually on two parallel
 * copies of the chat views such as chatCard and chatCard2. Each watched field, the view model
 * itself and a full invalidation own one bit of mDirtyFlags. onFieldChange and setViewModel set
 * those bits under the object lock and request a rebind. executeBindings later takes and clears
 * the bits, re-reads only the fields whose bits overlap each block's mask, renews listeners
 * through updateRegistration, then writes the results to views. Sticker visibility is worked out
 * in a second stage that combines sticker state, keyboard state and the empty-list flag through
 * extra bits set only on the local copy of the flags.
 */
package com.dalnoro.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnoro.apps.BR;
import com.dalnoro.apps.R;

public class ConcertDetailPageActivityByLoggedBindingW600dpImpl extends ConcertDetailPageActivityByLoggedBinding  {

    /**
     * No included-layout table is passed to mapBindings for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to its slot in the bindings array. Only views reached by id are
     * listed, at slots 27 to 102; slots 0 to 26 are filled by mapBindings without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table is built once per class load and shared by every instance, so its slot numbers
        // must stay in step with the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_page_main, 27);
        sViewsWithIds.put(R.id.ll_concert_detail, 28);
        sViewsWithIds.put(R.id.concert_title_area, 29);
        sViewsWithIds.put(R.id.iv_concert_img, 30);
        sViewsWithIds.put(R.id.concert_title_inner_area, 31);
        sViewsWithIds.put(R.id.iv_actor_logo_img, 32);
        sViewsWithIds.put(R.id.tv_actor_nm, 33);
        sViewsWithIds.put(R.id.tv_concert_title, 34);
        sViewsWithIds.put(R.id.tv_concert_concept, 35);
        sViewsWithIds.put(R.id.start_area, 36);
        sViewsWithIds.put(R.id.start_date_area, 37);
        sViewsWithIds.put(R.id.open_date_card, 38);
        sViewsWithIds.put(R.id.tv_date_title, 39);
        sViewsWithIds.put(R.id.tv_date_desc, 40);
        sViewsWithIds.put(R.id.add_calendar_button, 41);
        sViewsWithIds.put(R.id.test_play_button, 42);
        sViewsWithIds.put(R.id.tv_sell_date_title, 43);
        sViewsWithIds.put(R.id.tv_sell_date_desc, 44);
        sViewsWithIds.put(R.id.concert_status_area, 45);
        sViewsWithIds.put(R.id.concert_enter_area_spacer, 46);
        sViewsWithIds.put(R.id.concert_enter_area, 47);
        sViewsWithIds.put(R.id.cl_count_down, 48);
        sViewsWithIds.put(R.id.tv_hours, 49);
        sViewsWithIds.put(R.id.tv_min, 50);
        sViewsWithIds.put(R.id.tv_sec, 51);
        sViewsWithIds.put(R.id.status_icon, 52);
        sViewsWithIds.put(R.id.tv_enter_concert, 53);
        sViewsWithIds.put(R.id.certified_complete_icon, 54);
        sViewsWithIds.put(R.id.certified_complete_tv, 55);
        sViewsWithIds.put(R.id.bt_enter_concert, 56);
        sViewsWithIds.put(R.id.chat_area, 57);
        sViewsWithIds.put(R.id.comment_label, 58);
        sViewsWithIds.put(R.id.comment_list, 59);
        sViewsWithIds.put(R.id.comment_list_bottom, 60);
        sViewsWithIds.put(R.id.notice_left, 61);
        sViewsWithIds.put(R.id.notice_card, 62);
        sViewsWithIds.put(R.id.notice_dailog, 63);
        sViewsWithIds.put(R.id.scroll_down_btn, 64);
        sViewsWithIds.put(R.id.selected_sticker, 65);
        sViewsWithIds.put(R.id.animated_sticker, 66);
        sViewsWithIds.put(R.id.selected_close_button, 67);
        sViewsWithIds.put(R.id.divider44, 68);
        sViewsWithIds.put(R.id.chat_input_layout, 69);
        sViewsWithIds.put(R.id.chat_input, 70);
        sViewsWithIds.put(R.id.sticker_button, 71);
        sViewsWithIds.put(R.id.chat_send_button, 72);
        sViewsWithIds.put(R.id.sub_info_area, 73);
        sViewsWithIds.put(R.id.rv_video_list, 74);
        sViewsWithIds.put(R.id.detail_card, 75);
        sViewsWithIds.put(R.id.tv_concert_synopsis, 76);
        sViewsWithIds.put(R.id.ll_list_detail, 77);
        sViewsWithIds.put(R.id.tv_concert_type, 78);
        sViewsWithIds.put(R.id.tv_concert_shape, 79);
        sViewsWithIds.put(R.id.tv_concert_support_language, 80);
        sViewsWithIds.put(R.id.tv_concert_video_quality, 81);
        sViewsWithIds.put(R.id.tv_etc_info, 82);
        sViewsWithIds.put(R.id.ll_view_detail, 83);
        sViewsWithIds.put(R.id.tv_list_detail, 84);
        sViewsWithIds.put(R.id.iv_list_detail, 85);
        sViewsWithIds.put(R.id.chat_area2, 86);
        sViewsWithIds.put(R.id.comment_label2, 87);
        sViewsWithIds.put(R.id.comment_list2, 88);
        sViewsWithIds.put(R.id.comment_list2_bottom, 89);
        sViewsWithIds.put(R.id.notice_left2, 90);
        sViewsWithIds.put(R.id.notice_card2, 91);
        sViewsWithIds.put(R.id.notice_dailog2, 92);
        sViewsWithIds.put(R.id.scroll_down_btn2, 93);
        sViewsWithIds.put(R.id.selected_sticker2, 94);
        sViewsWithIds.put(R.id.animated_sticker2, 95);
        sViewsWithIds.put(R.id.selected_close_button2, 96);
        sViewsWithIds.put(R.id.divider4, 97);
        sViewsWithIds.put(R.id.chat_input_layout2, 98);
        sViewsWithIds.put(R.id.chat_input2, 99);
        sViewsWithIds.put(R.id.sticker_button2, 100);
        sViewsWithIds.put(R.id.chat_send_button2, 101);
        // header_view takes slot 102, the highest index, which is why the public constructor asks
        // mapBindings for 103 slots.
        sViewsWithIds.put(R.id.header_view, 102);
    }
    /**
     * The six mboundView fields hold views at slots 3, 5, 7, 16, 18 and 20 that executeBindings
     * writes to. They are kept here rather than passed to super.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Entry point used when the layout is inflated: it resolves every view once into an array and
     * then hands that array to the private constructor.
     */
    public ConcertDetailPageActivityByLoggedBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 103 is the array size, one slot for each index from 0 to 102; a view mapped to an index
        // at or above this size would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 103, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes it to super in the order super expects. A slot
     * cast to the wrong type fails here with a ClassCastException during inflation.
     */
    private ConcertDetailPageActivityByLoggedBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable ids this binding tracks, matching the cases 0 to
        // 8 in onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 9
            , (android.widget.ImageButton) bindings[41]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[95]
            , (android.widget.Button) bindings[56]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[86]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (android.widget.EditText) bindings[70]
            , (android.widget.EditText) bindings[99]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[98]
            , (com.dalnoro.apps.view.CheckableImageView) bindings[72]
            , (com.dalnoro.apps.view.CheckableImageView) bindings[101]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[87]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[88]
            , (android.view.View) bindings[89]
            , (android.view.View) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.view.View) bindings[46]
            , (com.google.android.material.card.MaterialCardView) bindings[45]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.card.MaterialCardView) bindings[75]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[97]
            , (android.view.View) bindings[68]
            , (android.view.View) bindings[23]
            , (com.dalnoro.apps.view.HeaderView) bindings[102]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[83]
            , null
            , (com.google.android.material.card.MaterialCardView) bindings[62]
            , (com.google.android.material.card.MaterialCardView) bindings[91]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[21]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[92]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[90]
            , (com.google.android.material.card.MaterialCardView) bindings[38]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[74]
            , (android.widget.ImageButton) bindings[64]
            , (android.widget.ImageButton) bindings[93]
            , (android.widget.ImageButton) bindings[67]
            , (android.widget.ImageButton) bindings[96]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[94]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[25]
            , (com.dalnoro.apps.view.CheckableImageView) bindings[71]
            , (com.dalnoro.apps.view.CheckableImageView) bindings[100]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[73]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            );
        // After super has stored its typed references, the tag on each view that executeBindings
        // writes to is cleared. The six private views are assigned and cleared in the same way
        // below.
        this.chatCard.setTag(null);
        this.chatCard2.setTag(null);
        this.detailPage.setTag(null);
        this.divider3.setTag(null);
        this.divider5.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.noticeCl.setTag(null);
        this.noticeCl2.setTag(null);
        this.noticeClose.setTag(null);
        this.noticeClose2.setTag(null);
        this.refreshLayout.setTag(null);
        this.selectedStickerLayout.setTag(null);
        this.selectedStickerLayout2.setTag(null);
        this.stickerBackButton.setTag(null);
        this.stickerBackButton2.setTag(null);
        this.stickerEmpty.setTag(null);
        this.stickerList.setTag(null);
        this.stickerList2.setTag(null);
        this.stickerTitle.setTag(null);
        this.stickerTitle2.setTag(null);
        this.toggleChatFull.setTag(null);
        this.toggleChatFull2.setTag(null);
        // setRootTag links this binding object to the root view so it can be looked up from the
        // view later.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first binding pass can safely touch all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x400 is part of every block
                // mask in executeBindings, so all blocks run on the next pass whatever other bits
                // were pending.
                mDirtyFlags = 1024L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next pass cost one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // seen.
        synchronized(this) {
            // Any set bit, including the initial all-ones value before the constructor finishes,
            // counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * BR.viewModel is the only variable id handled here. Any other id leaves the binding
     * unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the caller passes an object that is not a
            // ConcertPageViewModel; null is accepted and later makes every observed value read as
            // null or false.
            setViewModel((com.dalnoro.apps.data.viewmodel.ConcertPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalnoro.apps.data.viewmodel.ConcertPageViewModel ViewModel) {
        // The reference is stored before the dirty bit is raised, so a pass triggered by the bit
        // sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is included in every field block mask, so a new or null model re-reads and
            // re-registers all observed fields on the next pass.
            mDirtyFlags |= 0x200L;
        }
        // Lets observers of this binding's own properties know the viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules the rebind that will consume bit 0x200.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for the observable that fired, so
        // each case here must match the id used when that observable was registered; a mismatch
        // would mark the wrong bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoticeCountDown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                // Id 1 is routed to the loading layout handler, which marks bit 0x2.
                return onChangeLoadingLayout((com.dalnoro.apps.databinding.ItemProgressLoadingBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsCommentEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsChatFullScreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsStickerListEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsNoticeVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsSoftKeyboardOpened((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelNoticeMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelStickerState((androidx.databinding.ObservableField<com.dalnoro.apps.data.viewmodel.StickerState>) object, fieldId);
        }
        // An id outside 0 to 8 is not one this binding registered, so nothing is marked and false
        // tells the caller no rebind is needed.
        return false;
    }
    /**
     * Handles id 0: noticeCountDown drives the text of noticeClose and noticeClose2.
     */
    private boolean onChangeViewModelNoticeCountDown(androidx.databinding.ObservableField<java.lang.String> ViewModelNoticeCountDown, int fieldId) {
        // ObservableField reports a set through BR._all, so only that id counts as a change; any
        // other field id returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 together with 0x200 and 0x400 forms the 0x601 mask that re-reads the
                    // countdown.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 1 for the included loading layout by marking bit 0x2 when it reports BR._all.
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
     * Handles id 2: isCommentEmpty decides whether mboundView5 and mboundView18 are VISIBLE or
     * GONE, through bit 0x4 in mask 0x604.
     */
    private boolean onChangeViewModelIsCommentEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCommentEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 3: isChatFullScreen drives card margins, top margins, page background, toggle
     * icons and nested scrolling, through bit 0x8 in mask 0x608.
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
     * Handles id 4: isStickerListEmpty is only consulted while the sticker list is visible,
     * through bit 0x10 in mask 0x750.
     */
    private boolean onChangeViewModelIsStickerListEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsStickerListEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 5: isNoticeVisible shows or hides noticeCl and noticeCl2, through bit 0x20 in
     * mask 0x620.
     */
    private boolean onChangeViewModelIsNoticeVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNoticeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 6: isSoftKeyboardOpened gates the sticker title, list, dividers, back buttons and
     * empty view, through bit 0x40 in masks 0x740 and 0x750.
     */
    private boolean onChangeViewModelIsSoftKeyboardOpened(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSoftKeyboardOpened, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 7: noticeMessage is the text of mboundView7 and mboundView20, through bit 0x80 in
     * mask 0x680.
     */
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
     * Handles id 8: stickerState selects which sticker views show, through bit 0x100 in masks
     * 0x700, 0x740 and 0x750.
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
     * Runs on the rebind request. It computes each value only when a bit in its mask is dirty,
     * then applies each group of views under the same mask, so a view is never written with a
     * value that was left at its default.
     */
    @Override
    protected void executeBindings() {
        // dirtyFlags is a local copy. The derived bits ORed into it below never reach mDirtyFlags
        // and live only for this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // this pass runs sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses the same model even if setViewModel is called
        // meanwhile.
        com.dalnoro.apps.data.viewmodel.ConcertPageViewModel viewModel = mViewModel;
        java.lang.String viewModelNoticeCountDownGet = null;
        java.lang.String viewModelNoticeMessageGet = null;
        // These defaults are only applied to views when the matching mask is dirty, in which case
        // the value was computed first.
        int viewModelIsCommentEmptyVIEWVISIBLEVIEWGONE = 0;
        boolean viewModelIsNoticeVisibleGet = false;
        boolean booleanViewModelIsChatFullScreenGetBoolean = false;
        float chatCardMarginHorizontal = 0;
        float chatCardMarginBottom = 0;
        float chatCard2MarginHorizontal = 0;
        float chatCard2MarginBottom = 0;
        float mboundView3MarginTop = 0;
        float mboundView16MarginTop = 0;
        int detailPageBackgroundColor = 0;
        android.graphics.drawable.Drawable toggleChatFullDrawable = null;
        android.graphics.drawable.Drawable toggleChatFull2Drawable = null;
        boolean booleanViewModelIsSoftKeyboardOpenedGetBoolean = false;
        androidx.databinding.ObservableField<com.dalnoro.apps.data.viewmodel.StickerState> viewModelStickerState = null;
        com.dalnoro.apps.data.viewmodel.StickerState viewModelStickerStateGet = null;
        boolean viewModelStickerStateGetSTICKERSTATESELECTED = false;
        boolean stickerTitleVisible = false;
        boolean viewModelStickerStateGetSTICKERSTATEITEM = false;
        boolean stickerListVisible = false;
        boolean stickerEmptyVisible = false;
        // Starts true because a sticker state of ITEM keeps this value; the steps below only turn
        // it false or copy the SELECTED result.
        boolean stickerBackButtonVisible = true;

        // 0x7fd covers every field bit, the model bit and the invalidate bit, leaving out only
        // 0x2, so a change from the loading layout alone skips all field reads.
        if ((dirtyFlags & 0x7fdL) != 0) {

            // Runs when the countdown field fired, the model changed or all was invalidated.
            if ((dirtyFlags & 0x601L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelNoticeCountDown = null;
                    if (viewModel != null) {
                        // read viewModel.noticeCountDown
                        viewModelNoticeCountDown = viewModel.getNoticeCountDown();
                    }
                    // Registers under id 0 the observable now held by the model, replacing any
                    // earlier one; passing null drops the old listener when the model or field is
                    // absent.
                    updateRegistration(0, viewModelNoticeCountDown);

                    // With no field the text stays null, which clears the two countdown views.
                    if (viewModelNoticeCountDown != null) {
                        // read viewModel.noticeCountDown.get()
                        viewModelNoticeCountDownGet = viewModelNoticeCountDown.get();
                    }
            }
            // Comment-empty block; a missing model or field unboxes to false, so both views end up
            // GONE.
            if ((dirtyFlags & 0x604L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCommentEmpty = null;
                    if (viewModel != null) {
                        // read viewModel.isCommentEmpty
                        viewModelIsCommentEmpty = viewModel.isCommentEmpty();
                    }
                    // Id 2 must match the case that calls onChangeViewModelIsCommentEmpty.
                    updateRegistration(2, viewModelIsCommentEmpty);

                    // read viewModel.isCommentEmpty.get()
                    boolean viewModelIsCommentEmptyGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCommentEmpty != null ? viewModelIsCommentEmpty.get() : null);
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelIsCommentEmptyGetBoolean) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read VISIBLE : GONE
                    viewModelIsCommentEmptyVIEWVISIBLEVIEWGONE = ((viewModelIsCommentEmptyGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Full-screen block. Every value below is picked by the same boolean: true selects the
            // _full dimensions, a black background and arrow_down_right_and, while false selects
            // the normal margins, transparent and shrink_arrow. The inverted boolean enables
            // nested scrolling only when not full screen.
            if ((dirtyFlags & 0x608L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsChatFullScreen = null;
                    if (viewModel != null) {
                        // read viewModel.isChatFullScreen
                        viewModelIsChatFullScreen = viewModel.isChatFullScreen();
                    }
                    // Id 3 re-registers isChatFullScreen; a null model reads as false, which gives
                    // the normal layout.
                    updateRegistration(3, viewModelIsChatFullScreen);

                    // read viewModel.isChatFullScreen.get()
                    boolean viewModelIsChatFullScreenGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChatFullScreen != null ? viewModelIsChatFullScreen.get() : null);
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelIsChatFullScreenGetBoolean) {
                            dirtyFlags |= 1378705821696L;
                    }
                    else {
                            dirtyFlags |= 689352910848L;
                    }
                }
                    // read viewModel.isChatFullScreen.get() ? @dimen/detail_chat_marin_full : @dimen/detail_chat_marin
                    chatCard2MarginHorizontal = ((viewModelIsChatFullScreenGetBoolean) ? (chatCard2.getResources().getDimension(R.dimen.detail_chat_marin_full)) : (chatCard2.getResources().getDimension(R.dimen.detail_chat_marin)));
                    // read viewModel.isChatFullScreen.get() ? @dimen/detail_chat_marin_full : @dimen/detail_chat_marin_bottom
                    chatCardMarginBottom = ((viewModelIsChatFullScreenGetBoolean) ? (chatCard.getResources().getDimension(R.dimen.detail_chat_marin_full)) : (chatCard.getResources().getDimension(R.dimen.detail_chat_marin_bottom)));
                    // read !viewModel.isChatFullScreen.get()
                    booleanViewModelIsChatFullScreenGetBoolean = !viewModelIsChatFullScreenGetBoolean;
                    // read viewModel.isChatFullScreen.get() ? @dimen/detail_chat_area_marin_top_full : @dimen/detail_chat_area_marin_top
                    mboundView3MarginTop = ((viewModelIsChatFullScreenGetBoolean) ? (mboundView3.getResources().getDimension(R.dimen.detail_chat_area_marin_top_full)) : (mboundView3.getResources().getDimension(R.dimen.detail_chat_area_marin_top)));
                    // read viewModel.isChatFullScreen.get() ? @color/black : @android:color/transparent
                    detailPageBackgroundColor = getColorFromResource(detailPage, (viewModelIsChatFullScreenGetBoolean) ? (R.color.black) : (android.R.color.transparent));
                    // read viewModel.isChatFullScreen.get() ? @dimen/detail_chat_area_marin_top_full : @dimen/detail_chat_area_marin_top
                    mboundView16MarginTop = ((viewModelIsChatFullScreenGetBoolean) ? (mboundView16.getResources().getDimension(R.dimen.detail_chat_area_marin_top_full)) : (mboundView16.getResources().getDimension(R.dimen.detail_chat_area_marin_top)));
                    // read viewModel.isChatFullScreen.get() ? @drawable/arrow_down_right_and : @drawable/shrink_arrow
                    toggleChatFull2Drawable = ((viewModelIsChatFullScreenGetBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleChatFull2.getContext(), R.drawable.arrow_down_right_and)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleChatFull2.getContext(), R.drawable.shrink_arrow)));
                    // read viewModel.isChatFullScreen.get() ? @dimen/detail_chat_marin_full : @dimen/detail_chat_marin
                    chatCardMarginHorizontal = ((viewModelIsChatFullScreenGetBoolean) ? (chatCard.getResources().getDimension(R.dimen.detail_chat_marin_full)) : (chatCard.getResources().getDimension(R.dimen.detail_chat_marin)));
                    // read viewModel.isChatFullScreen.get() ? @dimen/detail_chat_marin_full : @dimen/detail_chat_marin_bottom
                    chatCard2MarginBottom = ((viewModelIsChatFullScreenGetBoolean) ? (chatCard2.getResources().getDimension(R.dimen.detail_chat_marin_full)) : (chatCard2.getResources().getDimension(R.dimen.detail_chat_marin_bottom)));
                    // read viewModel.isChatFullScreen.get() ? @drawable/arrow_down_right_and : @drawable/shrink_arrow
                    toggleChatFullDrawable = ((viewModelIsChatFullScreenGetBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleChatFull.getContext(), R.drawable.arrow_down_right_and)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleChatFull.getContext(), R.drawable.shrink_arrow)));
            }
            // Notice visibility block; null unboxes to false, so the notice containers are hidden
            // without a model.
            if ((dirtyFlags & 0x620L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNoticeVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isNoticeVisible
                        viewModelIsNoticeVisible = viewModel.isNoticeVisible();
                    }
                    // Id 5 must match the case for isNoticeVisible.
                    updateRegistration(5, viewModelIsNoticeVisible);

                    // read viewModel.isNoticeVisible.get()
                    viewModelIsNoticeVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoticeVisible != null ? viewModelIsNoticeVisible.get() : null);
            }
            // Keyboard block. The value stored is the inverse, true when the keyboard is closed,
            // because every sticker view below is only shown with the keyboard closed. Mask 0x750
            // also includes bit 0x10 so an empty-list change re-runs this gate.
            if ((dirtyFlags & 0x750L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSoftKeyboardOpened = null;
                    if (viewModel != null) {
                        // read viewModel.isSoftKeyboardOpened
                        viewModelIsSoftKeyboardOpened = viewModel.isSoftKeyboardOpened();
                    }
                    // Id 6 re-registers isSoftKeyboardOpened; a null field unboxes to false, so
                    // the stored value is true and the keyboard counts as closed.
                    updateRegistration(6, viewModelIsSoftKeyboardOpened);

                    // read !viewModel.isSoftKeyboardOpened.get()
                    booleanViewModelIsSoftKeyboardOpenedGetBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSoftKeyboardOpened != null ? viewModelIsSoftKeyboardOpened.get() : null);
                // For the 0x740 group, keyboard closed sets the local bits 0x10000000, which
                // enables the title check, and 0x4000000, which enables the ITEM check; keyboard
                // open sets other bits that none of the checks below test.
                if((dirtyFlags & 0x740L) != 0) {
                    if(booleanViewModelIsSoftKeyboardOpenedGetBoolean) {
                            dirtyFlags |= 0x14000000L;
                    }
                    else {
                            dirtyFlags |= 0xa000000L;
                    }
                }
                // For the 0x750 group, keyboard closed sets 0x40000000, which enables the list
                // check below; keyboard open sets 0x20000000, which nothing below tests.
                if((dirtyFlags & 0x750L) != 0) {
                    if(booleanViewModelIsSoftKeyboardOpenedGetBoolean) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            // Notice message block; with no field the text stays null and both message views are
            // cleared.
            if ((dirtyFlags & 0x680L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelNoticeMessage = null;
                    if (viewModel != null) {
                        // read viewModel.noticeMessage
                        viewModelNoticeMessage = viewModel.getNoticeMessage();
                    }
                    // Id 7 must match the case for noticeMessage.
                    updateRegistration(7, viewModelNoticeMessage);

                    if (viewModelNoticeMessage != null) {
                        // read viewModel.noticeMessage.get()
                        viewModelNoticeMessageGet = viewModelNoticeMessage.get();
                    }
            }
            // Sticker state block; the SELECTED test here does not depend on the keyboard, so the
            // selected-sticker layouts follow the state alone.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stickerState
                        viewModelStickerState = viewModel.getStickerState();
                    }
                    // Id 8 re-registers stickerState; a null state compares unequal to every
                    // constant, so SELECTED is false.
                    updateRegistration(8, viewModelStickerState);

                    // The state read here is kept in viewModelStickerStateGet and reused by the
                    // keyboard-gated checks below.
                    if (viewModelStickerState != null) {
                        // read viewModel.stickerState.get()
                        viewModelStickerStateGet = viewModelStickerState.get();
                    }

                    // read viewModel.stickerState.get() == StickerState.SELECTED
                    viewModelStickerStateGetSTICKERSTATESELECTED = viewModelStickerStateGet == com.dalnoro.apps.data.viewmodel.StickerState.SELECTED;
            }
        }

        // 0x54000000 is the union of 0x40000000, 0x10000000 and 0x4000000, so this block only runs
        // when the keyboard was found closed in a group whose mask was dirty.
        if ((dirtyFlags & 0x54000000L) != 0) {
            // Reads stickerState again, since this block can run when only the keyboard bit
            // changed and the sticker block above was skipped; with no model it falls back to the
            // local, which is then null.
            androidx.databinding.ObservableField<com.dalnoro.apps.data.viewmodel.StickerState> viewModelStickerState1 = viewModel != null ? viewModel.getStickerState() : viewModelStickerState;
            // Registering the same observable again under id 8 keeps a single listener for that
            // id.
            updateRegistration(8, viewModelStickerState1);
            if (viewModelStickerState1 != null) {
                // read viewModel.stickerState.get()
                viewModelStickerStateGet = viewModelStickerState1.get();
            }

            // read viewModel.stickerState.get() == StickerState.LIST
            stickerTitleVisible = (dirtyFlags & 0x10000000L) != 0 && viewModelStickerStateGet == com.dalnoro.apps.data.viewmodel.StickerState.LIST;
            // Only with bit 0x4000000 set. The ITEM result then picks 0x1000000000 when true,
            // which keeps the back button at its true default, or 0x800000000 when false, which
            // sends the decision to the SELECTED test below.
            if ((dirtyFlags & 0x4000000L) != 0) {
                // read viewModel.stickerState.get() == StickerState.ITEM
                viewModelStickerStateGetSTICKERSTATEITEM = viewModelStickerStateGet == com.dalnoro.apps.data.viewmodel.StickerState.ITEM;
                if(viewModelStickerStateGetSTICKERSTATEITEM) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            // The list shows for any state except IDLE; a null state also counts as not IDLE.
            if ((dirtyFlags & 0x40000000L) != 0) {
                // read viewModel.stickerState.get() != StickerState.IDLE
                stickerListVisible = viewModelStickerStateGet != com.dalnoro.apps.data.viewmodel.StickerState.IDLE;
            }
        }
        // the sticker title is only shown while the soft keyboard is closed
        if ((dirtyFlags & 0x740L) == 0 || !booleanViewModelIsSoftKeyboardOpenedGetBoolean) {
            // Example: keyboard open, so the stored inverse is false and the title is hidden even
            // when the state is LIST.
            stickerTitleVisible = false;
        }
        // 0x750 is the group mask for the list; outside it the list is forced hidden.
        if ((dirtyFlags & 0x750L) != 0) {
            // Keyboard open hides the list regardless of the state found above.
            if (!booleanViewModelIsSoftKeyboardOpenedGetBoolean) {
                stickerListVisible = false;
            }
            // The result is recorded as a local bit so the empty-list field is only read and
            // registered while the list is visible.
            if(stickerListVisible) {
                    dirtyFlags |= 0x400000000L;
            }
            else {
                    dirtyFlags |= 0x200000000L;
            }
        }
        else {
            // With none of the list inputs dirty the value is not reused, since the views are only
            // written under 0x740 or 0x750.
            stickerListVisible = false;
        }
        // Only while the list is visible is isStickerListEmpty registered under id 4. While the
        // list is hidden its listener is not renewed in this pass.
        if ((dirtyFlags & 0x400000000L) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsStickerListEmpty = null;
            if (viewModel != null) {
                // read viewModel.isStickerListEmpty
                viewModelIsStickerListEmpty = viewModel.isStickerListEmpty();
            }
            // Id 4 must match the case for isStickerListEmpty.
            updateRegistration(4, viewModelIsStickerListEmpty);

            // read viewModel.isStickerListEmpty.get()
            stickerEmptyVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStickerListEmpty != null ? viewModelIsStickerListEmpty.get() : null);
        }
        // Runs when the state was not ITEM, so the SELECTED test is repeated on the state read in
        // the keyboard-gated block, which may be newer than the one from the sticker block.
        if ((dirtyFlags & 0x800000000L) != 0) {
            viewModelStickerStateGetSTICKERSTATESELECTED = viewModelStickerStateGet == com.dalnoro.apps.data.viewmodel.StickerState.SELECTED;
        }
        // The empty view can only show on top of a visible list, so a hidden list or a clean group
        // forces it hidden.
        if ((dirtyFlags & 0x750L) == 0 || !stickerListVisible) {
            stickerEmptyVisible = false;
        }
        // the back button is shown for a single item or a selected sticker
        if ((dirtyFlags & 0x4000000L) != 0) {
            // When the state is ITEM the default true stands; otherwise the button shows only for
            // SELECTED. Example: a state of LIST with the keyboard closed gives false.
            if (!viewModelStickerStateGetSTICKERSTATEITEM) {
                stickerBackButtonVisible = viewModelStickerStateGetSTICKERSTATESELECTED;
            }
        }
        else {
            // Without the ITEM check bit, which is set only when the keyboard is closed, the
            // button is hidden.
            stickerBackButtonVisible = false;
        }
        if ((dirtyFlags & 0x740L) != 0) {
            // Repeats the keyboard gate so an open keyboard always hides the back buttons.
            if (!booleanViewModelIsSoftKeyboardOpenedGetBoolean) {
                stickerBackButtonVisible = false;
            }
        }
        else {
            // When none of the 0x740 inputs changed the value is not applied, because the back
            // buttons are only written under that mask.
            stickerBackButtonVisible = false;
        }

        // Applies the full-screen values to both chat cards, both chat area containers, the page
        // background, both toggle icons and the refresh layout.
        if ((dirtyFlags & 0x608L) != 0) {
            // Start and end margins share one value, so the card stays centred horizontally.
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginStart(this.chatCard, chatCardMarginHorizontal);
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginEnd(this.chatCard, chatCardMarginHorizontal);
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginBottom(this.chatCard, chatCardMarginBottom);
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginStart(this.chatCard2, chatCard2MarginHorizontal);
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginEnd(this.chatCard2, chatCard2MarginHorizontal);
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginBottom(this.chatCard2, chatCard2MarginBottom);
            // The colour is wrapped as a drawable because setBackground takes a Drawable;
            // transparent in normal mode lets the content behind the page show.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.detailPage, androidx.databinding.adapters.Converters.convertColorToDrawable(detailPageBackgroundColor));
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginTop(this.mboundView16, mboundView16MarginTop);
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginTop(this.mboundView3, mboundView3MarginTop);
            // The icon changes between arrow_down_right_and in full screen and shrink_arrow
            // otherwise.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toggleChatFull, toggleChatFullDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toggleChatFull2, toggleChatFull2Drawable);
            // setNestedScrollingEnabled exists on View only from API level 21, so older devices
            // skip this step.
            if(getBuildSdkInt() >= 21) {
                // Nested scrolling on the refresh layout is on in normal mode and off in full
                // screen.
                this.refreshLayout.setNestedScrollingEnabled(booleanViewModelIsChatFullScreenGetBoolean);
            }
        }
        // Sticker views tied to the keyboard and state. Both copies of the title, list and back
        // button, plus both dividers, get the same value, so the two chat areas always agree.
        if ((dirtyFlags & 0x740L) != 0) {
            // The dividers follow the list, appearing only while the sticker list is visible.
            this.divider3.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerListVisible));
            this.divider5.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerListVisible));
            // booleanToVisibility turns each boolean into a visibility constant for setVisibility.
            this.stickerBackButton.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerBackButtonVisible));
            this.stickerBackButton2.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerBackButtonVisible));
            this.stickerList.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerListVisible));
            this.stickerList2.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerListVisible));
            this.stickerTitle.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerTitleVisible));
            this.stickerTitle2.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerTitleVisible));
        }
        // These two views show when the comment list is empty and are GONE otherwise.
        if ((dirtyFlags & 0x604L) != 0) {
            this.mboundView18.setVisibility(viewModelIsCommentEmptyVIEWVISIBLEVIEWGONE);
            this.mboundView5.setVisibility(viewModelIsCommentEmptyVIEWVISIBLEVIEWGONE);
        }
        // The same message text goes to both notice message views.
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelNoticeMessageGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelNoticeMessageGet);
        }
        // Notice containers in both chat areas share the visibility from isNoticeVisible.
        if ((dirtyFlags & 0x620L) != 0) {
            this.noticeCl.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(viewModelIsNoticeVisibleGet));
            this.noticeCl2.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(viewModelIsNoticeVisibleGet));
        }
        // The close controls show the countdown text, so each countdown change rewrites both
        // labels.
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeClose, viewModelNoticeCountDownGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeClose2, viewModelNoticeCountDownGet);
        }
        // The selected-sticker layouts follow SELECTED without the keyboard gate used by the other
        // sticker views.
        if ((dirtyFlags & 0x700L) != 0) {
            this.selectedStickerLayout.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(viewModelStickerStateGetSTICKERSTATESELECTED));
            this.selectedStickerLayout2.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(viewModelStickerStateGetSTICKERSTATESELECTED));
        }
        // Written under 0x750 rather than 0x740 because the empty flag also depends on bit 0x10
        // from isStickerListEmpty; stickerEmpty has one copy here.
        if ((dirtyFlags & 0x750L) != 0) {
            this.stickerEmpty.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerEmptyVisible));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
