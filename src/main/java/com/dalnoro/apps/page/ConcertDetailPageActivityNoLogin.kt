/*
 * Shows one content item's detail page to a viewer who is not logged in. The "ciIdx" intent extra
 * picks the item, and initData asks the view model for the item's detail, the viewer's tickets and
 * the stickers. Observers pass the results to setContentsData and setTicketsData. A one-second
 * Timer re-runs updateLayout, which turns the item's start and end times, corrected by the server
 * clock offset, into a state that picks the countdown, enter or ended view. Actions that need an
 * account open PopupActivity with a login message instead. A chat socket fills a read-only comment
 * list, and lobby notices are shown with a countdown and remembered by uuid in shared preferences.
 */
package com.dalnoro.apps.page

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalnoro.apps.AppApplication
import com.dalnoro.apps.PlayerActivity
import com.dalnoro.apps.PopupActivity
import com.dalnoro.apps.R
import com.dalnoro.apps.chat.BaseCommentData
import com.dalnoro.apps.chat.BaseCommentPrevListData
import com.dalnoro.apps.chat.BaseUserData
import com.dalnoro.apps.chat.CommentMessageListener
import com.dalnoro.apps.chat.CommentRvAdapter
import com.dalnoro.apps.chat.FavoriteData
import com.dalnoro.apps.chat.LobbyMessageListData
import com.dalnoro.apps.chat.LobbyNoticeMsgData
import com.dalnoro.apps.chat.UserData
import com.dalnoro.apps.common.ConcertStateUtil
import com.dalnoro.apps.common.ContextEnv
import com.dalnoro.apps.common.CountDownUtil
import com.dalnoro.apps.common.DisplayUtil
import com.dalnoro.apps.common.GlobalEventBus
import com.dalnoro.apps.common.extension.formatDateKST
import com.dalnoro.apps.common.extension.toSpanned
import com.dalnoro.apps.data.model.ContentsModel
import com.dalnoro.apps.data.model.TicketModel
import com.dalnoro.apps.data.model.UserTicketListModel
import com.dalnoro.apps.data.repository.ContentsRepository
import com.dalnoro.apps.data.store.SimpleBlcStore
import com.dalnoro.apps.data.viewmodel.ConcertPageViewModel
import com.dalnoro.apps.data.viewmodel.StickerState
import com.dalnoro.apps.data.viewmodel.event.EventObserver
import com.dalnoro.apps.data.viewmodel.event.EventViewType
import com.dalnoro.apps.databinding.ConcertDetailPageActivityByNoLoginBinding
import com.dalnoro.apps.service.TimeService
import com.dalnoro.apps.service.UserService
import com.dalnoro.apps.view.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.concurrent.schedule

@AndroidEntryPoint(BaseActivity::class)
class ConcertDetailPageActivityNoLogin : Hilt_ConcertDetailPageActivityNoLogin<ConcertDetailPageActivityByNoLoginBinding>(R.layout.concert_detail_page_activity_by_no_login) {
    /**
     * Launcher for the add-to-calendar dialog; its callback ignores whatever the dialog returns.
     */
    private lateinit var alertResult: ActivityResultLauncher<Intent>
    /**
     * Launcher for the report dialog; only a RESULT_OK result is acted on, in the callback
     * registered in initView.
     */
    private lateinit var reportResult: ActivityResultLauncher<Intent>
    /**
     * Index of the shown item, read from the intent in initView. It keys the SimpleBlcStore cache,
     * the analytics screen name, the ticket filter and the chat connection.
     */
    private var ciIdx: Int = 0
    private var reportIndex: Int = 0
    /**
     * Best single-view video type found among this item's tickets; once "4ksingle" is seen, a
     * later "single" does not replace it.
     */
    private var singleType: String? = null
    /**
     * Same upgrade rule as singleType, for "multi" and "4kmulti".
     */
    private var multiType: String? = null
    private var scheduleDisplayYn: String? = null
    private var freeContentsYn: String? = null
    /**
     * Every ticket in the last TicketModel, including tickets for other items.
     */
    private var ticketList: ArrayList<UserTicketListModel>? = null
    private var timer: Timer? = null
    private var task: TimerTask? = null
    /**
     * State from ConcertStateUtil. updateLayout shows the enter button for 2 and 3, the countdown
     * for 1 when the schedule is displayed, and the end label for 4 to 6.
     */
    private var concertState: Int = 0
    /**
     * Duration in milliseconds shared by every chat full-screen animation.
     */
    private val ANIM_DURATION: Long = 500

    @Inject
    lateinit var contentsRepository: ContentsRepository

    private lateinit var concertDetailVideoAdapter: ConcertDetailVideoAdapter
    private val viewModel: ConcertPageViewModel by viewModels()

    private lateinit var commentAdapter: CommentRvAdapter

    private var countDownTimer: CountDownTimer? = null

    /**
     * Where the comment list rests: DRAGGING while the user drags, TOP when idle at the first
     * item, END when idle at the last item.
     */
    enum class CommentListState {
        DRAGGING,
        TOP,
        END
    }

    /**
     * Starts at END, so the first comments that arrive scroll into view.
     */
    private var commentListState = CommentListState.END

    override fun initView() {
        super.initView()

        currentOrientation = resources.configuration.orientation

        // Launchers must be registered before the activity reaches STARTED, so both are created
        // here in initView.
        alertResult = registerForActivityResult(StartActivityForResult()) { }

        // On RESULT_OK, reads the category (0 if absent) and the comment text, sends the report,
        // then flags that comment in the adapter so the list shows it as reported.
        reportResult = registerForActivityResult(StartActivityForResult()) { result ->
            when {
                result.resultCode == Activity.RESULT_OK -> {
                    val data = result.data

                    val category = data!!.getIntExtra("category", 0)
                    val comment = data.getStringExtra("comment").toString()

                    viewModel.sendReport(reportIndex, category, comment)
                    (binding.commentList.adapter as CommentRvAdapter).toggleReportFlag(reportIndex)
                }
            }
        }

        // Falls back to 0 when the extra is missing.
        this.ciIdx = intent.getIntExtra("ciIdx", 0)

        // Log
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            // Screen name is built from the index; for example, ciIdx 42 gives "contents_42".
            param(FirebaseAnalytics.Param.SCREEN_NAME, "contents_" + ciIdx.toString())
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "ConcertDetailPageActivity")
        }

        // Giving the binding the view model and a lifecycle owner lets the layout's binding
        // expressions read the view model and follow its LiveData.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // INIT VIEW
        binding.llConcertDetail.visibility = View.GONE

        // 동영상영역
        concertDetailVideoAdapter = ConcertDetailVideoAdapter(this)
        // The adapter starts empty and is filled by setContentsData once the detail arrives.
        binding.rvVideoList.adapter = concertDetailVideoAdapter

        viewModel.stickerState.set(StickerState.IDLE) // 스티커가 설정된 상태면 reset

        // Starts the one-second layout timer. Its first run is immediate, but updateLayout returns
        // at once until contentsModel has a value.
        checkTimeDependency()

        // Order matters: initChatUiSettings sets the CommentRvAdapter that the socket callbacks
        // from initChatSocketSettings cast binding.commentList.adapter to.
        initChatUiSettings()
        initWindowSettings()
        initChatSocketSettings()

        binding.headerView.visibility = View.VISIBLE
    }

    override fun initEventListener() {
        super.initEventListener()
        with(binding) {
            // Pull-to-refresh repeats every data request and calls the inherited updateAuthInfo;
            // initData itself turns the spinner off.
            refreshLayout.setOnRefreshListener {
                initData()
                updateAuthInfo()
            }

            // Refresh is allowed only when the layout is scrolled to the very top and chat is not
            // full screen, so a downward drag elsewhere scrolls instead of refreshing.
            refreshLayout.viewTreeObserver.addOnScrollChangedListener {
                if (binding.viewModel?.isChatFullScreen?.get() == true) {
                    refreshLayout.isEnabled = false
                } else {
                    refreshLayout.isEnabled = (refreshLayout.scrollY == 0)
                }
            }

            // 입장하기 클릭
            btEnterConcert.setOnClickListener {
                // A viewer without login cannot enter; the button only opens the login-required
                // confirm popup.
                val intent = Intent(this@ConcertDetailPageActivityNoLogin, PopupActivity::class.java)
                intent.putExtra("text", "message.contents.msg.enter.login")
                intent.putExtra("alertCode", "confirm")
                startActivity(intent)
            }

            // 상세보기 클릭
            llViewDetail.setOnClickListener {
                // Swaps the detail list's visibility together with its label and icon, so the
                // label always names the view the next tap will give.
                if (llListDetail.visibility == View.GONE) {
                    tvListDetail.text = getString(R.string.message_common_label_simple_view)
                    llListDetail.visibility = View.VISIBLE
                    ivListDetail.setImageDrawable(getDrawable(R.drawable.ic_list_detail))
                } else {
                    tvListDetail.text = getString(R.string.message_common_label_closely_view)
                    llListDetail.visibility = View.GONE
                    ivListDetail.setImageDrawable(getDrawable(R.drawable.ic_list_detail2))
                }
            }

            addCalendarButton.setOnClickListener {
                // Does nothing when scheduleDisplayYn is "N" in any letter case. If contentsModel
                // is still null, only the title and synopsis are passed.
                if ("N".equals(this@ConcertDetailPageActivityNoLogin.viewModel.contentsModel.value?.scheduleDisplayYn, true)) return@setOnClickListener
                val intent = Intent(this@ConcertDetailPageActivityNoLogin, AddCalenderDialogActivity::class.java)

                intent.putExtra("title", tvConcertTitle.text)
                intent.putExtra("desc", tvConcertSynopsis.text)
                this@ConcertDetailPageActivityNoLogin.viewModel.contentsModel.value?.run {
                    intent.putExtra("startDt", this.startDt)
                    intent.putExtra("endDt", this.endDt)
                }

                alertResult.launch(intent)
            }

            // The binding field is nullable, meaning this view exists only in some layout
            // variants; when present, it opens the login popup.
            testPlayButton?.setOnClickListener {
                val intent = Intent(this@ConcertDetailPageActivityNoLogin, PopupActivity::class.java)
                intent.putExtra("text", "message.common.msg.login.required")
                intent.putExtra("alertCode", "confirm")
                startActivity(intent)
            }

            // These three values are read once, while listeners are being set, and reused by every
            // later toggle. The status bar color is restored when chat leaves full screen.
            val originalStatusBarColor = window.statusBarColor
            val screenHeight = DisplayUtil.getDisplayHeightPixels(baseContext)
            val detailHeight = binding.llConcertDetail.height

            // The flag is flipped first. doToggleChatFullScreen then gets true when chat is
            // leaving full screen, which brings the detail panel back, and false when chat is
            // entering it.
            binding.toggleChatFull?.setOnClickListener {
                binding.viewModel?.let {
                    if (it.isChatFullScreen.get() == true) {
                        it.isChatFullScreen.set(false)
                        doToggleChatFullScreen(true, screenHeight, originalStatusBarColor, detailHeight)
                    } else {
                        it.isChatFullScreen.set(true)
                        doToggleChatFullScreen(false, screenHeight, originalStatusBarColor, detailHeight)
                    }
                }
            }

            binding.noticeClose.setOnClickListener {
                // Storing the current notice uuid makes showNoticeDialog skip this notice if it
                // arrives again. Cancelling the countdown stops its onFinish from running later.
                AppApplication.sharedPreference.setChatNoticeShardString("lobbyPageLastNoticeUuid", lastNoticeUuid)

                this@ConcertDetailPageActivityNoLogin.viewModel.isNoticeVisible.set(false)
                this@ConcertDetailPageActivityNoLogin.viewModel.noticeMessage.set("")
                countDownTimer?.cancel()
            }
        }
    }

    /**
     * Animates between the normal page and full-screen chat. With true, the detail panel and chart
     * slide back to translation 0 and fade in. With false, they slide up by 1000 and 1500 px and
     * fade out, while the chat card's minimum height grows from 500 px to the screen height. The
     * end listener then hides or shows the panel and sets the status bar color.
     */
    private fun doToggleChatFullScreen(isChatFullScreen: Boolean = false, screenHeightPixels: Int, statusBarColor: Int, llConcertDetailHeight: Int) {
        var maxHeightAnimator: ValueAnimator?
        var minHeightAnimator: ValueAnimator?
        val concertDetailAlpha: Float

        if (isChatFullScreen) {
            maxHeightAnimator = ValueAnimator.ofInt(screenHeightPixels, ANIM_DURATION.toInt())
            minHeightAnimator = ValueAnimator.ofInt(0, llConcertDetailHeight)
            concertDetailAlpha = 1.0f
            binding.llConcertDetail.visibility = View.VISIBLE

            ObjectAnimator.ofFloat(binding.llConcertDetail, "translationY", 0f).apply {
                duration = ANIM_DURATION
                start()
            }
            ObjectAnimator.ofFloat(binding.chartArea, "translationY", 0f).apply {
                duration = ANIM_DURATION
                start()
            }
        } else {
            // Grows the chat card from a 500 px minimum height to the full screen height.
            maxHeightAnimator = ValueAnimator.ofInt(500, screenHeightPixels)
            minHeightAnimator = ValueAnimator.ofInt(llConcertDetailHeight, 0)
            concertDetailAlpha = 0.0f

            ObjectAnimator.ofFloat(binding.llConcertDetail, "translationY", -1000f).apply {
                duration = ANIM_DURATION
                start()
            }
            ObjectAnimator.ofFloat(binding.chartArea, "translationY", -1500f).apply {
                duration = ANIM_DURATION
                start()
            }
        }
        // Each animation frame writes the current value into chatCard.minimumHeight, so the card's
        // size follows the animator.
        maxHeightAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                val value = valueAnimator.animatedValue as Int
                binding.chatCard.minimumHeight = value
            }
        })
        // Start the chat card at the animation's initial height
        maxHeightAnimator.doOnStart {
            binding.chatCard.minimumHeight = if (isChatFullScreen) screenHeightPixels else 500
        }
        // The chat area takes its default or full-screen height as the animation starts.
        maxHeightAnimator.addListener(ToggleChatFullScreenListener(isChatFullScreen, this, screenHeightPixels))
        maxHeightAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            // Once the height animation ends, the panel ends up VISIBLE or GONE and the chart's
            // translation is reset to 0. The status bar turns black in full-screen chat and back
            // to its saved color otherwise.
            override fun onAnimationEnd(animation: Animator?) {
                binding.llConcertDetail.visibility = if (isChatFullScreen) View.VISIBLE else View.GONE
                binding.chartArea?.translationY = 0f

                window.statusBarColor = if (isChatFullScreen) statusBarColor else Color.BLACK
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })

        // Each frame writes the animated value into the detail panel's layout height and reassigns
        // the params so the new height is laid out.
        minHeightAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                val lp = binding.llConcertDetail.layoutParams
                lp.height = valueAnimator.animatedValue as Int

                binding.llConcertDetail.layoutParams = lp
            }
        })

        minHeightAnimator?.duration = ANIM_DURATION
        maxHeightAnimator.duration = ANIM_DURATION

        maxHeightAnimator.start()

        // Fades the detail panel toward 1 or 0 over the same 500 ms. A ViewPropertyAnimator starts
        // on its own without an explicit start call.
        binding.llConcertDetail
            .animate()
            .alpha(concertDetailAlpha)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(ANIM_DURATION)
    }

    override fun initData() {
        super.initData()

        // The language codes "id" and "in" are both replaced by "en" before any request is made.
        if (getContextLang() == "id" || getContextLang() == "in") contextLang = "en"

        // The refresh spinner is stopped at once rather than after the responses arrive.
        if (binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing = false
        // The three requests return through view model LiveData, which initObserver watches.
        viewModel.getContentsDetail(ciIdx, getContextLang())
        viewModel.getMyContentsTicket(ciIdx, getContextLang())
        viewModel.getStickers(false, getContextLang())
    }

    override fun initObserver() {
        super.initObserver()
        // A VIEW_UPDATE event recreates the activity, which runs the whole init sequence again.
        viewModel.viewEventView.observe(this, EventObserver { state ->
            when (state) {
                EventViewType.VIEW_UPDATE -> {
                    recreate()
                }
                else -> {}
            }
        })

        // Every non-null detail is cached in SimpleBlcStore under ciIdx, where onResume can read
        // it back, and is then drawn.
        viewModel.contentsModel.observe(this, { it ->
            it?.let {
                SimpleBlcStore.getInstance().setContentsModel(this.ciIdx, it)
                setContentsData(it)
            }
        })
        viewModel.ticketModel.observe(this, { it ->
            it?.let {
                setTicketsData(it)
            }
        })
    }

    // 공연 데이터 셋팅
    private fun setContentsData(it: ContentsModel) {
        // Fills the video list, then loads the cover image. Tablets use the wide thumbnail and
        // phones the tall one, both requested at the screen's pixel width.
        concertDetailVideoAdapter.setDataList(it, it.contentsVideoList)
        scheduleDisplayYn = it.scheduleDisplayYn
        freeContentsYn = it.freeContentsYn


        if (ContextEnv.instance.isTablet) {
            val imageSize = resources.displayMetrics.widthPixels
            val imageUrl = getString(R.string.fileBaseURL) + File.separator + it.thumWidthImgUploadFileUrl

            // Glide throws when a load is started for a destroyed activity. The catch logs such
            // errors instead of crashing.
            try {
                Glide.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .apply(RequestOptions().override(imageSize, 0))
                    .into(object : CustomTarget<Bitmap>() {
                        // Nothing is cleared here, so the last bitmap stays in ivConcertImg.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            //set to bitmap
                            binding.ivConcertImg.setImageBitmap(resource)
                        }
                    })
            } catch (e: RuntimeException) {
                Log.d(TAG, "image loading error: ${e.message}")
            }
        }
        else {
            val imageSize = resources.displayMetrics.widthPixels
            val imageUrl = getString(R.string.fileBaseURL) + File.separator + it.thumHeightImgUploadFileUrl

            try {
                Glide.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .apply(RequestOptions().override(imageSize, 0))
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            //set to bitmap
                            binding.ivConcertImg.setImageBitmap(resource)
                        }
                    })
            } catch (e: RuntimeException) {
                Log.d(TAG, "image loading error: ${e.message}")
            }
        }

        // The performer logo is loaded at 75x75 and cropped to a circle.
        Glide.with(this)
            .load(getString(R.string.fileBaseURL) + File.separator + it.actorLogoImgUploadFileUrl)
            .override(75, 75)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.ivActorLogoImg)

        // 동영상상세 정보
        it.contentsLangList.first().let { vd ->
            binding.tvActorNm.text = vd.actorNm.toSpanned() ?: ""
            // Only the first entry of contentsLangList is read; first() throws
            // NoSuchElementException when that list is empty.
            binding.tvConcertTitle.text = vd.title.toSpanned() ?: ""
            binding.tvConcertConcept.text = vd.concept?.toSpanned() ?: ""
            binding.tvEtcInfo.text = vd.caution.toSpanned() ?: ""
            binding.tvConcertSynopsis.text = vd.synopsis.toSpanned() ?: ""
        }
        // initView hid the detail panel; it appears only once a detail has been drawn.
        binding.llConcertDetail.visibility = View.VISIBLE
        binding.tvConcertSupportLanguage.text = it.supportLang.toSpanned()
        // With "Y", the formatted start time is shown. Any other value, including null, grays the
        // calendar button and shows "Coming Soon".
        binding.tvDateDesc.text = when(it.scheduleDisplayYn) {
                                       "Y" ->  it.startDt.formatDateKST()
                                       else -> {
                                           binding.addCalendarButton
                                             .setBackgroundResource(R.drawable.gray_circle_background)
                                           "Coming Soon"
                                       }
                                 }

        // concertTypeMap gives an empty label for unknown type codes or languages.
        binding.tvConcertType.text = concertTypeMap(it.contentsTypeCd)
        // "restreaming" gets its own label; any other code is upper-cased with the root locale,
        // for example "vod" becomes "VOD".
        binding.tvConcertShape.text = if (it.contentsCharacterCd == "restreaming") "Re-Streaming"
                                      else it.contentsCharacterCd.uppercase(Locale.ROOT)


        // The title is shrunk to 9 sp only when its text equals this exact label string.
        if (binding.tvSellDateTitle.text == "Periode penjualan") {
            binding.tvSellDateTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.0f)
        }

        binding.tvSellDateDesc?.run {
            // Both sale times must be non-empty. " (KST)" is stripped from the start only, so "A
            // (KST) ~ B (KST)" becomes "A ~ B (KST)".
            this.text = if (it.goodsSalesStartDt.isNotEmpty() && it.goodsSalesEndDt.isNotEmpty()) {
                "${it.goodsSalesStartDt.formatDateKST().replace(" (KST)", "")} ~ ${it.goodsSalesEndDt.formatDateKST()}"
            } else {
                getString(R.string.message_contents_label_sale_no_data)
            }
        }
        binding.chartArea?.visibility = View.VISIBLE

        binding.tvConcertVideoQuality.run {
            // Only the two known quality codes get a label; any other code leaves the text empty.
            text = when (it.qualityCd) {
                "upto_1080p" -> "Up to 1080p"
                "upto_4k" -> "Up to 4K"
                else -> ""
            }
        }
    }
    
    // 티켓 데이터
    private fun setTicketsData(it: TicketModel) {
        // Only tickets whose ciIdx matches this page decide singleType and multiType.
        val findList = it.userTicketList.filter { p -> p.ciIdx == this.ciIdx }

        // A 4K type always wins over its plain type, in either order; for example, tickets
        // "4ksingle" then "single" leave singleType at "4ksingle".
        findList.forEach { item->
            when(item.itemVideoTypeCd) {
                "single" -> if (!singleType.equals("4ksingle")) singleType = item.itemVideoTypeCd
                "4ksingle" -> singleType = item.itemVideoTypeCd
                "multi" -> if(!multiType.equals("4kmulti")) multiType = item.itemVideoTypeCd
                "4kmulti" -> multiType = item.itemVideoTypeCd
            }
        }

        // 티켓종류
        ticketList = it.userTicketList
        // Redraws at once instead of waiting up to a second for the next timer tick.
        updateLayout()
    }

    // 상태에 따라 화면 UI업데이트 ( 입장가능, 종료...)
    private fun updateLayout() {

        // Runs on the Timer thread every second, and on the main thread from setTicketsData and
        // onResume. View changes are always posted with runOnUiThread. Without a detail loaded, it
        // does nothing.
        val contents = viewModel.contentsModel.value ?: return

        // 시적시간 미지정 예외
        if (contents.startDt.isEmpty() || contents.endDt.isEmpty()) {
            // When either time is missing, no state can be computed, so the enter text and the
            // countdown are hidden and nothing else is changed.
            this.runOnUiThread {
                if (isDestroyed) return@runOnUiThread // the timer may post just before onDestroy
                with(binding) {
                    tvEnterConcert.visibility = View.GONE
                    clCountDown.visibility = View.GONE
                }
            }
            return
        }

        // Both calls get the device-to-server clock offset, so the state and countdown follow
        // server time rather than the phone's clock.
        concertState = ConcertStateUtil.getConcertState(contents.startDt, contents.endDt, TimeService.shared.getDifferenceBetweenDeviceAndServer())
        val millis = CountDownUtil.calculate(contents.startDt, TimeService.shared.getDifferenceBetweenDeviceAndServer())
        // Hours are not wrapped into days. For example, 90,061,000 ms gives 25 hours, 1 minute and
        // 1 second, since minutes and seconds are taken modulo 60.
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis).rem(TimeUnit.HOURS.toMinutes(1))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis).rem(TimeUnit.MINUTES.toSeconds(1))

        this.runOnUiThread {
            // Stops a post queued by the timer from touching views after the activity is
            // destroyed.
            if (isDestroyed) return@runOnUiThread

            with(binding) {

                // The countdown digits are written on every tick, even when clCountDown is hidden.
                tvHours.text = CountDownUtil.formatTo2Digits(hours)
                tvMin.text = CountDownUtil.formatTo2Digits(minutes)
                tvSec.text = CountDownUtil.formatTo2Digits(seconds)
                concertStatusArea.visibility = View.VISIBLE

                when (concertState) {
                    // Enter-able states show the enabled enter button and wifi icon, hide the
                    // countdown, and on tablets also hide the spacer. The return skips the
                    // paid-content block below.
                    2, 3 -> { // 공연전 | 입장가능
                        clCountDown.visibility = View.GONE
                        statusIcon?.visibility = View.VISIBLE
                        btEnterConcert.visibility = View.VISIBLE
                        tvEnterConcert.visibility = View.VISIBLE
                        btEnterConcert.text = resources.getString(R.string.message_contents_label_come_in)
                        btEnterConcert.setTextColor(Color.WHITE)
                        btEnterConcert.background =
                            ContextCompat.getDrawable(this@ConcertDetailPageActivityNoLogin, R.drawable.concert_enter_able_button_background)
                        statusIcon.setImageResource(R.drawable.wifi_white)

                        if (ContextEnv.instance.isTablet) {
                            concertEnterAreaSpacer.visibility = View.GONE
                            clCountDown.visibility = View.GONE
                        }
                        return@runOnUiThread
                    }

                    else -> {
                        // Every other state reaches this branch.
                        concertStatusArea?.visibility = View.VISIBLE
                        concertEnterAreaSpacer.visibility = View.GONE

                        if (concertState > 1) {
                            tvEnterConcert.visibility = View.VISIBLE
                            clCountDown.visibility = View.GONE
                            when(concertState) {
                                2, 3 -> {
                                    statusIcon.visibility = View.VISIBLE
                                    this.tvEnterConcert.setText(R.string.message_contents_label_start)
                                }
                                // States 4 to 6 show the end label with a slashed play icon and
                                // hide the enter button; the return leaves the button hidden.
                                4, 5, 6 -> {
                                    if (ContextEnv.instance.isTablet) {
                                        concertEnterAreaSpacer?.visibility = View.VISIBLE
                                    }
                                    statusIcon.setImageResource(R.drawable.play_white_slash)
                                    tvEnterConcert.setText(R.string.message_contents_label_end)
                                    statusIcon.visibility = View.VISIBLE
                                    btEnterConcert.visibility = View.GONE
                                    return@runOnUiThread
                                }
                            }
                        } else if (concertState == 1 && contents.scheduleDisplayYn == "Y") { // 입장 전
                            // State 1 with a displayed schedule shows only the countdown; the icon
                            // and label are hidden.
                            concertEnterArea.visibility = View.VISIBLE
                            statusIcon?.visibility = View.GONE
                            tvEnterConcert.visibility = View.GONE
                            clCountDown.visibility = View.VISIBLE
                            statusIcon?.visibility = View.GONE
                            tvEnterConcert.visibility = View.GONE
                            tvEnterConcert.setText(R.string.message_contents_label_remaining_time)
                        } else {
                            // Reached for state 0 or lower, or for state 1 with an undisplayed
                            // schedule: the icon and label show without a countdown.
                            tvEnterConcert.visibility = View.GONE
                            clCountDown.visibility = View.GONE
                            statusIcon?.visibility = View.VISIBLE
                            tvEnterConcert.visibility = View.VISIBLE
                        }

                        // For non-free content, the button is relabeled and given the disabled
                        // background. At state 0, phones hide the enter area, while tablets keep a
                        // blank 25 dp row in its place.
                        btEnterConcert.visibility = View.VISIBLE
                        if (contents.freeContentsYn == "N") {
                            if (concertState > 1 && binding.statusIcon.visibility == View.VISIBLE) {
                                concertEnterArea.visibility = View.VISIBLE
                            } else if (concertState == 0) {
                                if (ContextEnv.instance.isTablet) {
                                    concertEnterArea.visibility = View.INVISIBLE
                                    concertEnterArea.layoutParams = concertEnterArea.layoutParams.apply {
                                        height = toPx(25)
                                    }
                                } else {
                                    concertEnterArea.visibility = View.GONE
                                }
                            }
                            binding.btEnterConcert.text = resources.getString(R.string.message_contents_label_come_in_info2)
                            binding.btEnterConcert.background =
                                    ContextCompat.getDrawable(this@ConcertDetailPageActivityNoLogin, R.drawable.concert_enter_disable_button_background)
                        }
                    }
                }
            }
        }
    }

    // 현재시간에 따른 콘서트 상태 업데이트
    private fun checkTimeDependency() {
        // cancel previous timer
        task?.run {
            // Cancelling the old task and timer before making new ones keeps onRestart from
            // stacking several one-second loops.
            cancel()
            task = null
        }

        timer?.cancel()
        timer = Timer()

        task = object : TimerTask() {
            override fun run() {
                updateLayout()
            }
        }

        // Fixed-rate scheduling with no delay runs updateLayout at once and then every 1000 ms on
        // the Timer's own thread.
        timer?.scheduleAtFixedRate(task, 0, 1000)
    }

    /**
     * Builds the type label from the type code and the current language. Any other type code or
     * language returns an empty string.
     */
    private fun concertTypeMap(type: String): String {
        var returnValue: String = ""
        when(type) {
            "live_concert" -> {
                returnValue = when(getContextLang()) {
                    "ko" -> "비욘드 라이브 공연"
                    "ja" -> "Beyond LIVE公演"
                    "id", "en", "in" -> "Beyond LIVE performance"
                    else -> {
                        ""
                    }
                }
            }
            "live_concert_repeat" -> {
                returnValue = when(getContextLang()) {
                    "ko" -> "오프라인 공연 실황중계"
                    "ja" -> "オフライン公演中継"
                    "id", "en" -> "Live coverage for Offline Performance"
                    else -> ""
                }
            }
            "live_fanmeeting" -> {
                returnValue = when(getContextLang()) {
                    "ko" -> "온라인 팬미팅"
                    "ja" -> "オンラインファンミーティング"
                    "id", "en" -> "Online Fan meeting"
                    else -> ""
                }
            }
            "live_fanmeeting_repeat" -> {
                returnValue = when(getContextLang()) {
                    "ko" -> "오프라인 팬미팅 실황중계"
                    "ja" -> "オフラインファンミーティング中継"
                    "id", "en" -> "Live coverage for Offline Fan meeting"
                    else -> ""
                }
            }
        }

        return returnValue
    }

    /**
     * Releases everything this page started: the chat socket, the layout timer, the notice
     * countdown and the background thread. quitSafely still lets messages that are already due
     * run. It then emits DESTROY_CONCERT on the event bus.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.disconnectChat()
        timer?.cancel()
        task?.cancel()
        countDownTimer?.cancel()
        handlerThread.quitSafely()

        eventbus.emitEvent(GlobalEventBus.DESTROY_CONCERT)
    }

    override fun onRestart() {
        super.onRestart()
        // Restarts the layout timer after the activity returns from the stopped state.
        this.checkTimeDependency()

        // Only on API 26 exactly, a stored "pip" flag set to true reopens PlayerActivity.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            val isPIPYn = AppApplication.sharedPreference.getPipSharedBoolean("pip", false)
            if (isPIPYn) startActivity(Intent(this, PlayerActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()

        // Redraws from the cached detail only when its edit flag for this item is true. The flag
        // is then cleared, so each edit causes one redraw; a null flag counts as false.
        SimpleBlcStore.getInstance().getContentsModel(this.ciIdx)?.run {
            if (SimpleBlcStore.getInstance().getEditFlag(ciIdx) == true) {
                setContentsData(this)
                updateLayout()
                SimpleBlcStore.getInstance().setEditFlag(ciIdx, false)
            }
        }
    }

    override fun onBackPressed() {
        // 확대된 채팅창 닫기
        if (viewModel.isChatFullScreen.get() == true) {
            binding.toggleChatFull.performClick()
            return
        }

        super.onBackPressed()
        // Timers are cancelled after super.onBackPressed(); onDestroy cancels them again.
        timer?.cancel()
        task?.cancel()
    }

    override fun callBackHeaderViewHomeClickListener() {
        super.callBackHeaderViewHomeClickListener()
        // Going home from the header also stops the layout timer.
        timer?.cancel()
        task?.cancel()
    }

    /**
     * Main-thread handler that the insets listener posts its view work to.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * The thread is started as soon as the activity object is created and quit at onDestroy.
     */
    private val handlerThread = HandlerThread("background").apply { start() }
    /**
     * Property initializers run in order, so handlerThread has already started by this line, and
     * its looper exists for this handler.
     */
    private  val backgroundHandler = Handler(handlerThread.looper)

    private fun initWindowSettings() {
        viewModel.isSoftKeyboardOpened.set(false)

        // With decor fitting off, the window draws behind the system bars, so the insets listener
        // below must pad the root itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Creates a new controller, which is tied to our view
        val windowInsetsController = WindowCompat.getInsetsController(window, binding.root)
        // Pads the root with the status bar height on top and the larger of the navigation bar and
        // keyboard heights at the bottom. For example, nav 48 and IME 800 give 800 at the bottom.
        // It then scrolls chat to the newest item.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->

            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val topHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val navigableHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

            uiHandler.post {
                // Keep the system bars shown
                windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE

                view.setPadding(0, topHeight, 0, Math.max(navigableHeight,imeHeight))

                // 키보드 높이에 따라 채팅창을 스크롤한다.
                chatScrollToEnd()
            }
            // Passing the insets on lets child views still get them.
            ViewCompat.onApplyWindowInsets(view, insets)
        }

        // On tablets, the title and concept take half the display width. The title area gets 650
        // px of top padding in portrait and none in landscape; onConfigurationChanged repeats this
        // on rotation.
        if (ContextEnv.instance.isTablet ) {
            binding.tvConcertTitle.layoutParams = binding.tvConcertTitle.layoutParams.apply {
                this.width = DisplayUtil.getDisplayWidthPixels(baseContext) /2
            }
            binding.tvConcertConcept.layoutParams = binding.tvConcertConcept.layoutParams.apply {
                this.width = DisplayUtil.getDisplayWidthPixels(baseContext) /2
            }

            val orientation = resources.configuration.orientation
            val paddingTop = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                0
            } else {
                650
            }

            binding.concertTitleInnerArea?.setPadding(0, paddingTop, 0, 0)
        }
    }

    private fun chatScrollToEnd() {
        if (binding.commentList.adapter != null) {
            // Scrolls toward the adapter's item count; with no adapter set, nothing happens.
            binding.commentList.smoothScrollToPosition(binding.commentList.adapter!!.itemCount)
        }
    }

    private fun initChatUiSettings() {
        this.setDefaultChatAreaHeight()

        binding.scrollDownBtn?.apply {
            setOnClickListener {
                chatScrollToEnd()
            }
        }

        // Prevent Chat Input focus
        binding.chatInput?.run {
            // A touch disables the input for one second and shows the comment-login popup. A new
            // Timer re-enables it through runOnUiThread, because view changes must run on the main
            // thread. Returning false leaves the touch unconsumed.
            setOnTouchListener(View.OnTouchListener { _, _ ->
                isEnabled = false
                Timer().schedule(1000) {
                    runOnUiThread { this@run.isEnabled = true }
                }

                val intent = Intent(this@ConcertDetailPageActivityNoLogin, PopupActivity::class.java)
                intent.putExtra("text", "message.contents.msg.comment.login")
                intent.putExtra("alertCode", "confirm")
                startActivity(intent)

                return@OnTouchListener false
            })
        }

        // With no item animator, added or updated comments appear without change animations.
        binding.commentList.itemAnimator = null
        // The adapter's callback scrolls to the end when its flag is true or when the list rests
        // at END; a reader who scrolled up keeps their place otherwise.
        commentAdapter = CommentRvAdapter(this, false) {
            if (it || commentListState == CommentListState.END) {
                chatScrollToEnd()
            }
        }

        binding.commentList.adapter = commentAdapter

        // 스크롤에 따라 scrollDownBtn 노출 여부 결정
        binding.commentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Dragging with content above shows the scroll-down button. Coming to rest at the top
            // or the bottom sets TOP or END and hides the button. Resting in the middle leaves the
            // state as DRAGGING.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        changeChatListState(CommentListState.DRAGGING)

                        if (recyclerView.canScrollVertically(-1)) { // up
                            binding.scrollDownBtn.visibility = View.VISIBLE
                        }
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        when {
                            !recyclerView.canScrollVertically(-1) -> {
                                changeChatListState(CommentListState.TOP)
                                binding.scrollDownBtn.visibility = View.GONE
                            }
                            !recyclerView.canScrollVertically(1) -> {
                                changeChatListState(CommentListState.END)
                                binding.scrollDownBtn.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        })
        this.setDefaultChatAreaHeight()

        // While chat is full screen, the main scroll view's touches are consumed, so only the chat
        // list scrolls.
        binding.svPageMain.setOnTouchListener { v, event ->
            binding.viewModel?.isChatFullScreen?.get() == true
        }
    }

    /**
     * Sets the chat area to the view model's CHAT_LIST_HEIGHT_DP converted to pixels. When
     * chartArea is absent from the layout, this does nothing.
     */
    fun setDefaultChatAreaHeight() {
        Log.i("BBBB", "setDefaultChatAreaHeight")
        val layoutParams = binding.chartArea?.layoutParams
        layoutParams?.height = toPx(viewModel.CHAT_LIST_HEIGHT_DP)
        binding.chartArea?.layoutParams = layoutParams
    }

    private fun changeChatListState(state: CommentListState) {
        commentListState = state

        // Reaching the top asks for older comments; they come back through onPrevListData.
        if (state == CommentListState.TOP) {
            viewModel.requestPrevList()
        }
    }

    /**
     * Starts with only UserService.uuid filled in and is replaced by the server's data in
     * onUserData. onChatData compares its userUuid with incoming messages.
     */
    private var userChatMsgData: BaseUserData = BaseUserData("", "", "", UserService.uuid, null)
    /**
     * Instance ids that onChatData skips once, when the sender uuid also matches; each id is
     * removed when matched, so a later message with the same id is shown.
     */
    private val instanceIdArray = ArrayList<Int>()

    private fun initChatSocketSettings() {
        viewModel.isCommentEmpty.set(true)
        // Callbacks change the adapter and views only inside runOnUiThread. After each list
        // change, isCommentEmpty is recomputed from the adapter's item count.
        viewModel.connectChat(ciIdx, false, object : CommentMessageListener {
            override fun onChatData(data: BaseCommentData) {
                if (instanceIdArray.contains(data.msg.instanceId) && userChatMsgData.userUuid == data.msg.userUuid) {
                    instanceIdArray.remove(data.msg.instanceId)
                    return
                }

                this@ConcertDetailPageActivityNoLogin.runOnUiThread {
                    (binding.commentList.adapter as CommentRvAdapter).addItem(data)
                    viewModel.isCommentEmpty.set(binding.commentList.adapter!!.itemCount == 0)
                }
            }

            override fun onFavoriteData(data: FavoriteData) {
                this@ConcertDetailPageActivityNoLogin.runOnUiThread {
                    (binding.commentList.adapter as CommentRvAdapter).updateFavoriteCount(data.index, data.fvCount)
                }
            }

            // A user banned from the board reads it but can no longer write.
            override fun onBan() {
                this@ConcertDetailPageActivityNoLogin.runOnUiThread {
                    binding.chatInput.isEnabled = false
                    binding.stickerButton.isEnabled = false
                }
            }

            override fun onUserData(data: UserData) {
                // Only stores data and touches no views, so it is not posted to the UI thread.
                userChatMsgData = data.msgData
            }

            override fun onPrevListData(data: BaseCommentPrevListData) {
                this@ConcertDetailPageActivityNoLogin.runOnUiThread {
                    (binding.commentList.adapter as CommentRvAdapter).addItem(data.prevList.reversed())
                    viewModel.isCommentEmpty.set(binding.commentList.adapter!!.itemCount == 0)
                }
            }

            override fun onUpdateData(data: LobbyMessageListData) {
                this@ConcertDetailPageActivityNoLogin.runOnUiThread {
                    (binding.commentList.adapter as CommentRvAdapter).updateData(data)
                    viewModel.isCommentEmpty.set(binding.commentList.adapter!!.itemCount == 0)
                }
            }

            override fun onChatNotice(data: LobbyNoticeMsgData) {
                this@ConcertDetailPageActivityNoLogin.runOnUiThread {
                    // A notice is shown only if it has text in the current language and its uuid
                    // differs from the one saved last.
                    showNoticeDialog(data)
                }
            }
        })
    }

    /**
     * Uuid of the notice being shown. Both the close button and the countdown's end save it to
     * preferences.
     */
    private var lastNoticeUuid = ""

    private fun showNoticeDialog(data: LobbyNoticeMsgData) {
        val noticeMsg = getNoticeMessage(data)

        // A notice without text for the current language is skipped and its uuid is not recorded.
        if (noticeMsg.isEmpty()) {
            return
        }

        // The stored uuid is written by the close button or the countdown's end under
        // "lobbyPageLastNoticeUuid". A notice whose uuid matches it is not shown again.
        lastNoticeUuid = AppApplication.sharedPreference.getChatNoticeShardString("lobbyPageLastNoticeUuid", "")
        if (lastNoticeUuid == data.uuid) {
            return
        }

        lastNoticeUuid = data.uuid

        viewModel.isNoticeVisible.set(true)
        viewModel.noticeMessage.set(noticeMsg)

        // Starts one above the duration because onTick pre-decrements. For a duration of 5, the
        // first tick, which fires right at start, shows "Close(5)".
        var secondUntilFinished = data.duration + 1

        // Only one notice counts down at a time; a newer notice replaces the older timer.
        countDownTimer?.cancel()

        // Duration is in seconds, converted to milliseconds, with one tick per second.
        countDownTimer = object : CountDownTimer(data.duration.toLong() * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                runOnUiThread {
                    viewModel.noticeCountDown.set("Close(${--secondUntilFinished})")
                }
            }

            override fun onFinish() {
                runOnUiThread {
                    viewModel.isNoticeVisible.set(false)
                    viewModel.noticeMessage.set("")

                    // Recording the uuid when the countdown ends keeps an expired notice from
                    // reappearing.
                    AppApplication.sharedPreference.setChatNoticeShardString("lobbyPageLastNoticeUuid", lastNoticeUuid)
                }
            }
        }

        countDownTimer!!.start()
    }

    private fun getNoticeMessage(msgData: LobbyNoticeMsgData): String {
        // JA and KO, in any case, pick their own text; every other language uses the English text.
        // A null text becomes "".
        var noticeMsg: String? = if (getContextLang().equals("JA", true)) {
            msgData.jaMsg
        } else if (getContextLang().equals("KO", true)) {
            msgData.koMsg
        } else {
            msgData.enMsg
        }

        return noticeMsg ?: ""
    }

    fun toPx(dp: Int): Int {
        // Uses the system display density and truncates. For example, 25 dp at density 2.75 gives
        // 68 px.
        return (dp * (Resources.getSystem().displayMetrics.density)).toInt()
    }

    private var currentOrientation: Int = Configuration.ORIENTATION_PORTRAIT

    /**
     * Only tablets react to a configuration change. Window padding is recomputed for the new
     * orientation, and the video adapter is reassigned so the list rebinds. Full-screen chat is
     * collapsed through the toggle's click handler.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (!ContextEnv.instance.isTablet) return

        initWindowSettings() // Update paddings

        binding.rvVideoList.adapter = concertDetailVideoAdapter

        // 확대된 채팅창을 닫는다.
        if (viewModel.isChatFullScreen.get() == true) {
            binding.toggleChatFull.performClick()
        }
    }
}
