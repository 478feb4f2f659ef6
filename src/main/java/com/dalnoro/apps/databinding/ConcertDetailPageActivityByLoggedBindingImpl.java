/*
 * Binds the views of a concert detail screen to a ConcertPageViewModel. It finds the views in the
 * inflated layout, watches ten observable properties of the model, and on each pass sets
 * visibility, text, margins, background and drawables from their current values. setViewModel,
 * invalidateAll and onFieldChange only OR a bit into mDirtyFlags under a lock. The base class
 * later calls executeBindings, which takes and clears those bits and recomputes only the
 * expressions whose masks they hit. Most outputs feed two parallel sets of views (chatCard and
 * chatCard2, noticeCl and noticeCl2, stickerList and stickerList2) from the same expressions. The
 * included loading layout has its own binding, which this class invalidates, checks, passes the
 * lifecycle owner to, and executes after its own views.
 */
package com.dalnoro.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoro.apps.BR;
import com.dalnoro.apps.R;

/**
 * Holds one binding state per inflated root: the mViewModel reference, the mDirtyFlags bit set
 * declared at the bottom, and the view references passed to the superclass or kept in the
 * mboundView fields. Bits 0 to 9 of mDirtyFlags stand for the observed properties, in the order of
 * onFieldChange. Bit 10 stands for the view model reference and bit 11 for invalidateAll.
 * executeBindings also sets higher bits in a local copy to remember which way a condition went;
 * those never reach the stored field.
 */
public class ConcertDetailPageActivityByLoggedBindingImpl extends ConcertDetailPageActivityByLoggedBinding  {

    /**
     * Describes the single included layout: slot 27 of the bindings array receives the binding for
     * item_progress_loading, which sits inside the root at slot 0.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots in the bindings array, so views found by id land at 28 to 102,
     * after the tagged views in 0 to 26 and the include at 27.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 103 is the total number of slots, 0 to 102, and must equal the count passed to
        // mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(103);
        // Index 0 is the layout that holds the include; the three parallel arrays give the
        // include's tag name, its slot and its layout resource, so they must stay the same length.
        sIncludes.setIncludes(0, 
            new String[] {"item_progress_loading"},
            new int[] {27},
            new int[] {R.layout.item_progress_loading});
        // Every slot number here must match the index the private constructor casts. For example,
        // R.id.header_view maps to 102, and the constructor casts bindings[102] to HeaderView; a
        // mismatch would cast the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 28 is the first id-only slot, directly after the include at 27.
        sViewsWithIds.put(R.id.sv_page_main, 28);
        sViewsWithIds.put(R.id.ll_concert_detail, 29);
        sViewsWithIds.put(R.id.concert_title_area, 30);
        sViewsWithIds.put(R.id.iv_concert_img, 31);
        sViewsWithIds.put(R.id.iv_actor_logo_img, 32);
        sViewsWithIds.put(R.id.tv_actor_nm, 33);
        sViewsWithIds.put(R.id.tv_concert_title, 34);
        sViewsWithIds.put(R.id.tv_concert_concept, 35);
        sViewsWithIds.put(R.id.start_area, 36);
        sViewsWithIds.put(R.id.start_date_area, 37);
        sViewsWithIds.put(R.id.open_date_card, 38);
        sViewsWithIds.put(R.id.tv_date_title, 39);
        sViewsWithIds.put(R.id.tv_date_desc, 40);
        sViewsWithIds.put(R.id.test_play_button, 41);
        sViewsWithIds.put(R.id.add_calendar_button, 42);
        sViewsWithIds.put(R.id.tv_sell_date_title, 43);
        sViewsWithIds.put(R.id.tv_sell_date_desc, 44);
        sViewsWithIds.put(R.id.concert_enter_area_spacer, 45);
        sViewsWithIds.put(R.id.concert_status_area, 46);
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
        // Slots 57 to 72 hold the views of the first chat area, from its container down to its
        // send button.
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
        // Slots 86 to 101 mirror slots 57 to 72 in the same order, for the second chat area.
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
        sViewsWithIds.put(R.id.header_view, 102);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    /**
     * The mboundView fields keep views that carry bindings but are not passed to the superclass;
     * the number is the slot each came from, so mboundView18 is bindings[18]. mboundView18 and
     * mboundView5 take their visibility from isCommentEmpty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    /**
     * mboundView20 and mboundView7 both show the noticeMessage text.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * mboundView3 and mboundView16 get their top margin from isChatFullScreen.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * root must be the view inflated from this layout, because the tags, the include table and the
     * id map all describe that hierarchy.
     */
    public ConcertDetailPageActivityByLoggedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 103-slot array; the private constructor then
        // casts each slot to the type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 103, sIncludes, sViewsWithIds));
    }
    /**
     * The field initializer sets mDirtyFlags to all ones before this body runs, and the
     * invalidateAll call at the end replaces that with bit 11 alone.
     */
    private ConcertDetailPageActivityByLoggedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local field ids, 0 to 9, used by onFieldChange and by the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 10
            , (android.widget.ImageButton) bindings[42]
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
            , (android.view.View) bindings[45]
            , (com.google.android.material.card.MaterialCardView) bindings[46]
            , (android.widget.FrameLayout) bindings[30]
            , null
            , (com.google.android.material.card.MaterialCardView) bindings[75]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[97]
            , (android.view.View) bindings[68]
            , (android.view.View) bindings[23]
            , (com.dalnoro.apps.view.HeaderView) bindings[102]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[83]
            , (com.dalnoro.apps.databinding.ItemProgressLoadingBinding) bindings[27]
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
            , (androidx.core.widget.NestedScrollView) bindings[28]
            , (android.widget.ImageButton) bindings[41]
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
        // Only views from the tagged slots 0 to 26 have their tag reset to null once picked up;
        // views matched by id keep their tags.
        this.chatCard.setTag(null);
        this.chatCard2.setTag(null);
        this.detailPage.setTag(null);
        this.divider3.setTag(null);
        this.divider5.setTag(null);
        // Links the included loading binding to this one as its containing binding.
        setContainedBinding(this.loadingLayout);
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
        // Stores this binding as the root view's tag, which is how a binding is later found from
        // its view.
        setRootTag(root);
        // Schedules the first pass. With no model set yet, every property reads as null or false:
        // the loading layout is GONE, notices and stickers are hidden, and the chat cards get
        // their non-full-screen margins.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and of the loading child, then asks for a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because bit 11 alone passes every
                // stored-bit test in executeBindings (0xffb, 0xc01, 0xe80, 0xea0 and the rest).
                mDirtyFlags = 0x800L;
        }
        loadingLayout.invalidateAll();
        // requestRebind only schedules the pass; the views change later, when executeBindings
        // runs.
        requestRebind();
    }

    /**
     * Bits stay set until the start of the next executeBindings, so this reports true from any
     * change until that pass has taken the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the loading child counts too, since this binding's pass is what runs the
        // child through executeBindingsOn.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false and leaves state
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException for a non-null object of another type; null is
            // accepted and clears the model.
            setViewModel((com.dalnoro.apps.data.viewmodel.ConcertPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 10 is in the mask of every property, so a new model, or null, makes the next pass
     * re-read and re-register all observed properties from it.
     */
    @Override
    public void setViewModel(@Nullable com.dalnoro.apps.data.viewmodel.ConcertPageViewModel ViewModel) {
        // The model is stored before the bit is set under the lock, so a pass that takes the bit
        // also reads the new reference.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners on this binding's own viewModel property; this is separate from
        // rebinding the views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The isLoading LiveData is only observed while a lifecycle owner is set. The owner is handed
     * to the loading child as well, because that binding keeps its own.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
     * executeBindings, so these case numbers must stay in step with those calls and with the flag
     * bits. A true result makes the base class schedule a rebind; unknown ids return false.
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
                return onChangeViewModelIsStickerListEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsNoticeVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsSoftKeyboardOpened((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelNoticeMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelStickerState((androidx.databinding.ObservableField<com.dalnoro.apps.data.viewmodel.StickerState>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper sets the flag bit equal to 1 shifted by its local field id. Only
     * BR._all is treated as a change; other property ids are ignored and return false, so no
     * rebind is scheduled.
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
    /**
     * A LiveData change is reported with BR._all as its field id, so every isLoading update sets
     * bit 1.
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
     * Bit 2 is left out of the 0xffb mask in executeBindings, so a change here recomputes no
     * expression of this binding. The pass it triggers still ends by running the child through
     * executeBindingsOn.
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
    private boolean onChangeViewModelIsStickerListEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsStickerListEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoticeVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNoticeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSoftKeyboardOpened(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSoftKeyboardOpened, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoticeMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelNoticeMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStickerState(androidx.databinding.ObservableField<com.dalnoro.apps.data.viewmodel.StickerState> ViewModelStickerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once. When it is null, every getter below is skipped, so each property
        // stays null and each unboxed flag reads false.
        com.dalnoro.apps.data.viewmodel.ConcertPageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelNoticeCountDown = null;
        java.lang.String viewModelNoticeCountDownGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCommentEmpty = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCommentEmptyGet = false;
        int viewModelIsCommentEmptyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsChatFullScreen = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreenGet = false;
        float chatCardMarginHorizontal = 0;
        float chatCardMarginBottom = 0;
        float chatCard2MarginHorizontal = 0;
        float chatCard2MarginBottom = 0;
        float mboundView3MarginTop = 0;
        float mboundView16MarginTop = 0;
        int detailPageBackgroundColor = 0;
        android.graphics.drawable.Drawable toggleChatFullDrawable = null;
        android.graphics.drawable.Drawable toggleChatFull2Drawable = null;
        boolean viewModelIsChatFullScreenNot = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNoticeVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoticeVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSoftKeyboardOpened = null;
        boolean viewModelIsSoftKeyboardOpenedNot = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelNoticeMessage = null;
        java.lang.String viewModelNoticeMessageGet = null;
        androidx.databinding.ObservableField<com.dalnoro.apps.data.viewmodel.StickerState> viewModelStickerState = null;
        com.dalnoro.apps.data.viewmodel.StickerState viewModelStickerStateGet = null;
        boolean viewModelStickerStateIsSelected = false;
        boolean stickerTitleVisible = false;
        boolean viewModelStickerStateIsItem = false;
        boolean stickerListVisible = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsStickerListEmpty = null;
        boolean stickerEmptyVisible = false;
        boolean stickerBackButtonVisible = false;

        // 0xffb covers bits 0 to 11 except bit 2, so this block is skipped when only the loading
        // child changed.
        if ((dirtyFlags & 0xffbL) != 0) {


            // Each property mask is 0xc00 plus the property's own bit. For example, 0xc01 fires on
            // a noticeCountDown change, a new model (bit 10) or invalidateAll (bit 11).
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noticeCountDown
                        viewModelNoticeCountDown = viewModel.getNoticeCountDown();
                    }
                    // Re-registering with the field just read moves the slot 0 listener onto it;
                    // with no model, null is passed and the earlier listener for that slot is
                    // dropped.
                    updateRegistration(0, viewModelNoticeCountDown);


                    if (viewModelNoticeCountDown != null) {
                        // read viewModel.noticeCountDown.get()
                        viewModelNoticeCountDownGet = viewModelNoticeCountDown.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // LiveData uses its own registration call because it is observed against the
                    // lifecycle owner rather than through a property callback.
                    updateLiveDataRegistration(1, viewModelIsLoading);


                    // safeUnbox turns null into false. A missing model, a null LiveData or an
                    // unset value all lead to GONE for the loading layout.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                // The branch is recorded as an extra bit in the local copy only, bit 27 for true
                // and bit 26 for false; mDirtyFlags was already cleared above.
                if((dirtyFlags & 0xc02L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // True shows mboundView18 and mboundView5 with VISIBLE; false or null hides them with
            // GONE, so they take no space.
            if ((dirtyFlags & 0xc08L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isCommentEmpty
                        viewModelIsCommentEmpty = viewModel.isCommentEmpty();
                    }
                    updateRegistration(3, viewModelIsCommentEmpty);


                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsCommentEmptyGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCommentEmpty != null ? viewModelIsCommentEmpty.get() : null);
                if((dirtyFlags & 0xc08L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCommentEmptyGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCommentEmpty.get()) ? View.VISIBLE : View.GONE
                    viewModelIsCommentEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsCommentEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isChatFullScreen
                        viewModelIsChatFullScreen = viewModel.isChatFullScreen();
                    }
                    updateRegistration(4, viewModelIsChatFullScreen);


                    // One boolean drives ten values. When true: both chat cards use
                    // detail_chat_marin_full on start, end and bottom; mboundView3 and
                    // mboundView16 use the _full top margin; the page background turns black; both
                    // toggles show arrow_down_right_and; and nested scrolling is turned off. When
                    // false: detail_chat_marin on the sides, detail_chat_marin_bottom at the
                    // bottom, the plain top margin, a transparent background, shrink_arrow, and
                    // nested scrolling on.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreenGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChatFullScreen != null ? viewModelIsChatFullScreen.get() : null);
                if((dirtyFlags & 0xc10L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreenGet) {
                            dirtyFlags |= 0xa0800000000L;
                    }
                    else {
                            dirtyFlags |= 0x50400000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isChatFullScreen.get()) ? chatCard2.getResources().getDimension(R.dimen.detail_chat_marin_full) : chatCard2.getResources().getDimension(R.dimen.detail_chat_marin)
                    chatCard2MarginHorizontal = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreenGet) ? (chatCard2.getResources().getDimension(R.dimen.detail_chat_marin_full)) : (chatCard2.getResources().getDimension(R.dimen.detail_chat_marin)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isChatFullScreen.get()) ? chatCard.getResources().getDimension(R.dimen.detail_chat_marin_full) : chatCard.getResources().getDimension(R.dimen.detail_chat_marin_bottom)
                    chatCardMarginBottom = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreenGet) ? (chatCard.getResources().getDimension(R.dimen.detail_chat_marin_full)) : (chatCard.getResources().getDimension(R.dimen.detail_chat_marin_bottom)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isChatFullScreen.get()) ? mboundView3.getResources().getDimension(R.dimen.detail_chat_area_marin_top_full) : mboundView3.getResources().getDimension(R.dimen.detail_chat_area_marin_top)
                    mboundView3MarginTop = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreenGet) ? (mboundView3.getResources().getDimension(R.dimen.detail_chat_area_marin_top_full)) : (mboundView3.getResources().getDimension(R.dimen.detail_chat_area_marin_top)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isChatFullScreen.get()) ? R.color.black : android.R.color.transparent
                    detailPageBackgroundColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreenGet) ? (getColorFromResource(detailPage, R.color.black)) : (getColorFromResource(detailPage, android.R.color.transparent)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isChatFullScreen.get()) ? mboundView16.getResources().getDimension(R.dimen.detail_chat_area_marin_top_full) : mboundView16.getResources().getDimension(R.dimen.detail_chat_area_marin_top)
                    mboundView16MarginTop = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreenGet) ? (mboundView16.getResources().getDimension(R.dimen.detail_chat_area_marin_top_full)) : (mboundView16.getResources().getDimension(R.dimen.detail_chat_area_marin_top)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isChatFullScreen.get()) ? R.drawable.arrow_down_right_and : R.drawable.shrink_arrow
                    toggleChatFull2Drawable = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreenGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleChatFull2.getContext(), R.drawable.arrow_down_right_and)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleChatFull2.getContext(), R.drawable.shrink_arrow)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isChatFullScreen.get()) ? chatCard.getResources().getDimension(R.dimen.detail_chat_marin_full) : chatCard.getResources().getDimension(R.dimen.detail_chat_marin)
                    chatCardMarginHorizontal = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreenGet) ? (chatCard.getResources().getDimension(R.dimen.detail_chat_marin_full)) : (chatCard.getResources().getDimension(R.dimen.detail_chat_marin)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isChatFullScreen.get()) ? chatCard2.getResources().getDimension(R.dimen.detail_chat_marin_full) : chatCard2.getResources().getDimension(R.dimen.detail_chat_marin_bottom)
                    chatCard2MarginBottom = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreenGet) ? (chatCard2.getResources().getDimension(R.dimen.detail_chat_marin_full)) : (chatCard2.getResources().getDimension(R.dimen.detail_chat_marin_bottom)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isChatFullScreen.get()) ? R.drawable.arrow_down_right_and : R.drawable.shrink_arrow
                    toggleChatFullDrawable = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreenGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleChatFull.getContext(), R.drawable.arrow_down_right_and)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleChatFull.getContext(), R.drawable.shrink_arrow)));
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isChatFullScreen.get())
                    viewModelIsChatFullScreenNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsChatFullScreenGet;
            }
            // noticeCl and noticeCl2 follow this flag, and null counts as hidden.
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isNoticeVisible
                        viewModelIsNoticeVisible = viewModel.isNoticeVisible();
                    }
                    updateRegistration(6, viewModelIsNoticeVisible);


                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoticeVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoticeVisible != null ? viewModelIsNoticeVisible.get() : null);
            }
            // 0xea0 adds bits 5 (isStickerListEmpty), 7 (keyboard) and 9 (stickerState) to bits 10
            // and 11, because every sticker visibility below depends on whether the soft keyboard
            // is open.
            if ((dirtyFlags & 0xea0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSoftKeyboardOpened
                        viewModelIsSoftKeyboardOpened = viewModel.isSoftKeyboardOpened();
                    }
                    updateRegistration(7, viewModelIsSoftKeyboardOpened);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSoftKeyboardOpened.get())
                    viewModelIsSoftKeyboardOpenedNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSoftKeyboardOpened != null ? viewModelIsSoftKeyboardOpened.get() : null);
                // 0xe80 governs the title, list, dividers and back buttons. With the keyboard
                // closed it sets bits 29 and 31, which later enable the ITEM and LIST tests; with
                // the keyboard open it sets bits 28 and 30 instead.
                if((dirtyFlags & 0xe80L) != 0) {
                    if(viewModelIsSoftKeyboardOpenedNot) {
                            dirtyFlags |= 0xa0000000L;
                    }
                    else {
                            dirtyFlags |= 0x50000000L;
                    }
                }
                // 0xea0 also fires when only isStickerListEmpty changed. With the keyboard closed
                // it sets bit 33, so the list value that stickerEmpty needs is recomputed without
                // touching the title or back buttons.
                if((dirtyFlags & 0xea0L) != 0) {
                    if(viewModelIsSoftKeyboardOpenedNot) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            // The message text goes to mboundView20 and mboundView7; a null field or a missing
            // model sets null text.
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noticeMessage
                        viewModelNoticeMessage = viewModel.getNoticeMessage();
                    }
                    updateRegistration(8, viewModelNoticeMessage);


                    if (viewModelNoticeMessage != null) {
                        // read viewModel.noticeMessage.get()
                        viewModelNoticeMessageGet = viewModelNoticeMessage.get();
                    }
            }
            // Only the SELECTED test is made here, for selectedStickerLayout. The LIST, ITEM and
            // IDLE tests wait below until the keyboard bits are known.
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.stickerState
                        viewModelStickerState = viewModel.getStickerState();
                    }
                    updateRegistration(9, viewModelStickerState);


                    if (viewModelStickerState != null) {
                        // read viewModel.stickerState.get()
                        viewModelStickerStateGet = viewModelStickerState.get();
                    }


                    // read viewModel.stickerState.get() == StickerState.SELECTED
                    viewModelStickerStateIsSelected = (viewModelStickerStateGet) == (com.dalnoro.apps.data.viewmodel.StickerState.SELECTED);
            }
        }
        // 0x2a0000000 is bits 29, 31 and 33, all set only when the keyboard is closed. The state
        // is fetched again because this block can run when the stickerState block above did not.
        // For example, when only isStickerListEmpty changed, 0xe00 missed but bit 33 was set.
        if ((dirtyFlags & 0x2a0000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stickerState
                    viewModelStickerState = viewModel.getStickerState();
                }
                updateRegistration(9, viewModelStickerState);


                if (viewModelStickerState != null) {
                    // read viewModel.stickerState.get()
                    viewModelStickerStateGet = viewModelStickerState.get();
                }

                // read viewModel.stickerState.get() == StickerState.LIST
                stickerTitleVisible = (dirtyFlags & 0x80000000L) != 0 && (viewModelStickerStateGet) == (com.dalnoro.apps.data.viewmodel.StickerState.LIST);
                // Bit 29 marks a pass that will apply the back buttons, so ITEM is tested here.
                // ITEM sets bit 39; any other state sets bit 38, so that SELECTED is tested
                // further down.
                if((dirtyFlags & 0x20000000L) != 0) {
                    // read viewModel.stickerState.get() == StickerState.ITEM
                    viewModelStickerStateIsItem = (viewModelStickerStateGet) == (com.dalnoro.apps.data.viewmodel.StickerState.ITEM);
                    if(viewModelStickerStateIsItem) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // The list shows for every state except IDLE, and that includes a null state from
                // a missing model or an unset field.
                if((dirtyFlags & 0x200000000L) != 0) {
                    // read viewModel.stickerState.get() != StickerState.IDLE
                    stickerListVisible = (viewModelStickerStateGet) != (com.dalnoro.apps.data.viewmodel.StickerState.IDLE);
                }
        }
        // the sticker title only shows while the soft keyboard is closed
        if ((dirtyFlags & 0xe80L) == 0 || !viewModelIsSoftKeyboardOpenedNot) {
                stickerTitleVisible = false;
        }
        // An open keyboard forces the list hidden. The result then sets bit 37 when visible or bit
        // 36 when hidden, and bit 37 alone decides whether isStickerListEmpty is read.
        if ((dirtyFlags & 0xea0L) != 0) {

                if (!viewModelIsSoftKeyboardOpenedNot) {
                    stickerListVisible = false;
                }
                if(stickerListVisible) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
        }
        else {
                // Outside 0xea0 the value is never applied: the list, dividers and empty message
                // are only set under 0xe80 or 0xea0, and 0xe80 is a subset of 0xea0.
                stickerListVisible = false;
        }
        // isStickerListEmpty is read and registered only on passes where the list is visible.
        // Example: keyboard closed, state LIST, field true gives a visible list, bit 37, and
        // stickerEmptyVisible true.
        if ((dirtyFlags & 0x2000000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isStickerListEmpty
                    viewModelIsStickerListEmpty = viewModel.isStickerListEmpty();
                }
                updateRegistration(5, viewModelIsStickerListEmpty);


                stickerEmptyVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStickerListEmpty != null ? viewModelIsStickerListEmpty.get() : null);
        }
        // Bit 38 means the state was not ITEM, so SELECTED is tested to let a selected sticker
        // still show the back button.
        if ((dirtyFlags & 0x4000000000L) != 0) {

                    // read viewModel.stickerState.get() == StickerState.SELECTED
                    viewModelStickerStateIsSelected = (viewModelStickerStateGet) == (com.dalnoro.apps.data.viewmodel.StickerState.SELECTED);
        }
        // The empty message never shows without the list: if the list is hidden, or this pass
        // missed 0xea0, the value is false.
        if ((dirtyFlags & 0xea0L) == 0 || !stickerListVisible) {
                stickerEmptyVisible = false;
        }
        // The back button shows for ITEM or SELECTED. Example: keyboard closed and state SELECTED
        // gives isItem false, bit 38, isSelected true, so the button shows; state LIST fails both
        // tests and it stays hidden.
        if ((dirtyFlags & 0x20000000L) != 0) {

                // read viewModel.stickerState.get() == StickerState.ITEM ? true : viewModel.stickerState.get() == StickerState.SELECTED
                stickerBackButtonVisible = ((viewModelStickerStateIsItem) ? (true) : (viewModelStickerStateIsSelected));
        }
        // With the keyboard open the back buttons stay hidden whatever the sticker state, and the
        // title is handled the same way above.
        if ((dirtyFlags & 0xe80L) == 0 || !viewModelIsSoftKeyboardOpenedNot) {
                stickerBackButtonVisible = false;
        }
        // Margins are set through the LayoutBindingAdapterKt helpers, and the background color is
        // wrapped in a drawable before it is set on detailPage.
        if ((dirtyFlags & 0xc10L) != 0) {

            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginStart(this.chatCard, chatCardMarginHorizontal);
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginEnd(this.chatCard, chatCardMarginHorizontal);
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginBottom(this.chatCard, chatCardMarginBottom);
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginStart(this.chatCard2, chatCard2MarginHorizontal);
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginEnd(this.chatCard2, chatCard2MarginHorizontal);
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginBottom(this.chatCard2, chatCard2MarginBottom);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.detailPage, androidx.databinding.adapters.Converters.convertColorToDrawable(detailPageBackgroundColor));
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginTop(this.mboundView16, mboundView16MarginTop);
            com.dalnoro.apps.common.LayoutBindingAdapterKt.setLayoutMarginTop(this.mboundView3, mboundView3MarginTop);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toggleChatFull, toggleChatFullDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toggleChatFull2, toggleChatFull2Drawable);
            // setNestedScrollingEnabled exists on View only from API 21, so older devices keep the
            // refresh layout's default.
            if (getBuildSdkInt() >= 21) {

                this.refreshLayout.setNestedScrollingEnabled(viewModelIsChatFullScreenNot);
            }
        }
        // The title, list, dividers and back buttons of both chat areas are applied together under
        // 0xe80, and divider3 and divider5 follow the list.
        if ((dirtyFlags & 0xe80L) != 0) {

            this.divider3.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerListVisible));
            this.divider5.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerListVisible));
            this.stickerBackButton.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerBackButtonVisible));
            this.stickerBackButton2.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerBackButtonVisible));
            this.stickerList.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerListVisible));
            this.stickerList2.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerListVisible));
            this.stickerTitle.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerTitleVisible));
            this.stickerTitle2.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerTitleVisible));
        }
        // Only the loading child's root is shown or hidden here; the child binds its own content
        // when executeBindingsOn runs.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.loadingLayout.getRoot().setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.mboundView18.setVisibility(viewModelIsCommentEmptyViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelIsCommentEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelNoticeMessageGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelNoticeMessageGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.noticeCl.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoticeVisibleGet));
            this.noticeCl2.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoticeVisibleGet));
        }
        // noticeClose and noticeClose2 get the countdown text, or null when there is no model or
        // no value.
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeClose, viewModelNoticeCountDownGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeClose2, viewModelNoticeCountDownGet);
        }
        // selectedStickerLayout shows only for SELECTED, whether or not the keyboard is open,
        // since this value is not gated by the keyboard bits.
        if ((dirtyFlags & 0xe00L) != 0) {

            this.selectedStickerLayout.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(viewModelStickerStateIsSelected));
            this.selectedStickerLayout2.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(viewModelStickerStateIsSelected));
        }
        // stickerEmpty is applied under the wider 0xea0 so that a change to isStickerListEmpty
        // alone updates it.
        if ((dirtyFlags & 0xea0L) != 0) {

            this.stickerEmpty.setVisibility(com.dalnoro.apps.common.LayoutBindingAdapterKt.booleanToVisibility(stickerEmptyVisible));
        }
        // The loading child's pending bindings run last, after this pass has set its root's
        // visibility.
        executeBindingsOn(loadingLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noticeCountDown
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): loadingLayout
        flag 3 (0x8L): viewModel.isCommentEmpty
        flag 4 (0x10L): viewModel.isChatFullScreen
        flag 5 (0x20L): viewModel.isStickerListEmpty
        flag 6 (0x40L): viewModel.isNoticeVisible
        flag 7 (0x80L): viewModel.isSoftKeyboardOpened
        flag 8 (0x100L): viewModel.noticeMessage
        flag 9 (0x200L): viewModel.stickerState
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
