/*
 * Shows one concert's detail page to a logged-in user. It loads the contents, the user's tickets
 * and the sticker packs through ConcertPageViewModel, renders them, and calls updateLayout once a
 * second from a Timer so the countdown and enter button follow the concert state. Once tickets are
 * known, updateLayout decides hasTicket, starts the chat (adapter, socket, user stickers) and
 * shows it in chatArea with a ticket or chatArea2 without one. The enter button fetches the hall
 * through ContentsRepository, builds the player's JSON and extras, and opens PlayerActivity, or a
 * popup when the start is more than ten minutes away. Timer-thread calls and observer callbacks
 * share hasTicket, isTicketLoaded, ticketList and concertState, so every view change is posted
 * with runOnUiThread.
 */
package com.dalnoro.apps.page

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Checkable
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dalnoro.apps.AppApplication
import com.dalnoro.apps.LoginActivity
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
import com.dalnoro.apps.common.BlcCommonUtils
import com.dalnoro.apps.common.ConcertStateUtil
import com.dalnoro.apps.common.ContextEnv
import com.dalnoro.apps.common.CountDownUtil
import com.dalnoro.apps.common.DisplayUtil
import com.dalnoro.apps.common.GlobalEventBus
import com.dalnoro.apps.common.extension.formatDateTime
import com.dalnoro.apps.common.extension.toSpanned
import com.dalnoro.apps.data.model.AuthUserModel
import com.dalnoro.apps.data.model.ContentsLangModel
import com.dalnoro.apps.data.model.ContentsModel
import com.dalnoro.apps.data.model.StickerInfoModel
import com.dalnoro.apps.data.model.StickerMetaModel
import com.dalnoro.apps.data.model.StickerModel
import com.dalnoro.apps.data.model.TicketModel
import com.dalnoro.apps.data.model.UserTicketListModel
import com.dalnoro.apps.data.repository.ContentsRepository
import com.dalnoro.apps.data.store.SimpleBlcStore
import com.dalnoro.apps.data.viewmodel.ConcertPageViewModel
import com.dalnoro.apps.data.viewmodel.StickerState
import com.dalnoro.apps.data.viewmodel.event.EventObserver
import com.dalnoro.apps.data.viewmodel.event.EventViewType
import com.dalnoro.apps.databinding.ConcertDetailPageActivityByLoggedBinding
import com.dalnoro.apps.network.Resource
import com.dalnoro.apps.page.adapter.StickerAdapter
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
import org.json.JSONArray
import org.json.JSONObject
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.joda.time.LocalDateTime

@AndroidEntryPoint(BaseActivity::class)
class ConcertDetailPageActivityByLogged : Hilt_ConcertDetailPageActivityByLogged<ConcertDetailPageActivityByLoggedBinding>(R.layout.concert_detail_page_activity_by_logged) {
  /**
   * The viewModels() delegate scopes the view model to this activity, so it outlives configuration
   * changes; initView hands the same instance to the data-binding layout.
   */
  private val viewModel: ConcertPageViewModel by viewModels()

  @Inject
  lateinit var contentsRepository: ContentsRepository

  /**
   * timer and task drive the once-a-second updateLayout loop. checkTimeDependency replaces both,
   * and they are cancelled before the player opens, on back, on home and in onDestroy.
   */
  private var timer: Timer? = null
  private var task: TimerTask? = null

  /**
   * Copied from the contents in setContentsData as "Y" or "N"; the add-calendar button reads
   * contentsModel's own copy of the same flag.
   */
  private var scheduleDisplayYn: String? = null
  /**
   * Set in updateLayout when the contents are free or ticketList holds an entry with this ciIdx,
   * and also for test users who own a ticket outside states 2..3. It picks the chat area, gates
   * chat input and stickers, and guards the enter button.
   */
  internal var hasTicket = false
  private var freeContentsYn: String? = null

  /**
   * Built in initView; on tablets onConfigurationChanged attaches it to rvVideoList again.
   */
  private var concertDetailVideoAdapter: ConcertDetailVideoAdapter? = null
  private var stickerAdapter: StickerAdapter? = null


  /**
   * Recomputed on every tick from ConcertStateUtil. The code treats 2..3 as enterable, 4..6 as
   * showing the end label, and 1 with a displayed schedule as the countdown; it stays 0 until the
   * first tick that finds contents.
   */
  private var concertState: Int = 0

  /**
   * The sticker chosen in the panel; sendChatMessage attaches it only while stickerState is
   * SELECTED.
   */
  private var selectedStickerMeta: StickerMetaModel? = null

  /**
   * Best single-view ticket type; a 4K entry is never replaced by HD. Example: tickets "4ksingle"
   * then "single" leave "4ksingle", because the "single" case skips when singleType already equals
   * "4ksingle". For free contents getContentsHall derives it from the URLs instead.
   */
  private var singleType: String? = null

  /**
   * Same rule for multi-view: "4kmulti" is kept once seen; "multi" fills the field only while it
   * is not "4kmulti".
   */
  private var multiType: String? = null

  /**
   * The player's payload from playerDataJson, rebuilt on each hall response and passed as
   * dataJsonStr.
   */
  private var jsonStr: String? = null

  /**
   * JSON array of the sticker packs from setStickerData; null until stickers arrive, in which case
   * playerDataJson writes an empty array.
   */
  private var stickerData: String? = null


  /**
   * Read once in initView. A test user may enter in states 0..3 and skips both the ticket check
   * and the ten-minute check.
   */
  private var isTestUser = false



  /**
   * Sets up launchers, analytics, binding and adapters, then starts the timer. updateLayout does
   * nothing on those early ticks, because contentsModel has no value until initData's request
   * returns.
   */
  override fun initView() {
    super.initView()

    isTestUser = UserService.isTestUser

    currentOrientation = resources.configuration.orientation


    // registerForActivityResult must be called before the activity reaches STARTED, so both
    // launchers are created here rather than when first needed. Results of alert dialogs are
    // ignored.
    alertResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

    }

    reportResult = registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) {

      // The report dialog returns its category and comment only with RESULT_OK; the non-null
      // assertion assumes such a result always carries an intent.
      if (it.resultCode == RESULT_OK) {
        val data = it.data!!
        val category = data.getIntExtra("category", 0)
        val comment = data.getStringExtra("comment").toString()

        // reportIndex was stored by moveReportActivity before launch. After the report is sent,
        // the item at that index has its report flag flipped in the adapter.
        viewModel.sendReport(
          reportIndex,
          category,
          comment
        )
        (binding.commentList.adapter as CommentRvAdapter).toggleReportFlag(reportIndex)
      }
    }

    // The contents id from the launching intent, 0 when the extra is missing; every request and
    // store lookup uses it as the key.
    ciIdx = intent.getIntExtra("ciIdx", 0)

    // Logs a screen view whose name carries the id, e.g. contents_12 for ciIdx 12.
    Firebase.analytics.run {
      logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
        param(FirebaseAnalytics.Param.SCREEN_NAME, "contents_${ciIdx}")
        param(FirebaseAnalytics.Param.SCREEN_CLASS, "ConcertDetailPageActivity")
      }
    }

    // Giving the layout the view model and a lifecycle owner makes its bound fields update live.
    // The detail block stays hidden until setContentsData makes it visible.
    binding.run{
      viewModel = this@ConcertDetailPageActivityByLogged.viewModel
      lifecycleOwner = this@ConcertDetailPageActivityByLogged
      llConcertDetail.visibility = View.GONE
    }

    concertDetailVideoAdapter = ConcertDetailVideoAdapter(this)
    binding.rvVideoList.adapter = concertDetailVideoAdapter

    // The sticker panel starts closed.
    viewModel.stickerState.set(StickerState.IDLE)

    // Starts the one-second loop immediately; the chat UI listeners are bound before any chat data
    // can arrive.
    checkTimeDependency()
    initChatUiSettings()

    initWindowSettings()
  }



  /**
   * Binds click and scroll handlers; the chat input handlers are bound separately in
   * initChatUiSettings.
   */
  override fun initEventListener() {
    super.initEventListener()

    binding.run{

      refreshLayout.run {
        // Pull-to-refresh restarts the whole activity with the same intent, so contents, tickets,
        // stickers and chat all load again.
        setOnRefreshListener {
          recreateActivity()
        }

        // Refresh is allowed only while the refresh layout is scrolled to the top and chat is not
        // full screen, so pulling down in full-screen chat never restarts the page.
        viewTreeObserver.addOnScrollChangedListener {
          binding.refreshLayout.isEnabled =
            if (binding.viewModel?.isChatFullScreen?.get() == true) false else binding.refreshLayout.scrollY == 0
        }
      }

      // Test users in states 0..3 go straight to the hall request. Other users act only in 2..3:
      // without a ticket they see a popup, and with one the user info is fetched first and
      // getUserInfoCallback passes it to AccountLockCheck. In other states a tap does nothing.
      binding.btEnterConcert.setOnClickListener {
        if (isTestUser && (concertState in 0..3)) {
          this@ConcertDetailPageActivityByLogged.viewModel.setLoading()
          getContentsHall(ciIdx)
          return@setOnClickListener
        }
        if ((concertState in 2..3)) {
          if (!hasTicket) {
            showNeedTicket()
            return@setOnClickListener
          }
          this@ConcertDetailPageActivityByLogged.viewModel.setLoading()
          this@ConcertDetailPageActivityByLogged.viewModel.getUserInfo(UserService.getUuid(), ::getUserInfoCallback)
        }
      }

      // Expands or collapses the detail list, swapping the label and icon to match.
      llViewDetail.setOnClickListener {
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
        // Does nothing while the schedule is hidden, the same case that shows "Coming Soon" and
        // the gray button. The non-null assertion relies on setContentsData having run.
        if ("N".equals(contentsModel!!.scheduleDisplayYn, true)) return@setOnClickListener
        // Title and synopsis go to the dialog as the spanned text on screen; start and end times
        // come raw from the view model's contents.
        val intent = Intent(this@ConcertDetailPageActivityByLogged, AddCalenderDialogActivity::class.java)
        intent.putExtra(
          "title",
          tvConcertTitle.text
        )
        intent.putExtra(
          "desc",
          tvConcertSynopsis.text
        )
        this@ConcertDetailPageActivityByLogged.viewModel.contentsModel.value?.run {
          intent.putExtra("startDt", startDt)
          intent.putExtra("endDt", endDt)
        }
        alertResult.launch(intent)
      }
      binding.testPlayButton?.setOnClickListener{
        // A logged-in user gets the test-video dialog; anyone else is sent to login with a slide
        // transition.
        if(UserService.isLoginState) {
          val intent = Intent(this@ConcertDetailPageActivityByLogged, TestVideoDialogActivity::class.java)
          intent.putExtra("text", "enterAlert")
          intent.putExtra("alertCode", "player")
          alertResult.launch(intent)
        }
        else{
          startActivity(Intent(this@ConcertDetailPageActivityByLogged, LoginActivity::class.java))
          overridePendingTransition(R.anim.left_enter, R.anim.right_exit)
        }
      }
      // The flag flips first, and doToggleChatFullScreen receives the state being left: true means
      // full screen is closing.
      binding.toggleChatFull?.setOnClickListener {
        hideKeyboard()
        binding.viewModel?.run {
          if (isChatFullScreen.get() == true) {
            isChatFullScreen.set(false)
            doToggleChatFullScreen(true)
          } else {
            isChatFullScreen.set(true)
            doToggleChatFullScreen(false)
          }
        }
      }

      // Same toggle for the copy of the chat shown in chatArea2 to users without a ticket.
      binding.toggleChatFull2?.setOnClickListener {
        hideKeyboard()
        binding.viewModel?.run {
          if (isChatFullScreen.get() == true) {
            isChatFullScreen.set(false)
            doToggleChatFullScreen(true)
          } else {
            isChatFullScreen.set(true)
            doToggleChatFullScreen(false)
          }
        }
      }


      // Storing the notice uuid keeps showNoticeDialog from showing that notice again. Cancelling
      // the countdown stops its onFinish from running later.
      binding.noticeClose.setOnClickListener {
        AppApplication.sharedPreference
          .setChatNoticeShardString("lobbyPageLastNoticeUuid", lastNoticeUuid)
        this@ConcertDetailPageActivityByLogged.viewModel.isNoticeVisible.set(false)
        this@ConcertDetailPageActivityByLogged.viewModel.noticeMessage.set("")
        countDownTimer?.cancel()
      }
      // Same close action for the notice bar in the second chat area.
      binding.noticeClose2.setOnClickListener {
        AppApplication.sharedPreference
          .setChatNoticeShardString("lobbyPageLastNoticeUuid", lastNoticeUuid)
        this@ConcertDetailPageActivityByLogged.viewModel.isNoticeVisible.set(false)
        this@ConcertDetailPageActivityByLogged.viewModel.noticeMessage.set("")
        countDownTimer?.cancel()
      }
    }
  }

  /**
   * Finishes this instance and starts a new one from the same intent, with both transitions
   * disabled so the swap is not animated. Unlike recreate(), the new instance gets no saved state.
   */
  private fun recreateActivity() {
    finish()
    overridePendingTransition(0, 0)
    startActivity(intent)
    overridePendingTransition(0, 0)
  }

  /**
   * Animates the visible chat area between its partial height and the full display height. The
   * parameter is the state being left. Example on a phone, entering full screen: chat height grows
   * from 300 px to displayHeight over 400 ms while the status area shrinks from its cached height
   * to 0; at the end the chat is displayHeight−25 px tall, raised 55 px, under a black status bar.
   */
  private fun doToggleChatFullScreen(isChatFullScreen: Boolean) {
    val chatAreaInlined = binding.run { if (chatArea.visibility == View.VISIBLE) chatArea else chatArea2 }
    val chatCardInlined = binding.run { if (chatArea.visibility == View.VISIBLE) chatCard else chatCard2 }
    // Measured only on the first toggle and cached. On later toggles the area may already be
    // collapsed to 0, and the animator needs its original height to grow it back.
    if (concertStatusAreaHeight == -1) {
      concertStatusAreaHeight =
        binding.concertStatusArea?.height
          ?: -1
    }

    val displayHeight =
      DisplayUtil.getDisplayHeightPixels(baseContext)
    if (!isChatFullScreen) statusBarColor = window.statusBarColor

    // Raw pixels for the partial height. On leaving full screen, onAnimationEnd swaps this for the
    // dp-based default from setDefaultChatAreaHeight.
    val partialScreenHeight = 300
    var heightAnimator = when (isChatFullScreen) {
      true -> ValueAnimator.ofInt(displayHeight, partialScreenHeight)
      else -> ValueAnimator.ofInt(partialScreenHeight, displayHeight)
    }

    var scrollableHeightAnimator =
      when (isChatFullScreen) {
        true -> ValueAnimator.ofInt(
          0,
          concertStatusAreaHeight
        )
        else -> ValueAnimator.ofInt(
          concertStatusAreaHeight,
          0
        )
      }

    // The when block starts the slide animations for each direction and yields the alpha for the
    // fade at the end: 1 when leaving full screen, 0 when entering it.
    var targetAlpha = when (isChatFullScreen) {
      true -> {
        binding.concertTitleArea?.visibility = View.VISIBLE

        binding.subInfoArea?.visibility = View.VISIBLE

        binding.concertStatusArea?.visibility = View.VISIBLE

        ObjectAnimator.ofFloat(chatAreaInlined, "translationY", 0f).apply {
          duration = 300
          start()
        }

        ObjectAnimator.ofFloat(binding.concertTitleArea, "translationY", 0f).apply {
          duration = 300
          start()
        }
        // On tablets the status area stays in place; only phones slide it, and on entering they
        // also hide it before the slide.
        if(!ContextEnv.instance.isTablet) {
          ObjectAnimator.ofFloat(binding.concertStatusArea, "translationY", 0f).apply{
            duration = 300
            start()
          }
        }

        1f
      }
      else -> {
        ObjectAnimator.ofFloat(binding.concertTitleArea, "translationY", -2000f).apply {
          duration = 300
          start()
        }

        if(!ContextEnv.instance.isTablet) {
          binding.concertStatusArea.visibility = View.GONE
          ObjectAnimator.ofFloat(binding.concertStatusArea, "translationY", -1000f).apply{
            duration = 300
            start()
          }
        }
        ObjectAnimator.ofFloat(chatAreaInlined, "translationY", -1000f).apply{
          duration = 300
          start()
        }

        0f
      }
    }

    // Each frame sets the card's minimum height and the area's layout height; assigning
    // layoutParams again triggers the new layout pass.
    heightAnimator.addUpdateListener { animator ->
      chatCardInlined.minimumHeight = animator.animatedValue as Int

      chatAreaInlined.apply {
        var lp = layoutParams

        if (lp != null) {
          lp.height = animator.animatedValue as Int
        }

        layoutParams = lp
      }
    }

    heightAnimator.addListener(object : Animator.AnimatorListener{
      override fun onAnimationStart(animation: Animator) {

      }

      // Sets the final visibility and offsets once the height animation finishes, so the views are
      // not hidden while the animation still runs.
      override fun onAnimationEnd(animation: Animator) {
        binding.concertTitleArea.visibility = if (isChatFullScreen) View.VISIBLE else View.GONE
        if(!ContextEnv.instance.isTablet) {
          binding.concertStatusArea.visibility = if (isChatFullScreen) View.VISIBLE else View.GONE
        }

        binding.subInfoArea.visibility = if (isChatFullScreen) View.VISIBLE else View.GONE
        chatAreaInlined.translationY = (if(isChatFullScreen) 0f else -55f)

        // Full screen uses a black status bar. Leaving it restores the color saved when full
        // screen was entered.
        window.statusBarColor = if (isChatFullScreen) statusBarColor else Color.BLACK
        if (isChatFullScreen) {
          setDefaultChatAreaHeight()
        } else {
          // Entering full screen leaves a margin below the chat: 50 px on tablets, 25 px on
          // phones. Tablets also get a 40 px top padding.
          chatAreaInlined.apply {
            var lp = layoutParams
            if (lp != null) {
              if(ContextEnv.instance.isTablet){
                lp.height = displayHeight-50
              }else{
                lp.height = displayHeight-25
              }
            }
            if(ContextEnv.instance.isTablet) {
              setPadding(0, 40, 0, 0)
            }

            layoutParams = lp
          }
        }
      }
      override fun onAnimationCancel(animation: Animator) {
      }
      override fun onAnimationRepeat(animation: Animator) {
      }
    })
    // The status-area height animator only runs on phones, matching the phone-only slide above.
    if(!ContextEnv.instance.isTablet) {
      scrollableHeightAnimator.addUpdateListener { animator ->
          binding.concertStatusArea.apply {
            var lp = layoutParams

            if (lp != null) {
              lp.height = animator.animatedValue as Int
            }

            binding.concertStatusArea.layoutParams = lp
          }
        }
    }
    heightAnimator.duration = 400
    heightAnimator.start()
    if(!ContextEnv.instance.isTablet) {
      scrollableHeightAnimator.duration = 400
      scrollableHeightAnimator.start()
    }
    // ViewPropertyAnimator starts on its own on the next frame, so these fades run alongside the
    // 400 ms height animators without a start() call.
    binding.concertStatusArea.animate()
        ?.alpha(targetAlpha)
        ?.setInterpolator(AccelerateDecelerateInterpolator())
        ?.setDuration(400)

    binding.concertTitleArea.animate()
      ?.alpha(targetAlpha)
      ?.setInterpolator(AccelerateDecelerateInterpolator())
      ?.setDuration(400)
  }


  /**
   * Issues the contents, ticket and sticker requests; their results arrive through the observers
   * set in initObserver.
   */
  override fun initData() {
    super.initData()

    // Both Indonesian language codes are requested as English.
    if(contextLang=="id"||contextLang=="in"){
      contextLang="en"
    }
    // Clears a spinner left on after a pull-to-refresh.
    binding.refreshLayout.run {
      if (isRefreshing) {
        isRefreshing = false
      }
    }
    viewModel.getContentsDetail(ciIdx, contextLang)
    viewModel.getMyContentsTicket(ciIdx, contextLang)

    viewModel.getStickers(false, contextLang)


  }

  /**
   * Wires the view model's data to the page. The contents observer also schedules the first
   * updateLayout and the chat start for users without a ticket.
   */
  override fun initObserver() {
    super.initObserver()

    viewModel.viewEventView.observe(
      this,
      EventObserver {
        when (it) {
          // A VIEW_UPDATE event rebuilds the activity; every other event type is ignored here.
          EventViewType.VIEW_UPDATE -> {
            recreate()
          }
          else -> {
          }
        }
      }
    )

    viewModel.contentsModel.observe(
      this,
      Observer { contents ->
        contents?.let {
          // The contents are cached in SimpleBlcStore under ciIdx so onResume can apply an edited
          // copy. Both delayed steps go through uiHandler, and onDestroy removes them.
          SimpleBlcStore.instance.run {
            setContentsModel(ciIdx, contents)
            setContentsData(it)
            uiHandler.postDelayed({
              updateLayout()
            }, 1000)
            uiHandler.postDelayed(InitChatWithoutTicketRunnable(this@ConcertDetailPageActivityByLogged), 1000)
          }
        }
      }
    )

    viewModel.ticketModel.observe(
      this,
      Observer { ticket ->
        ticket?.let {
          // Each ticket emission goes to setTicketsData, which raises isTicketLoaded and refreshes
          // the layout.
          setTicketsData(it)
        }
      }
    )

    viewModel.stickerModel.observe(
      this,
      { sticker ->
        sticker?.let {
          setStickerData(it)
        }
      }
    )

  }

  /**
   * Each emission replaces stickerData. Example: one pack with si_idx 3 and two metas gives an
   * array of one object whose sticker_meta holds two objects, each with its display and chat file
   * URLs.
   */
  private fun setStickerData(sticker: StickerModel) {
    // The player takes the packs in the venue query's snake_case form (sticker_info).
    stickerData = JSONArray(sticker.stickerList.map { pack ->
      JSONObject().put("si_idx", pack.siIdx).put("img_upload_file_url", pack.imgUploadFileUrl)
        .put("sticker_meta", JSONArray(pack.stickerMetaList.map {
          JSONObject().put("display_upload_file_url", it.displayUploadFileUrl).put("chat_upload_file_url", it.chatUploadFileUrl)
        }))
    }).toString()
  }

  /**
   * The player's dataJsonStr: the hall's concert and the sticker packs in the form of the GraphQL
   * venue query that PlayerActivity reads ({"contents_info":[…], "sticker_info":[…]}).
   */
  private fun playerDataJson(c: ContentsModel): String {
    // start_dt swaps the space for 'T', turning the server's "yyyy-MM-dd HH:mm:ss" into the ISO
    // form with a 'T' separator. Null URLs become empty strings, so every key is present.
    val info = JSONObject().put("ci_idx", c.ciIdx).put("chat_server_type", c.chatServerType)
      .put("start_dt", c.startDt.replace(' ', 'T')).put("actor_logo_img_upload_file_url", c.actorLogoImgUploadFileUrl)
      .put("single_hd_url", c.singleHdUrl ?: "").put("single_hd_dash_url", c.singleHdDashUrl ?: "")
      .put("single_4k_url", c.single4kUrl ?: "").put("single_4k_dash_url", c.single4kDashUrl ?: "")
      .put("multi_hd_url", c.multiHdUrl ?: "").put("multi_4k_url", c.multi4kUrl ?: "")
      .put("contents_langs", JSONArray(c.contentsLangList.map {
        JSONObject().put("lang", it.lang).put("title", it.title).put("actor_nm", it.actorNm).put("chat_channel_url", it.chatChannelUrl)
      }))
    // contents_info is an array of one concert. sticker_info is parsed back from the stored
    // string, or is empty when no stickers have arrived.
    return JSONObject().put("contents_info", JSONArray().put(info)).put("sticker_info", JSONArray(stickerData ?: "[]")).toString()
  }


  /**
   * The last contents applied by setContentsData; the add-calendar handler reads it with a
   * non-null assertion.
   */
  private var contentsModel : ContentsModel?= null

  /**
   * Renders the contents; called by the contents observer and by onResume for an edited copy. Free
   * contents also mark tickets as loaded, so the next updateLayout grants the chat without waiting
   * for tickets.
   */
  private fun setContentsData(c: ContentsModel) {
    contentsModel = c
    concertDetailVideoAdapter!!.setDataList(
      c,
      c.contentsVideoList
    )
    scheduleDisplayYn = c.scheduleDisplayYn

    freeContentsYn = c.freeContentsYn

    // Tablets load the wide thumbnail and phones the tall one, both requested at screen width.
    // Glide.with throws IllegalArgumentException for a destroyed activity; that is a
    // RuntimeException, so it is caught and only logged.
    if(ContextEnv.instance.isTablet) {
      val widthPixels = resources.displayMetrics.widthPixels
      val url = "${getString(R.string.fileBaseURL)}${File.separator}${c.thumWidthImgUploadFileUrl}"
      try {
        Glide.with(this).asBitmap().load(url)
          .apply(RequestOptions().override(widthPixels, 0))
          .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
              resource: Bitmap,
              transition: Transition<in Bitmap>?
            ) {
              binding.ivConcertImg.setImageBitmap(resource)

            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
          })
      } catch (e: RuntimeException) {
        Log.d(
          TAG,
          "image loading error: ${
            e.message
          }"
        )
      }
    }else {
      val widthPixels = resources.displayMetrics.widthPixels
      try {
        Glide.with(this).asBitmap()
          .load("${getString(R.string.fileBaseURL)}${File.separator}${c.thumHeightImgUploadFileUrl}")
          .apply(RequestOptions().override(widthPixels, 0))
          .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
              resource: Bitmap,
              transition: Transition<in Bitmap>?
            ) {
              binding.ivConcertImg.setImageBitmap(resource)

            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
          })
      } catch (e: RuntimeException) {
        Log.d(
          TAG,
          "image loading error: ${
            e.message
          }"
        )
      }
    }
    // The actor logo is loaded at 75×75 with a circle crop, outside any try block.
    Glide.with(this)
      .load("${getString(R.string.fileBaseURL)}${File.separator}${c.actorLogoImgUploadFileUrl}")
      .override(75, 75)
      .apply(RequestOptions.circleCropTransform())
      .into(binding.ivActorLogoImg)
    // Only the first language entry is shown; first() throws NoSuchElementException on an empty
    // list.
    val contentsLangModel: ContentsLangModel = c.contentsLangList.first()

    binding.run{
      tvActorNm.text = contentsLangModel.actorNm.toSpanned()
      tvConcertTitle.text = contentsLangModel.title.toSpanned()
      tvConcertConcept.text = contentsLangModel.concept?.toSpanned() ?: ""
      tvEtcInfo.text = contentsLangModel.caution.toSpanned()
      tvConcertSynopsis.text = contentsLangModel.synopsis.toSpanned()
      llConcertDetail.visibility = View.VISIBLE
      tvConcertSupportLanguage.text = c.supportLang.toSpanned()
      // The date appears only when the schedule is displayed. Otherwise the calendar button turns
      // gray and the text reads "Coming Soon".
      tvDateDesc.text = if (c.scheduleDisplayYn == "Y") c.startDt.formatDateTime(
        contextLang
      ) else {
        addCalendarButton.setBackgroundResource(R.drawable.gray_circle_background)
        "Coming Soon"
      }
      tvConcertType.text = concertTypeMap(c.contentsTypeCd)
      // "restreaming" shows as "Re-Streaming"; any other code is upper-cased, so "live" shows as
      // "LIVE".
      tvConcertShape.text = if (c.contentsCharacterCd == "restreaming") "Re-Streaming" else c.contentsCharacterCd.uppercase(Locale.ROOT)
      // When the title reads exactly this label, its text size drops to 9 sp.
      if (tvSellDateTitle.text == "Periode penjualan") {
        tvSellDateTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
      }
      // The sale period needs both dates non-empty and shows "start ~ end"; otherwise the no-data
      // string appears. Only the start is formatted with the extra true argument.
      tvSellDateDesc.text = if (c.goodsSalesStartDt.length > 0 && c.goodsSalesEndDt.length > 0) c.goodsSalesStartDt.formatDateTime(
        contextLang,
        true
      ) + " ~ " + c.goodsSalesEndDt.formatDateTime(
        contextLang
      ) else getString(R.string.message_contents_label_sale_no_data)
      // Both chat areas stay invisible until updateLayout's setPositionLoggedChat shows one of
      // them.
      chatArea.visibility = View.INVISIBLE
      chatArea2.visibility = View.INVISIBLE
      tvConcertVideoQuality.text = c.qualityCd.run {
        when {
          // Any other quality code leaves the label empty.
          equals("upto_1080p") -> "Up to 1080p"
          equals("upto_4k") -> "Up to 4K"
          else -> ""
        }
      }
    }
    // Because hasTicket is computed as isFreeContents || …, the ticketList!! check is never
    // reached for free contents, so it cannot fail before tickets arrive.
    if (freeContentsYn == "Y") {
      isTicketLoaded = true
    }
  }


  /**
   * Every ticket the user holds, including those for other concerts; null until the first ticket
   * response.
   */
  private var ticketList: ArrayList<UserTicketListModel>? = null
  /**
   * One-shot flag. setTicketsData or free contents raise it; updateLayout then computes hasTicket,
   * starts the chat and clears it, so the chat starts once per load and not on every tick.
   */
  private var isTicketLoaded = false
  /**
   * Tickets for other concerts are skipped when picking video types, but the full list is kept for
   * the checks in updateLayout.
   */
  private fun setTicketsData(ticketData: TicketModel) {
    val userTicketList = ticketData.userTicketList
    userTicketList.filter { it.ciIdx == ciIdx }.forEach {
      when (it.itemVideoTypeCd) {
        "single" -> {
          if (!singleType.equals("4ksingle")) singleType = it.itemVideoTypeCd
        }
        "multi" -> {
          if (!multiType.equals("4kmulti")) multiType = it.itemVideoTypeCd
        }
        "4kmulti" -> multiType = it.itemVideoTypeCd
        "4ksingle" -> singleType = it.itemVideoTypeCd
      }
    }
    ticketList = userTicketList
    isTicketLoaded = true
    // Refreshes at once instead of waiting up to a second for the next tick.
    updateLayout()
  }

  /**
   * Runs on the timer thread every second, and also on the main thread from setTicketsData,
   * onResume and the delayed post. State and countdown are computed on the calling thread; view
   * work is posted with runOnUiThread, each block checking isDestroyed first.
   */
  private fun updateLayout() {
    viewModel.contentsModel.value?.let { c ->
      if (c.startDt.isEmpty() || c.endDt.isEmpty()) {
        runOnUiThread {
          if (isDestroyed) return@runOnUiThread // the timer may post just before onDestroy
          binding.tvEnterConcert.visibility = View.GONE
          binding.clCountDown.visibility = View.GONE
        }
        return
      }
      concertState = ConcertStateUtil.getConcertState(
        c.startDt,
        c.endDt,
        TimeService.shared.differenceBetweenDeviceAndServer
      )

      val millisUntilStart = CountDownUtil.calculate(
        c.startDt,
        TimeService.shared.differenceBetweenDeviceAndServer
      )

      // Splits the remaining time into fields. Example: 3,725,000 ms gives 1 hour, 62 % 60 = 2
      // minutes and 3725 % 60 = 5 seconds. Hours are not reduced modulo 24, so 26 hours away shows
      // 26.
      val hours = TimeUnit.MILLISECONDS.toHours(millisUntilStart)
      val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilStart) % TimeUnit.HOURS.toMinutes(
        1
      )
      val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilStart) % TimeUnit.MINUTES.toSeconds(
        1
      )

      val isFreeContents = (c.freeContentsYn == "Y")

      runOnUiThread {
        if (isDestroyed) return@runOnUiThread
        // hasTicket is decided only while isTicketLoaded is raised.
        if (isTicketLoaded) {
          hasTicket = isFreeContents || ticketList!!.stream().anyMatch { it.ciIdx == c.ciIdx }
          // Without a ticket the chat starts in the delayed step of initObserver.
          if (hasTicket) initChat()
          isTicketLoaded = false
        }
        // Runs on every tick, so the visible chat area always matches the current hasTicket.
        setPositionLoggedChat()

      }

      runOnUiThread {
        if (isDestroyed) return@runOnUiThread
        binding.tvHours.text =
          CountDownUtil.formatTo2Digits(hours)
        binding.tvMin.text =
          CountDownUtil.formatTo2Digits(minutes)
        binding.tvSec.text =
          CountDownUtil.formatTo2Digits(seconds)

        // Shows the live icon for states 2..3 before the branches below adjust the other views.
        if (concertState in 2..3) {
          binding.statusIcon.visibility = View.VISIBLE
          binding.statusIcon.setImageResource(R.drawable.wifi_white)
        }
        binding.concertStatusArea.visibility = View.VISIBLE
        binding.concertEnterAreaSpacer.visibility = View.GONE
        if (concertState > 1) {
          binding.tvEnterConcert.visibility = View.VISIBLE
          binding.clCountDown.visibility = View.GONE

          // States 4, 5 and 6 show the end label, hide the enter button and return early, so the
          // free-contents and ticket branches below never run for them.
          when (concertState) {
            2, 3 -> {
              binding.run{
                concertEnterArea.visibility = View.VISIBLE
                statusIcon.visibility = View.VISIBLE
                tvEnterConcert.visibility = View.VISIBLE
                btEnterConcert.visibility = View.VISIBLE
                btEnterConcert.text = resources.getString(R.string.message_contents_label_come_in)
                btEnterConcert.setTextColor(Color.WHITE)
                btEnterConcert.background = ContextCompat.getDrawable(this@ConcertDetailPageActivityByLogged, R.drawable.concert_enter_able_button_background)
                tvEnterConcert.setText(R.string.message_contents_label_start)
              }
            }
            4 -> {
              binding.run{
                if(ContextEnv.instance.isTablet){
                  concertEnterAreaSpacer.visibility = View.VISIBLE
                }
                statusIcon.visibility = View.VISIBLE
                certifiedCompleteIcon.visibility = View.GONE
                certifiedCompleteTv.visibility = View.GONE
                statusIcon.setImageResource(R.drawable.play_white_slash)
                tvEnterConcert.setPadding(0, 0, 0, 26)
                tvEnterConcert.setText(R.string.message_contents_label_end)
                btEnterConcert.visibility = View.GONE
              }
              return@runOnUiThread
            }
            5,6 -> {
              binding.run{
                if(ContextEnv.instance.isTablet){
                  concertEnterAreaSpacer.visibility = View.VISIBLE
                }
                statusIcon.visibility = View.VISIBLE
                certifiedCompleteIcon.visibility = View.GONE
                certifiedCompleteTv.visibility = View.GONE
                statusIcon.setImageResource(R.drawable.play_white_slash)
                tvEnterConcert.setPadding(0, 0, 0, 26)
                tvEnterConcert.setText(R.string.message_contents_label_end)
                btEnterConcert.visibility = View.GONE
              }
              return@runOnUiThread
            }
          }
        } else if (concertState == 1 && c.scheduleDisplayYn == "Y") {
          binding.run{
            statusIcon.visibility = View.GONE
            tvEnterConcert.visibility = View.GONE
            clCountDown.visibility = View.VISIBLE // 시간 표시

            binding.statusIcon.visibility = View.GONE
            binding.tvEnterConcert.visibility = View.GONE

            tvEnterConcert.setText(R.string.message_contents_label_remaining_time)
            if (ticketList != null && c.freeContentsYn == "N" && ticketList!!.stream().anyMatch { it.ciIdx == c.ciIdx }) {
              statusIcon.setImageResource(R.drawable.check_octagon_white)
              tvEnterConcert.visibility = View.VISIBLE
              tvEnterConcert.text = resources.getString(R.string.message_contents_label_ticketcode_certified_complete)
            }
          }
        } else {
          binding.run{
            statusIcon.visibility = View.GONE
            tvEnterConcert.visibility = View.GONE
            clCountDown.visibility = View.GONE
          }
        }
        // The button is made visible here; the free-contents branch or the ticket loop then sets
        // its text and style.
        binding.btEnterConcert.visibility = View.VISIBLE

        //이건 무료콘서트
        if (c.freeContentsYn == "Y" && UserService.isLoginState) {
          if (concertState in 2..3) {
            binding.run {
              concertEnterArea.visibility = View.VISIBLE
              statusIcon.visibility = View.VISIBLE
              tvEnterConcert.visibility = View.VISIBLE
              btEnterConcert.visibility = View.VISIBLE

              btEnterConcert.text =
                resources.getString(R.string.message_contents_label_come_in)
              btEnterConcert.setTextColor(Color.WHITE)
              btEnterConcert.background = ContextCompat.getDrawable(
                this@ConcertDetailPageActivityByLogged,
                R.drawable.concert_enter_able_button_background
              )
            }
          } else {
            binding.run {
              btEnterConcert.text =
                resources.getString(R.string.message_contents_label_come_in_info2)
              btEnterConcert.background = ContextCompat.getDrawable(
                this@ConcertDetailPageActivityByLogged,
                R.drawable.concert_enter_disable_button_background
              )
            }
          }

          return@runOnUiThread
        }

        // The first ticket for this concert decides the outcome and returns. Each ticket for
        // another concert met before it applies the disabled style with the enter area hidden, so
        // when no ticket matches, that style remains. An empty list changes nothing.
        ticketList?.let { ticketList ->
          for (j in 0 until ticketList.size) {
            if (c.ciIdx == ticketList[j].ciIdx && concertState in 2..3) {
              binding.run{
                statusIcon?.visibility = View.VISIBLE
                tvEnterConcert.visibility = View.VISIBLE
                btEnterConcert.text = resources.getString(R.string.message_contents_label_come_in)
                btEnterConcert.setTextColor(Color.WHITE)
                btEnterConcert.background = ContextCompat.getDrawable(this@ConcertDetailPageActivityByLogged, R.drawable.concert_enter_able_button_background)
                // "R" tickets show the certified label and "P" tickets the purchase-complete
                // label. On tablets both hide the countdown and resize the status area to 360 px,
                // the enter area to 250 px and the button margins.
                if (this@ConcertDetailPageActivityByLogged.ticketList!![j].paymentType == "R") {
                  clCountDown.visibility = View.GONE
                  certifiedCompleteIcon.visibility = View.VISIBLE
                  certifiedCompleteTv.visibility = View.VISIBLE

                  certifiedCompleteIcon.setImageResource(R.drawable.check_octagon_white)
                  certifiedCompleteTv.text = resources.getString(R.string.message_contents_label_ticketcode_certified_complete)

                  if(ContextEnv.instance.isTablet) {
                    clCountDown.visibility = View.INVISIBLE
                    var params = concertStatusArea.layoutParams
                    params.height = 360
                    concertStatusArea.layoutParams= params
                    params = concertEnterArea.layoutParams
                    params.height = 250
                    concertEnterArea.layoutParams = params
                    var params2 = btEnterConcert.layoutParams
                    var lp = params2 as MarginLayoutParams
                    lp.setMargins(0,20,0,80)
                    btEnterConcert.layoutParams = lp
                  }
                } else if (ticketList[j].paymentType == "P") {
                  certifiedCompleteIcon.visibility = View.VISIBLE
                  clCountDown.visibility = View.GONE
                  certifiedCompleteTv.visibility = View.VISIBLE

                  certifiedCompleteIcon.setImageResource(R.drawable.check_octagon_white)
                  certifiedCompleteTv.text = resources.getString(R.string.message_payment_label_purchase_ticket_complete)

                  if(ContextEnv.instance.isTablet) {
                    clCountDown.visibility = View.INVISIBLE
                    val params = concertStatusArea.layoutParams
                    params.height = 360
                    concertStatusArea.layoutParams= params

                    val params2 = concertEnterArea.layoutParams
                    params2.height = 250
                    concertEnterArea.layoutParams = params2

                    val params3 = btEnterConcert.layoutParams
                    val lp = params3 as MarginLayoutParams
                    lp.setMargins(0,20,0,80)
                    btEnterConcert.layoutParams = lp
                  }
                }
              }

              return@runOnUiThread
            } else if (c.ciIdx == ticketList[j].ciIdx) {
              binding.run{
                statusIcon?.visibility = View.VISIBLE
                statusIcon?.setImageResource(R.drawable.check_octagon_white)
                tvEnterConcert.visibility = View.VISIBLE
                tvEnterConcert.text = if (ticketList.stream()
                    .anyMatch { it.ciIdx == c.ciIdx && it.paymentType == "R" }
                ) {
                  resources.getString(R.string.message_contents_label_ticketcode_certified_complete)
                } else {
                  resources.getString(R.string.message_payment_label_purchase_ticket_complete)
                }
                concertEnterArea?.visibility = View.VISIBLE
                btEnterConcert.text = resources.getString(R.string.message_contents_label_come_in_info2)
                btEnterConcert.background = ContextCompat.getDrawable(this@ConcertDetailPageActivityByLogged, R.drawable.concert_enter_disable_button_background)

                if (isTestUser) {
                  hasTicket = true
                  btEnterConcert.text =
                    resources.getString(R.string.message_contents_label_come_in)
                  btEnterConcert.setTextColor(Color.WHITE)
                  btEnterConcert.background = ContextCompat.getDrawable(
                    this@ConcertDetailPageActivityByLogged,
                    R.drawable.concert_enter_able_button_background
                  )
                }
              }
              return@runOnUiThread
            } else {
              binding.run{
                concertEnterArea.visibility = View.GONE
                btEnterConcert.text = resources.getString(R.string.message_contents_label_come_in_info2)
                btEnterConcert.background = ContextCompat.getDrawable(this@ConcertDetailPageActivityByLogged, R.drawable.concert_enter_disable_button_background)

              }
            }
          }
        }

      }
    }

  }

  /**
   * The adapter is created before the socket connects, because the socket callbacks cast the
   * list's adapter to CommentRvAdapter. User stickers are requested last.
   */
  internal fun initChat(){
    runOnUiThread {
      initChatAdapterSetting()
      initChatSocketSettings()
      getUserSticker()
    }
  }

  /**
   * Ticket holders get chatArea and everyone else chatArea2; the other area is removed from
   * layout.
   */
  private fun setPositionLoggedChat(){
    binding.run{
      if(hasTicket){
        chatArea.visibility = View.VISIBLE
        chatArea2.visibility = View.GONE
      }else{
        chatArea.visibility = View.GONE
        chatArea2.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Cancels the previous timer and task first, so calling this again (as onRestart does) never
   * leaves two loops running. A cancelled Timer or TimerTask cannot be scheduled again, so both
   * are created anew. The first run is immediate, then one runs every 1000 ms.
   */
  private fun checkTimeDependency() {
    task?.cancel()
    task = null
    timer?.cancel()
    timer = Timer()
    task = object : TimerTask() {
      override fun run() {
        updateLayout()
      }
    }
    timer?.scheduleAtFixedRate(task!!, 0, 1000)
  }

  /**
   * Maps a contents type code to a label in the page language. Example: "live_concert" with "ja"
   * gives the Japanese label. Unknown types or languages give an empty string.
   */
  private fun concertTypeMap(type: String): String {
    when (type) {
      "live_fanmeeting" -> {
        return when (contextLang) {
          "ko" -> "온라인 팬미팅"
          "en" -> "Online Fan meeting"
          "ja" -> "オンラインファンミーティング"
          "id" -> "Online Fan meeting"
          else -> ""
        }
      }
      "live_fanmeeting_repeat" -> {
        return when (contextLang) {
          "ko" -> "오프라인 팬미팅 실황중계"
          "en" -> "Live coverage for Offline Fan meeting"
          "ja" -> "オフラインファンミーティング中継"
          "id" -> "Live coverage for Offline Fan meeting"
          else -> ""
        }
      }
      "live_concert" -> {
        return when (contextLang) {
          "ko" -> "비욘드 라이브 공연"
          "en" -> "Beyond LIVE performance"
          "ja" -> "Beyond LIVE公演"
          "id", "in" -> "Beyond LIVE performance"
          else -> ""
        }
      }
      "live_concert_repeat" -> {
        return when (contextLang) {
          "ko" -> "오프라인 공연 실황중계"
          "en" -> "Live coverage for Offline Performance"
          "ja" -> "オフライン公演中継"
          "id" -> "Live coverage for Offline Performance"
          else -> ""
        }
      }
      else -> {
        return ""
      }
    }
  }

  /**
   * Answers the enter button. Any response clears the loading state that the button set. On
   * success it builds the player payload, works out video types for free contents, checks the time
   * to start, and opens the player.
   */
  internal fun getContentsHall(ciIdx: Int){
    contentsRepository.getContentsHall(ciIdx){ response ->
      when (response.status) {
        Resource.Status.SUCCESS -> {
          viewModel.setSuccess()
          response.data?.let { contentsHallModel ->
            jsonStr = playerDataJson(contentsHallModel.contentsInfo)
            // Free contents have no tickets, so the types come from the URLs, 4K first. Example:
            // an empty multi4kUrl with a set multiHdUrl gives "multi"; single types count either
            // the dash or the plain URL.
            if(freeContentsYn=="Y"){
              multiType =
                if (!contentsHallModel.contentsInfo.multi4kUrl.isNullOrEmpty()) "4kmulti"
                else if (!contentsHallModel.contentsInfo.multiHdUrl.isNullOrEmpty()) "multi"
                else null
              singleType =
                if (!contentsHallModel.contentsInfo.single4kDashUrl.isNullOrEmpty() || !contentsHallModel.contentsInfo.single4kUrl.isNullOrEmpty()) "4ksingle"
                else if (!contentsHallModel.contentsInfo.singleHdDashUrl.isNullOrEmpty() || !contentsHallModel.contentsInfo.singleHdUrl.isNullOrEmpty()) "single"
                else null
            }
            // Without any media URL the request ends with no player and no message.
            if (!hasMediaUrl(contentsHallModel.contentsInfo)) return@getContentsHall
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN)

            val startDate =
              dateFormat.parse(contentsHallModel.contentsInfo.startDt)

            // headerDate is parsed in HTTP-date form with English day and month names, e.g. "Wed,
            // 01 Jan 2020 10:55:00 GMT", so it works under any device locale.
            val headerDate = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
              .parse(contentsHallModel.headerDate)
            val zone = TimeZone.getTimeZone("Asia/Tokyo")
            // Example: Tokyo at UTC+9 with the device at UTC+1 gives an 8-hour offset; a header
            // time of 10:55 GMT (11:55 on the device) plus 8 hours formats as 19:55 in the device
            // zone.
            val timezoneOffsetMillis = zone.getOffset(headerDate.time) - TimeZone.getDefault().getOffset(headerDate.time)
            // Adds the Tokyo offset less the device zone's to the server header time, then formats
            // and reparses it in the device zone. The result is a Date whose fields read as Tokyo
            // wall time, comparable with startDate.
            val tokyoDate = dateFormat.parse(dateFormat.format(headerDate.time + timezoneOffsetMillis))

            // Test users open the player at once, with no ten-minute check; the flag passed
            // suppresses this activity's user-leave hint.
            if (isTestUser) {
              timer?.cancel()
              task?.cancel()
              val intent = Intent(
                this@ConcertDetailPageActivityByLogged, PlayerActivity::class.java
              )
              intent.putExtras(Bundle().apply {
                putString("accessToken", UserService.getAccessToken())
                putString("refreshToken", UserService.getRefreshToken())
                putString("uuid", UserService.getUuid())
                putString("authInfo", UserService.getAuthInfo())
                putInt("contentsId", ciIdx)
                putString("lang", contextLang)
                putString("singleType", singleType ?: "")
                putString("multiType", multiType ?: "")
                putString("dataJsonStr", jsonStr)
                putString("stickerData", stickerData)
                putInt("concertState", concertState)
              })
              intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
              startActivity(intent)
              overridePendingTransition(R.anim.right_enter, R.anim.left_exit)
              return@getContentsHall
            }
            // Seconds until start: startDt and tokyoDate both read as Tokyo wall time
            // in the device zone. Example: start 20:00:00, Tokyo server time 19:55:00 gives
            // (20:00 − 19:55) = 300 s, which is under the 600 s limit.
            val earlyEnterSeconds: Long = ((startDate.time - tokyoDate.time) / 1000)
            if (earlyEnterSeconds > 10 * 60) { // 10min
              val intent =
                Intent(this@ConcertDetailPageActivityByLogged, PopupActivity::class.java)
              intent.putExtra("text", "enterAlert")
              intent.putExtra("alertCode", "player")
              alertResult.launch(intent)
              return@getContentsHall
            }
            // The loop stops before the player opens, so updateLayout does not run in the
            // background; onRestart starts it again on return.
            timer?.cancel()
            task?.cancel()
            val intent = Intent(
              this@ConcertDetailPageActivityByLogged, PlayerActivity::class.java
            )
            intent.putExtras(Bundle().apply {
              putString("accessToken", UserService.getAccessToken())
              putString("refreshToken", UserService.getRefreshToken())
              putString("uuid", UserService.getUuid())
              putString("authInfo", UserService.getAuthInfo())
              putInt("contentsId", ciIdx)
              putString("lang", contextLang)
              putString("singleType", singleType ?: "")
              putString("multiType", multiType ?: "")
              putString("dataJsonStr", jsonStr)
              putString("stickerData", stickerData)
              putInt("concertState", concertState)
            })
            startActivity(intent)
            overridePendingTransition(R.anim.right_enter, R.anim.left_exit)
          }
        }
        // Errors only clear the loading state and log; no message is shown.
        Resource.Status.ERROR -> {
          viewModel.setSuccess()
          Log.d("BLC", "getContentsHall error: ${response.resourceError}")
        }
        else -> {
        }
      }
    }
  }

  /**
   * True when at least one of the six multi or single URLs is non-empty.
   */
  private fun hasMediaUrl(cm: ContentsModel): Boolean {
    return !(cm.multi4kUrl.isNullOrEmpty() &&
        cm.multiHdUrl.isNullOrEmpty() &&
        cm.single4kDashUrl.isNullOrEmpty() &&
        cm.single4kUrl.isNullOrEmpty() &&
        cm.singleHdDashUrl.isNullOrEmpty() &&
        cm.singleHdUrl.isNullOrEmpty())
  }


  /**
   * Disconnects the chat and stops every timer and the background thread. quitSafely lets messages
   * already due finish before the looper exits.
   */
  override fun onDestroy() {
    super.onDestroy()

    viewModel.disconnectChat()
    timer?.cancel()
    task?.cancel()
    countDownTimer?.cancel()
    handlerThread.quitSafely()
    // The steps posted after the concert came (updateLayout, the chat without a ticket) need the views.
    uiHandler.removeCallbacksAndMessages(null)
    // Announces the destruction on the global event bus for its listeners.
    eventbus.emitEvent(GlobalEventBus.DESTROY_CONCERT)
  }

  /**
   * Restarts the loop stopped when the player opened. On API 26 only, a stored picture-in-picture
   * flag reopens PlayerActivity.
   */
  override fun onRestart() {
    super.onRestart()

    checkTimeDependency()

    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      val isPip = AppApplication.sharedPreference.getPipSharedBoolean(
        "pip",
        false
      )
      if (isPip) {
        val intent = Intent(this, PlayerActivity::class.java)
        startActivity(intent)
      }
    }
  }

  override fun onResume() {
    super.onResume()

    // The flag is cleared before the restart, so the new instance does not restart again.
    if (AppApplication.sharedPreference.getIsProfileChanged()) {
      AppApplication.sharedPreference.setIsProfileChanged(false)
      recreateActivity()
      return
    }
    // When another screen has flagged an edited copy of these contents in the store, it is applied
    // and rendered, and then the flag is cleared so it is applied once.
    SimpleBlcStore.instance.getContentsModel(ciIdx)?.let{ model ->
      if(SimpleBlcStore.instance.getEditFlag(ciIdx)==true){
        setContentsData(model)
        updateLayout()
        SimpleBlcStore.instance.setEditFlag(ciIdx, false)
      }
    }
  }

  /**
   * Back first closes the sticker panel, then leaves full-screen chat by clicking the toggle of
   * whichever chat area is visible, and only then leaves the page and stops the timer.
   */
  override fun onBackPressed() {
    if (binding.stickerButton.isChecked) {
      binding.stickerButton.isChecked = false
      return
    }
    if (viewModel.isChatFullScreen.get() == true) {
      if (binding.chatArea.visibility == View.VISIBLE) {
        binding.toggleChatFull.performClick()
      } else {
        binding.toggleChatFull2.performClick()
      }
      return
    }

    super.onBackPressed()
    timer?.cancel()
    task?.cancel()
  }

  /**
   * Going home through the header stops the one-second loop as well.
   */
  override fun callBackHeaderViewHomeClickListener() {
    super.callBackHeaderViewHomeClickListener()
    timer?.cancel()
    task?.cancel()
  }

  /**
   * Draws edge to edge and pads the root from the window insets. Called again on tablet
   * configuration changes; setOnApplyWindowInsetsListener replaces the earlier listener.
   */
  private fun initWindowSettings() {
    viewModel.isSoftKeyboardOpened.set(false)

    WindowCompat.setDecorFitsSystemWindows(window, false)

    val insetsController =
      WindowCompat.getInsetsController(
        window,
        binding.root
      )

    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
      val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
      val statusBarTop =
        insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
      val navigationBarBottom =
        insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
      val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
      // The keyboard handlers rewire the input row's constraints for the current chat mode.
      if (isKeyboardVisible) {
        this.onSoftKeyboardOpened(imeBottom)
      } else {
        this.onSoftKeyboardClosed()
      }
      // Posted to the main loop: keeps system bars visible, pads the root by the status bar on top
      // and the larger of the navigation bar and keyboard at the bottom (e.g. 48 and 800 give
      // 800), then scrolls the chat to its end.
      uiHandler.post {
        insetsController.show(WindowInsetsCompat.Type.systemBars())
        insetsController.systemBarsBehavior =
          WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE

        view.setPadding(0, statusBarTop, 0, maxOf(navigationBarBottom, imeBottom))

        chatScrollToEnd()
      }

      ViewCompat.onApplyWindowInsets(view, insets)
    }
    // Tablets limit the title and concept to half the display width. The title area gets 650 px
    // top padding in portrait and none in landscape.
    if(ContextEnv.instance.isTablet) {
      (binding.tvConcertTitle.layoutParams).run {
        width = DisplayUtil.getDisplayWidthPixels(baseContext)/2
        binding.tvConcertTitle.layoutParams = this
      }

      (binding.tvConcertConcept.layoutParams).run {
        width = DisplayUtil.getDisplayWidthPixels(baseContext)/2

        binding.tvConcertConcept.layoutParams = this
      }

      val paddingTop = when (resources.configuration.orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> 0
        else -> 650
      }

      binding.concertTitleInnerArea?.setPadding(0, paddingTop, 0, 0)
    }
  }

  /**
   * Both lists share one adapter, so the same count scrolls either list to its newest message.
   */
  private fun chatScrollToEnd() {
    (binding.commentList.adapter)?.let { it ->
      binding.commentList.smoothScrollToPosition(
        it.itemCount
      )
    }
    binding.commentList2?.adapter?.let { it2 ->
      binding.commentList2?.smoothScrollToPosition(it2.itemCount)
    }
  }

  /**
   * Tracks the last orientation. It is not updated while in picture-in-picture, so the small
   * window's shape does not replace it.
   */
  private var currentOrientation: Int = Configuration.ORIENTATION_PORTRAIT
  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    if (currentOrientation != newConfig.orientation) {
      if (!isInPictureInPictureMode) {
        currentOrientation = newConfig.orientation
      }
    }
    // Phones only track orientation. Tablets reapply window settings, reattach the video adapter
    // and leave full-screen chat, whose sizes were computed for the old display.
    if(!ContextEnv.instance.isTablet) return
    initWindowSettings()

    binding.rvVideoList.adapter = concertDetailVideoAdapter
    if(viewModel.isChatFullScreen.get()==true){
      binding.toggleChatFull.performClick()
    }
  }

  /**
   * Records the keyboard state for the layout and adjusts the full-screen input row by the
   * keyboard height.
   */
  private fun onSoftKeyboardOpened(height: Int) {
    viewModel.isSoftKeyboardOpened.set(true)

    if (viewModel.isChatFullScreen.get() == true) {
      // full screen chat: pad the input section by the keyboard height
      // and attach its start to the parent
      binding.chatInputLayout2.setPadding(0, 0, 0, height)

      ConstraintSet().run {
        clone(binding.detailPage)
        connect(binding.chatInputLayout2.id, ConstraintSet.START, 0, ConstraintSet.START)
        applyTo(binding.detailPage)
      }
    } else {
      // partial size chat: remove the bottom padding
      binding.chatInputLayout2.setPadding(0, 0, 0, 0)
      ConstraintSet().run {
        clone(binding.detailPage)
        applyTo(binding.detailPage)
      }
    }
  }

  /**
   * Clears the keyboard state. In full screen the page is scrolled to its bottom half a second
   * later.
   */
  private fun onSoftKeyboardClosed() {
    viewModel.isSoftKeyboardOpened.set(false)

    if (viewModel.isChatFullScreen.get() == true) {
      // full screen: attach the input section's start to the chat list
      binding.chatInputLayout2.setPadding(0, 0, 0, 0)

      ConstraintSet().run {
        clone(binding.detailPage)
        connect(
          binding.chatInputLayout2.id,
          ConstraintSet.START,
          binding.commentList2.id,
          ConstraintSet.START
        )
        applyTo(binding.detailPage)
      }

      Handler(Looper.getMainLooper()).postDelayed({
        binding.svPageMain.fullScroll(View.FOCUS_DOWN)
      }, 500)
    } else {
      // partial size chat: attach the input section's start to the chat list
      binding.chatInputLayout2.setPadding(0, 0, 0, 0)

      ConstraintSet().run {
        clone(binding.detailPage)
        connect(
          binding.chatInputLayout2.id,
          ConstraintSet.START,
          binding.commentList2.id,
          ConstraintSet.START
        )
        applyTo(binding.detailPage)
      }
    }
  }

  /**
   * Does nothing without a focused view. Clearing focus also fires the chat inputs' focus
   * listeners.
   */
  private fun hideKeyboard() {
    if (currentFocus == null) return

    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
      .run {
        hideSoftInputFromWindow(
          currentFocus?.windowToken,
          InputMethodManager.HIDE_NOT_ALWAYS
        )
        currentFocus?.clearFocus()
      }
  }

  /**
   * Binds chat input, sticker and send handlers for both chat areas; each area has its own copy of
   * every control.
   */
  private fun initChatUiSettings() {
    // The observer ends with this activity. Each emission builds a new adapter that both sticker
    // lists share.
    viewModel.userStickerData.observe(this) { sticker ->
      stickerAdapter = StickerAdapter(
        this@ConcertDetailPageActivityByLogged,
        sticker.stickerList,
        this::setOnStickerSelected,
        OnStickerMetaSelected(this)
      )
      binding.stickerList.adapter = stickerAdapter
      binding.stickerList2.adapter = stickerAdapter
    }

    binding.scrollDownBtn.setOnClickListener(null)
    binding.scrollDownBtn.setOnClickListener {
      chatScrollToEnd()
    }
    binding.stickerBackButton.setOnClickListener(null)
    binding.stickerBackButton.setOnClickListener {
      setOnStickerSelectMenuOpen()
    }
    binding.scrollDownBtn2.setOnClickListener(null)
    binding.scrollDownBtn2.setOnClickListener {
      chatScrollToEnd()
    }
    binding.stickerBackButton2.setOnClickListener(null)
    binding.stickerBackButton2.setOnClickListener {
      setOnStickerSelectMenuOpen()
    }

    binding.chatInput.setOnEditorActionListener(null)
    // The IME Done action or an Enter key-down sends the message. Returning false leaves the event
    // unconsumed, so the editor's default handling still runs.
    binding.chatInput.setOnEditorActionListener { _, actionId, event ->
      if (actionId == EditorInfo.IME_ACTION_DONE || event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
        sendChatMessage()
      }
      false
    }

    binding.chatInput2.setOnEditorActionListener(null)
    binding.chatInput2.setOnEditorActionListener { _, actionId, event ->
      if (actionId == EditorInfo.IME_ACTION_DONE || event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
        sendChatMessage()
      }
      false
    }

    binding.chatInput.setOnTouchListener(null)
    // Without a ticket, a touch disables the field for one second and shows the ticket popup. A
    // one-off Timer re-enables it on the UI thread. Returning false lets the touch proceed.
    binding.chatInput.setOnTouchListener { _, _ ->
      if(!hasTicket) {
        binding.chatInput.isEnabled = false
        showCommentNeedForTicketPopup()
        Timer().schedule(object : TimerTask() {
          override fun run() {
            runOnUiThread { binding.chatInput.isEnabled=true }
          }
        }, 1000)
      }

      false
    }
    binding.chatInput2.setOnTouchListener(null)
    binding.chatInput2.setOnTouchListener { _, _ ->
      if(!hasTicket) {
        binding.chatInput2.isEnabled = false
        showCommentNeedForTicketPopup()
        Timer().schedule(object : TimerTask() {
          override fun run() {
            runOnUiThread { binding.chatInput2.isEnabled=true }
          }
        }, 1000)
      }
      false
    }
    binding.chatInput.setOnFocusChangeListener(null)
    // Gaining focus closes the sticker panel by resetting its state and unchecking the button.
    // Without a ticket, focus is cleared as well.
    binding.chatInput.setOnFocusChangeListener { view, focus ->
      if (focus) {
        viewModel.stickerState.set(StickerState.IDLE)
        binding.stickerButton.isChecked = false
      }
      (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        view.windowToken,
        0
      )
      if (!hasTicket) hideKeyboard()
    }
    binding.chatInput2.setOnFocusChangeListener(null)
    binding.chatInput2.setOnFocusChangeListener { view, focus ->
      if (focus) {
        viewModel.stickerState.set(StickerState.IDLE)
        binding.stickerButton2.isChecked = false
      }
      (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        view.windowToken,
        0
      )
      if (!hasTicket) hideKeyboard()
    }

    binding.stickerButton.setOnClickListener(null)
    // With a ticket the button toggles its own checked state, which drives the listener below, and
    // clears typed text. Without one, only the popup appears.
    binding.stickerButton.setOnClickListener {
      if (hasTicket){
        val checkableView = it as Checkable
        checkableView.toggle()
        binding.chatInput.text.clear()
        hideKeyboard()
      } else {
        showCommentNeedForTicketPopup()
      }
    }

    binding.stickerButton2.setOnClickListener(null)
    binding.stickerButton2.setOnClickListener {
      if (hasTicket){
        val checkableView = it as Checkable
        checkableView.toggle()
        binding.chatInput2.text.clear()
        hideKeyboard()
      } else {
        showCommentNeedForTicketPopup()
      }
    }

    // Checking opens the sticker list and scrolls the chat down; unchecking returns the panel to
    // IDLE.
    binding.stickerButton.setOnCheckedChangeListener { isChecked ->
      if (isChecked) {
        setOnStickerSelectMenuOpen()
        chatScrollToEnd()
      } else {
        viewModel.stickerState.set(StickerState.IDLE)
      }
    }

    binding.stickerButton2.setOnCheckedChangeListener { isChecked ->
      if (isChecked) {
        setOnStickerSelectMenuOpen()
        chatScrollToEnd()
      } else {
        viewModel.stickerState.set(StickerState.IDLE)
      }
    }
    binding.selectedCloseButton.setOnClickListener(null)
    // Dropping the picked sticker returns the panel to its item view, and the send button is
    // rechecked because a sticker alone could enable it.
    binding.selectedCloseButton.setOnClickListener {
      cancelStickerMeta()
      refreshSendButton()
    }

    binding.chatSendButton.setOnClickListener(null)
    // The send button's checked state means there is something to send, as set by
    // refreshSendButton.
    binding.chatSendButton.setOnClickListener {
      if((it as Checkable).isChecked) {
        sendChatMessage()
        binding.chatInput.text.clear()
        hideKeyboard()
      }
    }

    // Recomputes the send buttons after every edit.
    binding.chatInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        refreshSendButton()
      }
    })

    binding.selectedCloseButton2.setOnClickListener(null)
    binding.selectedCloseButton2.setOnClickListener {
      cancelStickerMeta()
      refreshSendButton()
    }

    binding.chatSendButton2.setOnClickListener(null)
    binding.chatSendButton2.setOnClickListener {
      if((it as Checkable).isChecked) {
        sendChatMessage()
        binding.chatInput2.text.clear()
        hideKeyboard()
      }
    }

    binding.chatInput2.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        refreshSendButton()
      }
    })
  }



  /**
   * One CommentRvAdapter serves both lists and is built with the hasTicket value at that moment.
   * Its callback scrolls to the end when the adapter asks for it or when the user already sits at
   * the end.
   */
  private fun initChatAdapterSetting() {
    binding.commentList.itemAnimator = null
    commentAdapter = CommentRvAdapter(this, hasTicket) {
        mustScrollDown: Boolean ->
      if (mustScrollDown || commentListState == CommentListState.END) {
        chatScrollToEnd()
      }
    }
    binding.commentList.adapter = commentAdapter

    // When scrolling stops at the top, TOP requests older messages; stopping at the bottom marks
    // END so new messages auto-scroll. Dragging hides auto-scroll and shows the scroll-down
    // button.
    binding.commentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (RecyclerView.SCROLL_STATE_IDLE == newState) {
          val canScrollUp = recyclerView.canScrollVertically(-1)
          if (!canScrollUp) {
            changeChatListState(CommentListState.TOP)
            binding.scrollDownBtn.visibility = View.GONE
          } else {
            val canScrollDown = recyclerView.canScrollVertically(1)
            if (!canScrollDown) {
              changeChatListState(CommentListState.END)
              binding.scrollDownBtn.visibility = View.GONE
            }
          }
        } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
          changeChatListState(CommentListState.DRAGGING)
          if (recyclerView.canScrollVertically(-1)) {
            binding.scrollDownBtn.visibility = View.VISIBLE
          }
        }
      }
    })

    binding.commentList2?.itemAnimator = null
    binding.commentList2?.adapter = commentAdapter

    binding.commentList2?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (RecyclerView.SCROLL_STATE_IDLE == newState) {
          val canScrollUp = recyclerView.canScrollVertically(-1)
          if (!canScrollUp) {
            changeChatListState(CommentListState.TOP)
            binding.scrollDownBtn2.visibility = View.GONE
          } else {
            val canScrollDown = recyclerView.canScrollVertically(1)
            if (!canScrollDown) {
              changeChatListState(CommentListState.END)
              binding.scrollDownBtn2.visibility = View.GONE
            }
          }

        } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
          changeChatListState(CommentListState.DRAGGING)
          if (recyclerView.canScrollVertically(-1) ||
            recyclerView.canScrollVertically(1)
          ) {
            binding.scrollDownBtn2.visibility = View.VISIBLE
          }
        }
      }
    })

    setDefaultChatAreaHeight()
    // In full-screen chat the page's scroll view consumes every touch, so only the chat list
    // scrolls.
    binding.svPageMain.setOnTouchListener { v, event ->
      binding.viewModel?.isChatFullScreen?.get() == true
    }

  }

  /**
   * Resets the visible chat area to the view model's default height, converted from dp.
   */
  private fun setDefaultChatAreaHeight() {
    val chatAreaInlined = binding.run { if (chatArea.visibility == View.VISIBLE) chatArea else chatArea2 }
    chatAreaInlined.apply{
      val lp = layoutParams

      if (lp != null) {
        lp.height = toPx(viewModel.CHAT_LIST_HEIGHT_DP)
      }
      layoutParams = lp
    }
  }

  /**
   * Reaching the top is the only state that loads the previous page of comments.
   */
  private fun changeChatListState(state: CommentListState) {
    commentListState = state
    if (CommentListState.TOP == state) {
      viewModel.requestPrevList()
    }
  }

  /**
   * Connects the socket with the current ticket state. Callbacks may come off the main thread, so
   * view work is posted. Each callback chooses the list from hasTicket as it stands when the
   * callback runs.
   */
  private fun initChatSocketSettings() {
    viewModel.isCommentEmpty.set(true)

    viewModel.connectChat(
      ciIdx,
      hasTicket,
      object : CommentMessageListener {
        override fun onPrevListData(data: BaseCommentPrevListData) {
          runOnUiThread {
            (if (hasTicket) binding.commentList else binding.commentList2)?.let { cl ->
              if (viewModel.isCommentEmpty.get() == true) {
                // The empty flag only moves from true to false; a later empty page does not set it
                // back.
                viewModel.isCommentEmpty.set(!data.prevList.isNotEmpty())
              }
              (cl.adapter as CommentRvAdapter).addItem(
                data.prevList.reversed()
              )
            }
          }
        }

        override fun onChatData(data: BaseCommentData) {
          // Messages sent from here are added locally with their instance id. When the server
          // echoes one with the same id and this user's uuid, it is dropped and its id forgotten,
          // so it appears once.
          if (instanceIdArray.contains(data.msg.instanceId) && userChatMsgData.userUuid == data.msg.userUuid) {
            instanceIdArray.remove(data.msg.instanceId)
            return
          }

          runOnUiThread {
            viewModel.isCommentEmpty.set(false)
            (if (hasTicket) binding.commentList else binding.commentList2)
              ?.let { cl ->
                (cl.adapter as CommentRvAdapter).addItem(data)
              }
          }
        }

        override fun onFavoriteData(data: FavoriteData) {
          runOnUiThread {
            (if (hasTicket) binding.commentList else binding.commentList2)?.let { cl ->
              (cl.adapter as CommentRvAdapter).updateFavoriteCount(
                data.index,
                data.fvCount
              )
            }
          }
        }

        override fun onChatNotice(data: LobbyNoticeMsgData) {
          runOnUiThread {
            showNoticeDialog(data)
          }
        }

        // A user banned from the board reads it but can no longer write.
        override fun onBan() {
          runOnUiThread {
            binding.chatInput.isEnabled = false
            binding.chatInput2.isEnabled = false
            binding.stickerButton.isEnabled = false
            binding.stickerButton2.isEnabled = false
          }
        }

        // The server's profile replaces the initial user data used for sending and for recognising
        // echoes.
        override fun onUserData(data: UserData) {
          userChatMsgData = data.msgData
        }

        override fun onUpdateData(data: LobbyMessageListData) {
          runOnUiThread {
            viewModel.isCommentEmpty.set(false)
          }
        }
      })
  }

  /**
   * Uuid of the notice being shown; stored in preferences when it is closed or times out.
   */
  private var lastNoticeUuid: String = ""
  private var countDownTimer: CountDownTimer? = null

  /**
   * Shows a chat notice with a countdown and hides it when the time runs out. Example: duration 5
   * sets countDown to 6, and the first tick, fired at once, shows Close(5).
   */
  private fun showNoticeDialog(data: LobbyNoticeMsgData) {
    val message = getNoticeMessage(data)

    if (message.isEmpty()) {
      return
    }

    // A notice that was already dismissed (uuid stored by the close button or the countdown's end)
    // is not shown again.
    lastNoticeUuid = AppApplication.sharedPreference
        .getChatNoticeShardString("lobbyPageLastNoticeUuid", "")

    if (lastNoticeUuid == data.uuid) {
      return
    }

    lastNoticeUuid = data.uuid

    viewModel.let {
      it.isNoticeVisible.set(true)
      it.noticeMessage.set(message)

      var countDown = data.duration + 1
      countDownTimer?.cancel()
      countDownTimer =
        object : CountDownTimer(data.duration * 1000L, 1000) {
          override fun onTick(millisUntilFinished: Long) {
            runOnUiThread {
              viewModel.noticeCountDown.set("Close(${--countDown})")
            }
          }

          override fun onFinish() {
            runOnUiThread {
              viewModel.isNoticeVisible.set(false)
              viewModel.noticeMessage.set("")
              AppApplication.sharedPreference
                .setChatNoticeShardString("lobbyPageLastNoticeUuid", lastNoticeUuid)
            }
          }
        }
      countDownTimer?.start()
    }
  }

  /**
   * The language match ignores case; Japanese and Korean get their own text and every other
   * language the English one. A null text becomes empty, which showNoticeDialog ignores.
   */
  private fun getNoticeMessage(msgData: LobbyNoticeMsgData): String {
    val message = when (true) {
      contextLang.equals("JA", true) -> msgData.jaMsg
      contextLang.equals("KO", true) -> msgData.koMsg
      else -> msgData.enMsg
    }
    return message ?: ""
  }


  /**
   * Sends the typed text and any selected sticker, at most once per 30 seconds per concert.
   * Example: last send at T and a new attempt at T+20 s compares T with T−10 s; T is later, so the
   * block popup shows.
   */
  private fun sendChatMessage() {

    val time = AppApplication.sharedPreference.getCommentBlock30Sec(ciIdx)
    if(time>LocalDateTime.now().minusSeconds(30).toDate().time){
      refreshSendButton()
      hideKeyboard()
      show30SecBlockInputComment()
      return
    }

    // The trimmed text is HTML-entity encoded before sending.
    val message = BlcCommonUtils.encodeToHtmlEntity(binding.chatInput.text.toString().trim())
    val stickerData = if (viewModel.stickerState.get() == StickerState.SELECTED) selectedStickerMeta else null

    runOnUiThread {
      // sendMessage returns the local message item or null. When present it is shown at once, and
      // its instance id is remembered for echo suppression.
      viewModel.sendMessage(
        message,
        stickerData,
        userChatMsgData
      )?.run {
        viewModel.isCommentEmpty.set(false)
          instanceIdArray.add(msg.instanceId)
          (if (hasTicket) binding.commentList else binding.commentList2)?.let { cl ->
            (cl.adapter as CommentRvAdapter).addItem(this, true)
          }
      }

      binding.stickerButton.isChecked = false

      binding.chatInput.text.clear()
    }

    refreshSendButton()
    hideKeyboard()
    // The block timestamp is stored for every attempt that got this far, even when sendMessage
    // returned null.
    AppApplication.sharedPreference
      .setCommentBlock30Sec(ciIdx, LocalDateTime.now().toDate().time)
  }



  /**
   * Forwards a favorite toggle for the comment at index to the view model.
   */
  fun sendFavorite(index: Int, fvPost: Boolean) {
    viewModel.sendFavorite(index, fvPost)
  }

  private var reportIndex = 0

  private lateinit var alertResult: ActivityResultLauncher<Intent>
  private lateinit var reportResult: ActivityResultLauncher<Intent>

  /**
   * The index is kept in a field because the report result arrives later, in the reportResult
   * callback set up in initView.
   */
  fun moveReportActivity(index: Int) {
    reportIndex = index

    reportResult.launch(
      Intent(this, CommentReportDialogActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
      }
    )
  }

  /**
   * Results arrive through userStickerData, observed in initChatUiSettings; the callback passed
   * here is empty.
   */
  private fun getUserSticker() {
    viewModel.requestUserSticker(contextLang) { }
  }

  /**
   * Shows the preview for the chosen sticker. An animated chat URL plays in animatedSticker with
   * the preview cache suffix, and the callback switches back to the static image.
   */
  internal fun selectStickerMeta(meta: StickerMetaModel) {
    selectedStickerMeta = meta
    viewModel.stickerState.set(StickerState.SELECTED)

    Glide.with(this).load(meta.disUrl())
      .into(binding.selectedSticker)

    if (BlcCommonUtils.isAnimateImageUrl(meta.chatUrl())) {
      binding.animatedSticker.visibility = View.VISIBLE
      binding.selectedSticker.visibility = View.GONE
      BlcCommonUtils.animateGif(
        binding.animatedSticker,
        meta.chatUrl(),
        "?cache=preview"
      ) {
        binding.selectedSticker.visibility = View.VISIBLE
        binding.animatedSticker.visibility = View.GONE
      }
    }
  }

  /**
   * ITEM shows a pack's stickers; LIST, set by setOnStickerSelectMenuOpen, shows the packs.
   */
  internal fun setOnStickerSelected() {
    viewModel.stickerState.set(StickerState.ITEM)
  }

  private fun setOnStickerSelectMenuOpen() {
    stickerAdapter?.onStickerSelectMenu()
    viewModel.stickerState.set(StickerState.LIST)
  }

  private fun cancelStickerMeta() {
    viewModel.stickerState.set(StickerState.ITEM)
  }

  /**
   * Sending needs a selected sticker or non-blank text in the first chat input.
   */
  private fun hasSendData(): Boolean = when {
    viewModel.stickerState.get() == StickerState.SELECTED -> true
    binding.chatInput.text
      .toString().trim().isNotBlank() -> true
    else -> false
  }

  /**
   * Both send buttons take the same result; checked and visible always agree.
   */
  internal fun refreshSendButton() {
    binding.chatSendButton.isChecked = hasSendData()
    binding.chatSendButton.visibility = if (hasSendData()) View.VISIBLE else View.GONE
    binding.chatSendButton2.isChecked = hasSendData()
    binding.chatSendButton2.visibility = if (hasSendData()) View.VISIBLE else View.GONE
  }

  /**
   * PopupActivity receives a message key and an alert code; the key is resolved there.
   */
  private fun showCommentNeedForTicketPopup(){
    startActivity(Intent(this, PopupActivity::class.java).apply{
      putExtra("text","commentNeedForTicket")
      putExtra("alertCode","sign")
    })
  }

  private fun show30SecBlockInputComment(){
    startActivity(Intent(this, PopupActivity::class.java).apply{
      putExtra("text","message.contents.msg.comment.limit.second")
      putExtra("alertCode","sign")
    })
  }

  private fun showNeedTicket(){
    startActivity(Intent(this, PopupActivity::class.java).apply{
      putExtra("text","message.contents.msg.no.has.ticket")
      putExtra("alertCode","sign")
    })
  }

  /**
   * Main-thread handler for delayed and posted UI work; onDestroy clears its queue.
   */
  private val uiHandler = Handler(Looper.getMainLooper())
  /**
   * Started at construction and quit in onDestroy.
   */
  private val handlerThread = HandlerThread("background").apply { start() }
  private val backgroundHandler = Handler(handlerThread.looper)
  /**
   * Where the user sits in the comment list; it decides auto-scroll and loading of older pages.
   */
  enum class CommentListState {
    DRAGGING,
    TOP,
    END
  }

  /**
   * -1 means not yet measured; doToggleChatFullScreen caches the height on first use.
   */
  private var concertStatusAreaHeight = -1
  // The status bar color before full-screen chat, saved on entering and restored on leaving.
  private var statusBarColor = 0

  /**
   * Removes chatArea from its parent. In landscape it is added to detailPage at the old parent's
   * last index after removal.
   */
  private fun reAlignmentViewChat(isLandScape: Boolean = true) {
    val chatParent = binding.chatArea.parent as ViewGroup
    val index = chatParent.indexOfChild(binding.chatArea)

    chatParent.removeViewAt(index)
    if (isLandScape) {
      binding.detailPage.addView(binding.chatArea, chatParent.childCount - 1)
    }
  }

  /**
   * Contents id from the intent; every request and store lookup is keyed by it.
   */
  var ciIdx = 0

  private var stickerList : ArrayList<StickerInfoModel>? = null

  /**
   * The sender profile for chat messages, seeded from the stored auth model with empty fallbacks;
   * onUserData replaces it.
   */
  private var userChatMsgData: BaseUserData = BaseUserData(
    "",
    UserService.getAuthModel()?.profileImageUri ?: "",
    UserService.getAuthModel()?.userNickname ?: "",
    UserService.getUuid(),
    null
  )
  private var commentAdapter: CommentRvAdapter? = null

  /**
   * Instance ids of messages shown locally and still awaiting their server echo.
   */
  private var instanceIdArray: ArrayList<Int> = ArrayList()

  /**
   * Starts at END, so the first messages scroll into view.
   */
  private var commentListState: CommentListState = CommentListState.END
  /**
   * Clears the loading state set by the enter button. On success the user is passed to
   * AccountLockCheck; backend and unknown errors show a network toast, and other errors are only
   * logged.
   */
  private fun getUserInfoCallback(response: Resource<AuthUserModel>?) {
    viewModel.setSuccess()
    when (response!!.status!!) {
      Resource.Status.SUCCESS -> {
        response.data?.let { userInfoModel ->
          AccountLockCheck(this).invoke(userInfoModel)
        }
      }
      Resource.Status.ERROR -> {
        if (response.message == "backendError" || response.message == "unknownError") {
          Toast.makeText(
            this,
            resources.getString(R.string.network_error_snack_bar_message),
            Toast.LENGTH_SHORT
          ).show()
        } else {
          Log.d("BLC", "getUserInfo: runtime error: ${response.resourceError}")
        }
      }
      else -> {
      }
    }
  }
  /**
   * Converts dp with the system display density, truncating toward zero. Example: 200 dp at
   * density 2.75 gives 550 px.
   */
  fun toPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
  }

}
