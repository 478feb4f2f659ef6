/*
 * Drives a portrait video screen that plays contents from intent data through MediaPlayer and
 * PlayerControls, with chat, stickers, hearts and a recurring watermark beside the video. onCreate
 * binds views, reads the intent and opens the data alert popup. Only a RESULT_OK from that popup
 * calls start(), which begins playback, checks the device registration, connects chat, loads
 * stickers and starts the heart timer. Chat runs over either ChatWebSocket, which reports back
 * through the ChatMessageListener overrides, or a SendBird open channel; isBlcChatUse decides
 * which, once. OkHttp and Timer callbacks run off the main thread, and several of them switch back
 * with runOnUiThread before touching views.
 */
package com.dalnoro.apps

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ActivityManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.util.Rational
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dalnoro.apps.chat.ChatMessageListener
import com.dalnoro.apps.chat.ChatRvAdapter
import com.dalnoro.apps.chat.ChatWebSocket
import com.dalnoro.apps.common.SoftKeyboardDetectorView
import com.lantalia.media.MediaPlayer
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.OpenChannel
import com.sendbird.android.SendBird
import java.io.IOException
import java.text.DecimalFormat
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import kotlin.math.cos
import kotlin.math.sin
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.joda.time.format.DateTimeFormat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Screen state for playback, chat, stickers, hearts and watermark; every view reference is
 * lateinit, so access before the layout is bound fails.
 */
class PlayerActivity : TokenActivity(), ChatMessageListener {
    /**
     * Still image of the chosen sticker, loaded from its display URL in getSelectedSticker. It is
     * shown when the animated copy finishes its loops, and it is cleared when the preview is
     * closed.
     */
    lateinit var selectedStickerView: ImageView
    // animated sticker
    lateinit var selectedStickerAnimatedView: ImageView

    /**
     * Set by the first normal completion, so the end alert popup launches at most once during this
     * activity's life.
     */
    private var contentsEnded = false

    /**
     * True while a PopupActivity launched from this screen is up. minimize() refuses
     * picture-in-picture while it is set. The result callbacks clear it only when the popup
     * returns RESULT_OK.
     */
    private var popupIsOpen = false
    /**
     * Created once, in the prepared listener. It runs WatermarkTask immediately and then every
     * 900000 ms (15 minutes). The null check there stops a re-prepare from stacking a second
     * timer.
     */
    private var watermarkTimer: Timer? = null
    /**
     * Polls checkConnection every 60 s once the device is known to the server. It is cancelled on
     * completion, on an NG status and in onDestroy.
     */
    private var checkConnectionTimer: Timer? = null

    /**
     * Time of the last back press that showed the exit toast. A second press within 2000 ms of it
     * leaves the player.
     */
    private var backKeyPressedTime = 0L

    // view
    private lateinit var layout: ConstraintLayout // 메인 레이아웃
    private lateinit var playerFrame: ConstraintLayout // 비디오 레이어 + 플레이어 컨트롤
    /**
     * Whatever setPrimaryView last added to videoFrame: player.primaryView during multi-angle
     * playback, or a new SurfaceView otherwise.
     */
    private var primaryVideoView: View? = null // 멀티뷰에서 메인
    private lateinit var playerControls: PlayerControls // 플레이어 컨트롤
    private lateinit var playerPageWrapper: ConstraintLayout // 플레이어 페이지 및 하단탭
    private lateinit var playerInfoPage: ScrollView // 플레이어 정보 페이지
    private lateinit var playerChatPage: ConstraintLayout // 플레이어 채팅 페이지
    private lateinit var videoFrame: FrameLayout // 비디오+비디오 오버레이

    private lateinit var watermarkText: ConstraintLayout
    private lateinit var titleView: TextView
    private lateinit var actorLogoImageView: ImageView
    private lateinit var actorNameView: TextView
    private lateinit var watermarkLogo: ImageView
    private lateinit var watermarkNickname: TextView // 워터마크
    private lateinit var infoOpenButton: ImageButton
    private lateinit var infoCloseButton: ImageButton
    lateinit var subtitleView: TextView
    private lateinit var contentsTitleView: TextView
    private lateinit var contentsTimeView: TextView
    private lateinit var concertInfoView: ConstraintLayout

    private lateinit var stickerRv: RecyclerView
    private lateinit var stickerButton: ImageButton

    private lateinit var stickerListView: ConstraintLayout
    private lateinit var stickerListTitle: TextView
    private lateinit var stickerBackButton: ImageButton
    /**
     * Every sticker pack from the launch data's sticker_info. settingSticker narrows it to the
     * packs the user owns by matching si_idx against siIdx.
     */
    private lateinit var stickersInfo: JSONArray

    private var userStickersInfo: JSONArray? = null // 유저 추출 스티커 정보

    private lateinit var chatRv: RecyclerView
    private lateinit var chatRvFullscreen: RecyclerView
    private lateinit var chatInput: EditText
    private lateinit var chatSendButton: ImageButton
    /**
     * Created in settingChatBlc. Every !! read of it in this class sits on a path that runs only
     * while isBlcChatUse is true.
     */
    private var chatWebSocket: ChatWebSocket? = null

    private lateinit var selectedStickerClose: ImageButton
    private lateinit var selectedStickerContainer: ConstraintLayout

    private lateinit var heartButton: ImageButton
    private lateinit var heartButtonFullscreen: ImageButton
    private lateinit var heartCountView: TextView

    /**
     * Server-side device id. It comes from the "device" preferences or from the registerDevice
     * response, and it forms part of the device status URL used by checkConnection.
     */
    private var registeredUUID: String? = null
    /**
     * Read from authInfo only when the user is logged in; otherwise it stays null when passed to
     * SendBird.connect.
     */
    private var sendbirdToken: String? = null

    // multi
    private var multiType: String? = null

    // concurrent
    private var singleType: String? = null
    /**
     * Assigned in onCreate from the launchers registered below, which have to be registered before
     * the activity starts, or the registration throws.
     */
    private lateinit var concurrentAlertResult: ActivityResultLauncher<Intent>
    private lateinit var dataAlertResult: ActivityResultLauncher<Intent>
    private lateinit var endAlertResult: ActivityResultLauncher<Intent>

    // video player
    private lateinit var player: MediaPlayer
    /**
     * Set by the error listener for error type 1, except the -101403 case. Once set, the
     * completion listener only stops the connection checks and shows no end alert.
     */
    private var isPlayerMediaError = false
    /**
     * Assigned in attachBaseContext, which runs before onCreate, from the "locale" preferences; an
     * empty value means no override. getContentsLang maps it to ko, ja or en, and getUserSticker
     * sends it as the lang query.
     */
    lateinit var lang: String
    /**
     * The contents_langs entry chosen by getContentsLang. It supplies the chat channel, the title
     * and the actor name.
     */
    private lateinit var contentsLang: JSONObject

    /**
     * Decoded chat_channel_url. It forms the path suffix of the BLC socket URL, or the SendBird
     * channel URL keyword and the prefix filter for incoming messages.
     */
    private lateinit var chatPrefix: String

    /**
     * Stays -1 if the extra is missing. The value goes into the device, heart and statistics
     * requests as the contents id.
     */
    private var contentsId: Int = -1
    private lateinit var contentsInfo: JSONObject

    /**
     * Set on the first entry into picture-in-picture. After that, every exit path uses
     * finishAffinity instead of a plain finish.
     */
    private var pipDone = false
    /**
     * Recomputed by minimize from the video size and clamped between 9:20 and 239:100. While in
     * picture-in-picture it becomes playerFrame's dimensionRatio.
     */
    private var pipRatio = Rational(16, 9)

    /**
     * Assigned only after the channel is entered and the previous-message load returns, so a
     * non-null value is what isChatConnection treats as connected in SendBird mode.
     */
    private var openChannel: OpenChannel? = null

    /**
     * start() schedules upRequestHeart with no delay and then every 30000 ms. The first run finds
     * heartIncreased at 0, so it just fetches the count.
     */
    private var setHeartTimer: Timer? = null
    /**
     * Null until the first fetchHeartCount response arrives. Until then upHeartCount does nothing,
     * so taps made before that are not added to heartIncreased.
     */
    var heartCount: Int? = null
    /**
     * Taps counted since the last upload. upRequestHeart posts the total and resets it to 0 right
     * after queuing the request.
     */
    private var heartIncreased = 0

    /**
     * Defaults used by adjustVideoFrame and minimize until the size listener reports the real
     * video size.
     */
    private var videoWidth: Int = 1920
    private var videoHeight: Int = 1080
    var chatFullscreenVisible = true

    /**
     * Kept current by the SoftKeyboardDetectorView callbacks. sendChatMessageBlc passes false as
     * addItem's second argument while it is true, and true otherwise.
     */
    private var isShowkeyboard = false
    private val multiIsFirst = true

    /**
     * Index of the open pack in userStickersInfo, set by openStickerPack. The URL lookups on send
     * and on selection read it with !!, so it has to be set before an item is chosen.
     */
    private var selectedStickerGroup: Int? = null
    /**
     * Index within the open pack's sticker_meta. A non-null value makes the next send attach that
     * sticker and keeps the send button visible when the text is blank.
     */
    private var selectedStickerItem: Int? = null

    /**
     * The true default is overwritten in onCreate: it ends up false only when chat_server_type is
     * "sendbird".
     */
    private var isBlcChatUse = true
    /**
     * msgData of the socket's "userInfo" message. It supplies the nickname, userUuid and
     * profileUrl for locally echoed messages and for recognising our own messages in onMessage.
     */
    private var userChatMsgData = JSONObject()
    /**
     * Random ids of this device's BLC messages, in sending order. onMessage drops the server echo
     * that matches the head id, because sendChatMessageBlc already added the message to the list
     * locally.
     */
    private var instanceIdArray = ArrayList<Int>()
    private var isFullscreen: Boolean = false
    private var isLocked: Boolean = false
    private var roomBggId: Int = 0
    private lateinit var streamingUrl: String

    /**
     * Installed as dataAlertResult. Confirming the data alert is the only path in this class that
     * calls start(), so playback, chat and timers stay idle until then.
     */
    private val onPopupResultStart = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            popupIsOpen = false
            start()
        }
    }

    /**
     * Installed as endAlertResult. The end alert only clears the popup flag; the screen stays
     * where it is.
     */
    private val onPopupResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            popupIsOpen = false
        }
    }

    /**
     * Installed as concurrentAlertResult. checkConnection has already reset the player and closed
     * chat by the time this runs, so this only releases the player and leaves.
     */
    private val onExitPopupResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            popupIsOpen = false
            player.release()
            if (pipDone) {
                // After picture-in-picture the app can own more than one task. When it does, the
                // package's launch intent is started before finishAffinity, so the app's entry
                // screen opens as this task closes.
                var taskAmount = (getSystemService(ACTIVITY_SERVICE) as ActivityManager).appTasks.size

                if (taskAmount > 1) {
                    startActivity(packageManager.getLaunchIntentForPackage("com.dalnoro.apps"))
                    finishAffinity()
                } else {
                    finishAffinity()
                }
            } else {
                // super.onBackPressed finishes the activity; overridePendingTransition(0, 0) then
                // removes the closing animation.
                super.onBackPressed()
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Hides the keyboard on any touch-down while a view has focus. It returns false, but the root
     * layout's listener that calls it consumes the event anyway.
     */
    private val onRootTouch = View.OnTouchListener { v, event ->
        if (event?.action == MotionEvent.ACTION_DOWN) {
            if (currentFocus != null) {
                hideKeyboard()
            }
        }
        false
    }

    /**
     * Runs for IME Done or an Enter key-down. With a sticker selected it sends the sticker
     * together with any text, even empty text. Without one it sends only if something other than
     * spaces remains, so "  " is dropped and " a" is sent. The input is cleared and the keyboard
     * hidden whether or not anything was sent.
     */
    private val onChatEditorAction = TextView.OnEditorActionListener { v, actionId, event ->

        if ((actionId == EditorInfo.IME_ACTION_DONE) ||
                ((event != null) && (event.keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_DOWN))
        ) {
            // When chat is not connected nothing is sent, yet the clear and hide steps below still
            // run, so the typed text is discarded.
            if (isChatConnection()) {
                if (chatInput.text.toString() != "" || selectedStickerItem != null) {
                    if (selectedStickerItem != null) {
                        // Both URLs are fileBaseURL, then "/", then a path from the selected item
                        // in the open pack's sticker_meta. The display URL is shown in the chat
                        // list and the chat URL is the animated or chat copy.
                        val stickerUrl =
                            getString(R.string.fileBaseURL) + "/" + userStickersInfo!!.getJSONObject(
                                selectedStickerGroup!!
                            ).getJSONArray("sticker_meta").getJSONObject(
                                selectedStickerItem!!
                            ).getString("display_upload_file_url")
                        val chatStickerUrl =
                            getString(R.string.fileBaseURL) + "/" + userStickersInfo!!.getJSONObject(
                                selectedStickerGroup!!
                            ).getJSONArray("sticker_meta").getJSONObject(
                                selectedStickerItem!!
                            ).getString("chat_upload_file_url")
                        // The text is HTML-entity encoded before sending. In BLC mode an empty
                        // text with a sticker becomes msgType "sticker", and a non-empty text with
                        // a sticker becomes "mix".
                        sendChatMessage(
                            encodeToHtmlEntity(chatInput.text.toString()),
                            stickerUrl,
                            chatStickerUrl
                        )
                        // After a sticker send the preview closes and the heart button returns.
                        // The text is cleared just after, so the send button is not needed.
                        selectedStickerContainer.visibility = View.GONE
                        selectedStickerItem = null
                        chatSendButton.visibility = View.GONE
                        heartButton.visibility = View.VISIBLE
                    } else {
                        if (chatInput.text.toString().replace(" ", "") != "") {
                            sendChatMessage(encodeToHtmlEntity(chatInput.text.toString()))
                        }
                    }
                }
            }

            chatInput.text.clear()

            hideKeyboard()
        }
        false
    }

    /**
     * Hides the player controls so the chat input is not covered while typing.
     */
    private val onChatFocusChanged = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            playerControls.hideControls()
        }
    }

    /**
     * Toggles the sticker list and swaps the button icon to match. Other code that closes the list
     * does not always reset the icon.
     */
    private val onStickerButtonClick = View.OnClickListener {

        if (stickerListView.visibility == View.GONE) {
            stickerListView.visibility = View.VISIBLE
            stickerButton.setImageDrawable(getDrawable(R.drawable.ic_sticker_on))
        } else {
            stickerListView.visibility = View.GONE
            stickerButton.setImageDrawable(getDrawable(R.drawable.ic_sticker_off))
        }
    }

    /**
     * Closes the sticker preview. The heart button comes back only if the input is empty;
     * otherwise the send button stays for the text.
     */
    private val onSelectedStickerCloseClick = View.OnClickListener {
        selectedStickerContainer.visibility = View.GONE
        selectedStickerItem = null
        if (chatInput.text.length == 0) {
            chatSendButton.visibility = View.GONE
            heartButton.visibility = View.VISIBLE
        }
    }

    /**
     * The heart is counted only once a server count exists, but the animation plays on every tap.
     */
    private val onHeartClick = View.OnClickListener {
        if (heartCount != null) {
            upHeartCount()
        }
        heartEffect(heartButton)
    }

    /**
     * Same sending rules as onChatEditorAction. The Enter key reaches this listener through
     * chatSendButton.callOnClick in onCreate.
     */
    private val onSendClick = View.OnClickListener {
        if (isChatConnection()) {
            if (chatInput.text.toString() != "" || selectedStickerItem != null) {
                if (selectedStickerItem != null) {
                    val stickerUrl =
                        getString(R.string.fileBaseURL) + "/" + userStickersInfo!!.getJSONObject(
                            selectedStickerGroup!!
                        ).getJSONArray("sticker_meta").getJSONObject(
                            selectedStickerItem!!
                        ).getString("display_upload_file_url")
                    val chatStickerUrl =
                        getString(R.string.fileBaseURL) + "/" + userStickersInfo!!.getJSONObject(
                            selectedStickerGroup!!
                        ).getJSONArray("sticker_meta").getJSONObject(
                            selectedStickerItem!!
                        ).getString("chat_upload_file_url")
                    sendChatMessage(
                        encodeToHtmlEntity(chatInput.text.toString()),
                        stickerUrl,
                        chatStickerUrl
                    )
                    selectedStickerContainer.visibility = View.GONE
                    selectedStickerItem = null
                    chatSendButton.visibility = View.GONE
                    heartButton.visibility = View.VISIBLE
                } else {
                    if (chatInput.text.toString().replace(" ", "") != "") {
                        sendChatMessage(encodeToHtmlEntity(chatInput.text.toString()))
                    }
                }
            }
        }

        chatInput.text.clear()

        hideKeyboard()
    }

    private val onShowInfoClick = View.OnClickListener {
        playerChatPage.visibility = View.GONE
        playerInfoPage.visibility = View.VISIBLE
    }

    private val onShowChatClick = View.OnClickListener {
        playerInfoPage.visibility = View.GONE
        playerChatPage.visibility = View.VISIBLE
    }

    /**
     * Each press undoes one layer, in this order: leave fullscreen, go back from the info page to
     * chat, close the sticker list. Only when none of these applies does the two-press exit below
     * run.
     */
    override fun onBackPressed() {
        Log.d("BLC", "onBackPressed..")
        if (playerControls.isFullScreen) {
            playerControls.cancelFullscreen()
        } else if (playerChatPage.visibility != View.VISIBLE) {
            playerInfoPage.visibility = View.GONE
            playerChatPage.visibility = View.VISIBLE
        } else if (stickerListView.visibility == View.VISIBLE) {
            stickerListView.visibility = View.GONE
            stickerButton.setImageDrawable(getDrawable(R.drawable.ic_sticker_off))
        } else {

            // A second back press within 2 seconds leaves the player
            if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
                // Example: a first press at t=10000 sets this value. A press at t=11500 satisfies
                // 11500 <= 12000 and exits; a press at t=12500 is treated as a new first press and
                // shows the toast again.
                backKeyPressedTime = System.currentTimeMillis()
                Toast.makeText(this, getString(R.string.message_player_back), Toast.LENGTH_SHORT)
                    .show()
            } else if (System.currentTimeMillis() <= backKeyPressedTime + 2000) {
                Log.d("BLC", "뒤로가기.. ")
                player.release()
                // Chat is closed here before leaving; in SendBird mode clearSendBird swallows any
                // error it meets.
                if (isBlcChatUse) {
                    chatWebSocket!!.close()
                } else {
                    clearSendBird()
                }
                if (pipDone) {
                    var taskAmount =
                        (getSystemService(ACTIVITY_SERVICE) as ActivityManager).appTasks.size

                    if (taskAmount > 1) {
                        startActivity(packageManager.getLaunchIntentForPackage("com.dalnoro.apps"))
                        finishAffinity()
                    } else {
                        finishAffinity()
                    }
                } else {
                    super.onBackPressed()
                    finish()
                    overridePendingTransition(0, 0)
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        Log.d("BLC", "onPause..")
    }

    override fun onStop() {
        super.onStop()
        Log.d("BLC", "onStop..")
    }

    /**
     * Disconnects the BLC socket and stops the connection and heart timers. player.release() runs
     * here even when an exit path has already called it.
     */
    override fun onDestroy() {
        Log.d("BLC settingBltChart", "onDestroy..")
        if (isBlcChatUse) {
            chatWebSocket!!.disconnect()
            chatWebSocket = null
        }
        player.release()
        playerControls.onActivityDestroyed()
        checkConnectionTimer?.cancel()
        checkConnectionTimer = null
        setHeartTimer?.cancel()
        setHeartTimer = null
        super.onDestroy()
    }

    /**
     * Runs before onCreate, so lang is filled before any other method reads it. A stored language
     * wraps the context in a configuration with that locale; an empty value keeps the system
     * locale.
     */
    override fun attachBaseContext(newBase: Context?) {
        val sharedPref: SharedPreferences = newBase!!.getSharedPreferences("locale", Context.MODE_PRIVATE)
        lang = sharedPref.getString("lang", "")!!
        if (lang != "") {
            super.attachBaseContext(wrap(newBase, lang))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Order matters. The extras must be read before getContentsLang and playVideo use them, and
     * the views must be bound before the listeners reference them. The popup is launched last, and
     * only its result starts playback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT // 화면을 세로 화면으로 고정

        // 화면 꺼지지 않도록 설정
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.player_main)

        accessToken = intent.getStringExtra("accessToken")
        refreshToken = intent.getStringExtra("refreshToken")
        uuid = intent.getStringExtra("uuid")
        authInfo = intent.getStringExtra("authInfo")

        contentsId = intent.getIntExtra("contentsId", -1)
        // singleType, multiType and dataJsonStr must all be present in the intent, or the !!
        // throws. They may be empty strings.
        singleType = intent.getStringExtra("singleType")!!
        multiType = intent.getStringExtra("multiType")!!
        val dataJson = JSONObject(intent.getStringExtra("dataJsonStr")!!)
        // Only the first contents_info entry is used, for URLs, the chat type, languages and
        // dates.
        contentsInfo = dataJson.getJSONArray("contents_info").getJSONObject(0)

        if (authInfo != null) { // 로그인 한 경우에만 chat token을 불러올 수 있음
            // For a logged-in user, authInfo must be JSON carrying sendbird_access_token, or
            // getString throws here.
            val authInfo = JSONObject(this.authInfo!!)
            sendbirdToken = authInfo.getString("sendbird_access_token") // 채팅 연결에 필요한 토큰 값
        }
        isBlcChatUse = (contentsInfo.getString("chat_server_type") != "sendbird") // false -> sendbird 사용
        stickersInfo = dataJson.getJSONArray("sticker_info")


        // 플레이어는 플레이어 화면 내 컨텐츠 view 및 콘서트 정보와 채팅 페이지 간의 전환을 위해 전용 페이지 레이아웃을 사용함
        player = MediaPlayer() // 플레이어 객체 생성

        layout = findViewById(R.id.layout)

        playerFrame = findViewById(R.id.player_frame)
        videoFrame = findViewById(R.id.video_frame)

        subtitleView = findViewById(R.id.subtitle_view)
        // subtitleView의 마진을 조절해야 함
        val subtitleViewParam = subtitleView.layoutParams as ViewGroup.MarginLayoutParams
        subtitleViewParam.bottomMargin = 10
        subtitleView.layoutParams = subtitleViewParam

        concertInfoView = findViewById(R.id.concert_info)
        titleView = findViewById(R.id.title)
        heartCountView = findViewById(R.id.heart_count)
        infoOpenButton = findViewById(R.id.info_open)
        chatRv = findViewById(R.id.chat_rv)
        chatInput = findViewById(R.id.chat_input_text)
        chatRvFullscreen = findViewById(R.id.chat_rv_fullscreen)
        chatRvFullscreen.visibility = View.GONE
        stickerButton = findViewById(R.id.sticker_button)
        stickerListView = findViewById(R.id.sticker_list_view)
        stickerListTitle = findViewById(R.id.sticker_list_title)
        stickerBackButton = findViewById(R.id.sticker_back)
        stickerBackButton.visibility = View.GONE
        stickerRv = findViewById(R.id.sticker_rv)
        watermarkLogo = findViewById(R.id.watermark_logo)
        heartButton = findViewById(R.id.heart_button)
        heartButtonFullscreen = findViewById(R.id.heart_button_fullscreen)
        heartButtonFullscreen.visibility = View.GONE
        chatSendButton = findViewById(R.id.chat_send_button)
        chatSendButton.visibility = View.GONE
        playerPageWrapper = findViewById(R.id.player_page_wrapper)
        // The info page is inflated into the same wrapper as the chat page. The two are switched
        // only by visibility, so the info page starts GONE.
        View.inflate(this, R.layout.player_info_page, playerPageWrapper)
        playerChatPage = findViewById(R.id.player_chat_page)
        playerInfoPage = findViewById(R.id.player_info_page)
        playerInfoPage.visibility = View.GONE
        infoCloseButton = findViewById(R.id.info_close)
        actorLogoImageView = findViewById(R.id.actor_logo)
        // An oval background with clipToOutline crops the actor logo to a circle.
        actorLogoImageView.background = ShapeDrawable(OvalShape())
        actorLogoImageView.clipToOutline = true
        actorNameView = findViewById(R.id.actor_name)
        contentsTitleView = findViewById(R.id.contents_title)
        contentsTimeView = findViewById(R.id.contents_time)
        watermarkText = findViewById(R.id.watermark_text)
        // INVISIBLE keeps the view's size measured. showWatermark needs that width to place it,
        // and only showWatermark makes it visible.
        watermarkText.visibility = View.INVISIBLE
        watermarkNickname = findViewById(R.id.watermark_nickname)

        // The refresh token's second dot-separated segment is decoded as URL-safe Base64 and
        // parsed as JSON for user_nickname. For "a.b.c" only "b" is decoded. A token with no dot,
        // or a payload without the key, throws.
        val payload = String(Base64.decode(refreshToken!!.split(".")[1].toByteArray(), Base64.URL_SAFE))
        val nickname = JSONObject(payload).getString("user_nickname") // 유저 프로필 닉네임
        watermarkNickname.text = nickname

        selectedStickerContainer = findViewById(R.id.selected_sticker_container)
        selectedStickerContainer.visibility = View.GONE
        selectedStickerView = findViewById(R.id.selected_sticker)
        stickerListView.visibility = View.GONE
        selectedStickerAnimatedView = findViewById(R.id.selected_sticker_animated)
        selectedStickerClose = findViewById(R.id.selected_sticker_close)

        // alert창 결과 처리: the data alert starts playback, the end alert only closes, and the
        // concurrent-viewing alert (playback already stopped by checkConnection) leaves the player.
        dataAlertResult = onPopupResultStart
        endAlertResult = onPopupResult
        concurrentAlertResult = onExitPopupResult

        // 화면 크기가 바뀔때 호출이 되는 리스너
        playerFrame.viewTreeObserver.addOnGlobalLayoutListener(::adjustVideoFrame)


        player.setScreenOnWhilePlaying(true)

        // 키보드 변화 감지 리스너
        val softKeyboardDetectorView = SoftKeyboardDetectorView(this)
        addContentView(softKeyboardDetectorView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        softKeyboardDetectorView.setOnHiddenKeyboard(object: SoftKeyboardDetectorView.OnHiddenKeyboardListener {
            override fun onHiddenSoftKeyboard() {
                isShowkeyboard = false
            }
        })
        softKeyboardDetectorView.setOnShownKeyboard(object: SoftKeyboardDetectorView.OnShowKeyboardListener {
            override fun onShowSoftKeyboard() {
                isShowkeyboard = true
                chatScrollToEnd()
            }
        })

        // Activity 터치 리스너
        layout.setOnTouchListener { view: View, event: MotionEvent ->
            onRootTouch.onTouch(view, event)
            val chatRect = Rect()
            chatRv.getHitRect(chatRect)

            val stickerRect = Rect()
            stickerListView.getHitRect(stickerRect)
            
            if (event.action == MotionEvent.ACTION_POINTER_DOWN || event.action == MotionEvent.ACTION_DOWN) {
                if (stickerListView.visibility == View.VISIBLE && !stickerRect.contains(
                        event.x.toInt(),
                        event.y.toInt()
                    )
                ) {
                    // 스티커 목록 열려 있으면 닫아줌
                    stickerListView.visibility = View.GONE
                } else if (chatInput.isFocused && !chatRect.contains(
                        event.x.toInt(),
                        event.y.toInt()
                    )
                ) {
                    // 채팅창 포커스 되어있을 때 채팅창 영역외 터치한경우 포커스 제거해줌
                    chatInput.clearFocus()
                    view.performClick()
                }
            }
            return@setOnTouchListener true
        }

        // Caps the input at 100 characters, counted before HTML-entity encoding, so the sent text
        // can be longer.
        chatInput.filters = arrayOf(InputFilter.LengthFilter(100))
        // A hardware or IME Enter key-down event sends through the send button. Other editor
        // actions, such as IME Done with a null event, go on to onChatEditorAction.
        chatInput.setOnEditorActionListener { view, actionId, event -> // 엔터 키눌렀을때 개행되지 않고 바로 전송이 되도록 변경
            if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN)
                    chatSendButton.callOnClick()
                return@setOnEditorActionListener true
            }
            onChatEditorAction.onEditorAction(view, actionId, event)
        }

        // The focus listener runs first, hiding the player controls, and then closes the sticker
        // list so it does not sit over the keyboard.
        chatInput.setOnFocusChangeListener { v, hasFocus ->
            onChatFocusChanged.onFocusChange(v, hasFocus)
            if (hasFocus) {
                // 입력창 포커스 주어졌을 때 (입력창을 눌렀을 때)
                // 스티커 목록 열려 있으면 닫아줌
                stickerListView.visibility = View.GONE
            }
        }

        // Clearing focus first hides the input's focus state before the list toggles. The title
        // text is reset each time the button is pressed.
        stickerButton.setOnClickListener { // 스티커 버튼 클릭시 스티커 목록 표시/비표시
            chatInput.clearFocus() // 채팅창 포커스 제거
            onStickerButtonClick.onClick(it)
            stickerListTitle.text = getString(R.string.sticker_select_off)
        }

        selectedStickerClose.setOnClickListener {
            // 선택된 스티커 닫기
            onSelectedStickerCloseClick.onClick(it)
            // Removes the still image as well; the animated view keeps its last content until the
            // next selection.
            selectedStickerView.setImageDrawable(null)
        }

        // Hearts are counted and batched to the server (upRequestHeart), in both chat modes.
        heartButton.setOnClickListener(onHeartClick)

        // 채팅 메시지 비어있는 상태에서 텍스트 변경되면 버튼 전환
        chatInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            // Non-blank text swaps the heart for the send button. Blank text with no selected
            // sticker swaps back; blank text with a sticker keeps send visible. So deleting "a"
            // while a sticker is chosen still allows sending the sticker alone.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text != null) {
                    if (!text.isBlank()) { // 채팅을 하나라도 입력한 경우
                        if (chatSendButton.visibility == View.GONE) {
                            heartButton.visibility = View.GONE
                            chatSendButton.visibility = View.VISIBLE
                        }
                    }
                    else if (selectedStickerItem == null){ // 선택한 스티커도 없는 경우
                        chatSendButton.visibility = View.GONE
                        heartButton.visibility = View.VISIBLE
                    }
                }
            }
            override fun afterTextChanged(text: Editable?) {}
        })

        // 채팅 보내기: sendChatMessage picks the BLC socket or the SendBird channel.
        chatSendButton.setOnClickListener(onSendClick)

        // 콘서트 정보 페이지 열기
        infoOpenButton.setOnClickListener(onShowInfoClick)

        // 콘서트 정보 페이지 닫기
        infoCloseButton.setOnClickListener(onShowChatClick)


        // Has to run before start(): settingChat reads the chatPrefix set here. Its JSON lookups
        // and date parsing throw if contents_langs or start_dt are missing or malformed.
        getContentsLang() // 컨텐츠 언어목록 받아오기
        // Playback is gated on this popup. Only RESULT_OK reaches start(); any other result leaves
        // the screen without video or chat.
        dataAlertResult.launch(
            Intent(this, PopupActivity::class.java).apply {
                putExtra("text", "dataAlert")
                putExtra("alertCode", "player")
            }
        )

        // popupIsOpen is set after launch and cleared in each result callback.
        popupIsOpen = true
    }

    /**
     * Builds a configuration context for lang, for example Locale("ja"), and also sets the
     * process-wide default LocaleList to it. The result is wrapped in a ContextWrapper for
     * attachBaseContext.
     */
    private fun wrap(context: Context, lang:String): Context {
        var c:Configuration = context.resources.configuration
        var sysLocale = Locale(lang)

        c.setLocale(sysLocale)
        var ll: LocaleList = LocaleList(sysLocale)
        LocaleList.setDefault(ll)
        c.setLocales(ll)
        var context = context.createConfigurationContext(c)

        return ContextWrapper(context)
    }

    /**
     * playVideo has to run first, because it creates playerControls, which later paths use. The
     * heart timer's first run is immediate and, with no taps yet, only fetches the count, which
     * enables heart counting.
     */
    private fun start() {
        playVideo()

        //UUID체크
        checkRegisteredUUID()
        settingChat()
        getUserSticker()

        setHeartTimer=  Timer()
        setHeartTimer?.schedule(object : TimerTask() {
            override fun run() {
                upRequestHeart()
            }
        }, 0, 30000)

    }


    private fun playVideo(){

        val playAsset = PlayAsset()

        if (multiType == "4kmulti") {
            playAsset.multiUri = Uri.parse(contentsInfo.getString("multi_4k_url"))
        } else if (multiType == "multi") {
            playAsset.multiUri = Uri.parse(contentsInfo.getString("multi_hd_url"))
        }


        if (singleType == "4ksingle") {
            var temp: String
            // A missing dash key throws JSONException, which becomes "" and leads to the plain
            // stream URL.
            try {
                temp = contentsInfo.getString("single_4k_dash_url")
            } catch (e: JSONException) {
                temp = ""
            }
            if ((temp != "https://") && (temp != "")) {
                playAsset.single4kDrm = true
                playAsset.singleUri = Uri.parse(temp)
            } else {
                playAsset.singleUri = Uri.parse(contentsInfo.getString("single_4k_url"))
            }
        } else if (singleType == "single") {
            var temp: String
            try {
                temp = contentsInfo.getString("single_hd_dash_url")
            } catch (e: JSONException) {
                temp = ""
            }
            if ((temp != "https://") && (temp != "")) {
                playAsset.singleHdDrm = true
                playAsset.singleUri = Uri.parse(temp)
            } else {
                playAsset.singleUri = Uri.parse(contentsInfo.getString("single_hd_url"))
            }
        }


        // When both types are empty strings, a fixed DASH manifest is played with singleHdDrm set,
        // whatever the contents data holds.
        if (singleType=="" && multiType==""){
            playAsset.singleHdDrm = true
            playAsset.singleUri = Uri.parse("https://contents.media-host.example/live/00000000-0000-0000-0000-000000000000/cenc/fmp4/manifest.mpd")
        }


        // multiIsFirst is a constant true, so a multi source, when there is one, plays first and
        // the prepared listener puts the player's primary view in the frame.
        playAsset.multiIsPlaying = if (multiIsFirst) {
            playAsset.multiUri != null
        } else {
            false
        }

        // Must come before the listeners below, because several of them call playerControls.
        addControls(playAsset)

        // Handles only error type 1. Extra -101403 shows a country toast without setting the error
        // flag. Extra -2024 resets the player and the controls and restarts through
        // playerControls.start. Any other extra only sets the flag.
        player.setOnErrorListener { player, what, extra ->
            Log.d("BLC","미디어플레이 재생 오류 setOnErrorListener : "+what+" : "+extra)
            if (what== 1){
                if (extra==-101403){
                    Toast.makeText(
                            this@PlayerActivity,
                            "Country that doesn't support this video",
                            Toast.LENGTH_LONG
                    ).show()
                }else if (extra==-2024){
                    Log.d("BLC","미디어플레이 재생 오류 Error on key response processing..")
                    player.reset()
                    playerControls.reset()
                    playerControls.start()
                    isPlayerMediaError =true
                }else{
                    isPlayerMediaError =true
                }
            }
            false
        }

        // In multi-angle mode the player's own primary view is placed in the frame first. Then
        // playback starts, the controls are told, and the watermark timer starts if it is not
        // already running.
        player.setOnPreparedListener { mp ->
            if (playAsset.multiIsPlaying) {
                val primaryView: View = player.primaryView
                setPrimaryView(primaryView)
            }

            mp.start()
            playerControls.onPrepared()

            if (watermarkTimer == null) {
                watermarkTimer =  Timer()
                watermarkTimer?.schedule(WatermarkTask(this), 0, 900000)
            }
        }


        // An error-flagged completion just stops the connection checks. The first normal
        // completion stops them and opens the end alert. If launching throws
        // IllegalStateException, the player and the controls are reset and restarted.
        player.setOnCompletionListener { mp ->
            mp.setScreenOnWhilePlaying(false)

            try {
                if (isPlayerMediaError){
                    checkConnectionTimer?.cancel()
                    checkConnectionTimer = null
                }else if (!contentsEnded) {
                    contentsEnded = true
                    checkConnectionTimer?.cancel()
                    checkConnectionTimer = null
                    var intent = Intent(this, PopupActivity::class.java)
                    intent.putExtra("text", "endAlert")
                    intent.putExtra("alertCode", "player")
                    endAlertResult.launch(intent)
                    popupIsOpen  = true
                }

            } catch (e: IllegalStateException) {
                Log.d("BLC", "setOnCompletionListener.. " + e.message)

                mp.reset()
                playerControls.reset()
                playerControls.start()
            }
        }


        // Records the real video size and fits the frame again. minimize later uses these values
        // for the picture-in-picture ratio.
        player.setOnVideoSizeChangedListener (MediaPlayer.OnVideoSizeChangedListener { player, width, height ->
            videoWidth = width
            videoHeight = height
            adjustVideoFrame()
        })

        // Subtitle text is HTML-decoded, so entities display as plain characters.
        player.setOnTimedTextListener(MediaPlayer.OnTimedTextListener { player, text ->
            subtitleView.text = decodeString(text.getText())
        })

        // Info code 100001 refreshes the controls' text track list and reports the event as
        // handled; other codes return false.
        player.setOnInfoListener(MediaPlayer.OnInfoListener { player, what, arg1, arg2 ->
            when (what) {
                100001 -> {
                    playerControls.updateTextTrackList()
                    return@OnInfoListener true
                }
            }
            false
        })

        // PlayerControls calls back with the asset when playback starts. The callback is set
        // before playerControls.start() so that first start is not missed.
        playerControls.setOnStartCallback { playAsset: PlayAsset ->
            onPlayerStart(
                playAsset
            )
        }
        playerControls.start()

    }



    private fun getContentsLang() {
        var langArray = contentsInfo.getJSONArray("contents_langs")

        // ko and ja are kept; anything else, including an empty lang, becomes "en".
        var target = lang
        if (target == "ko") {
            target = "ko"
        } else if (target == "ja") {
            target = "ja"
        } else {
            target = "en"
        }
        // target언어 정보만 뽑아냄
        for (i in 0 until langArray.length()) {
            // contentsLang is overwritten on each pass, so when no entry matches the target it
            // keeps the last array entry, whose chat channel is then used. An empty array leaves
            // it uninitialised and the next read throws.
            contentsLang = langArray.getJSONObject(i)
            if (contentsLang.getString("lang") == target) {
                break
            }
        }
        // The chat channel comes from the chosen language entry, so users of different languages
        // can join different channels.
        chatPrefix = decodeString(contentsLang.getString("chat_channel_url"))

        titleView.text = decodeString(contentsLang.getString("title"))

        // 배우 프로필
        var logoUrl = getString(R.string.fileBaseURL) + "/" + decodeString(
            contentsInfo.getString(
                "actor_logo_img_upload_file_url"
            )
        )

        Glide.with(this)
            .load(logoUrl)
            .into(actorLogoImageView)

        actorNameView.text = decodeString(contentsLang.getString("actor_nm"))

        contentsTitleView.text = decodeString(contentsLang.getString("title"))

        // start_dt must match yyyy-MM-dd'T'HH:mm:ss. It is reformatted to yyyy.MM.dd HH:mm with a
        // fixed " (KST)" suffix, without any time-zone conversion.
        var startDate = decodeString(contentsInfo.getString("start_dt"))


        // java.time is only available from API 26; older devices use Joda-Time with the same
        // patterns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var formatter: DateTimeFormatter =
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            var dateTime: java.time.LocalDateTime =
                java.time.LocalDateTime.parse(startDate, formatter)

            var outputfomatter: DateTimeFormatter =
                DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm")
            contentsTimeView.text = dateTime.format(outputfomatter) + " (KST)"
        } else {
            var dateTime: org.joda.time.LocalDateTime = org.joda.time.LocalDateTime.parse(
                startDate,
                DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
            )
            contentsTimeView.text = dateTime.toString(DateTimeFormat.forPattern("yyyy.MM.dd HH:mm")) + " (KST)"
        }


    }

    /**
     * Controls are built over playerFrame for this asset. The basic custom controls group starts
     * hidden.
     */
    private fun addControls(playAsset: PlayAsset) {
        playerControls = PlayerControls(this, player, playerFrame, playAsset)
        // 기본 커스텀 컨트롤 배너
        playerControls.basicControlsGroup.visibility = View.GONE
    }

    /**
     * Fits the video inside playerFrame at its aspect ratio. Example: a 1000x1000 frame with
     * 1920x1080 video gives ratio 1.0 < 1.78, so the width is 1000 and the height rint(1000/1.78)
     * = 563. Layout params are assigned only when the size changes, which keeps this global-layout
     * callback from requesting layout over and over.
     */
    private fun adjustVideoFrame() {
        val targetWidth = playerFrame.width.toDouble()
        val targetHeight = playerFrame.height.toDouble()
        val targetRatio = targetWidth / targetHeight
        val frameLayoutParams = videoFrame.layoutParams
        val videoRatio = videoWidth.toDouble() / videoHeight
        val oldWidth = frameLayoutParams.width
        val oldHeight = frameLayoutParams.height
        if (targetRatio >= videoRatio) {
            frameLayoutParams.height = playerFrame.height
            frameLayoutParams.width = Math.rint(frameLayoutParams.height * videoRatio).toInt()
        } else {
            frameLayoutParams.width = playerFrame.width
            frameLayoutParams.height = Math.rint(frameLayoutParams.width / videoRatio).toInt()
        }

        if (oldWidth != frameLayoutParams.width || oldHeight != frameLayoutParams.height) {
            videoFrame.layoutParams = frameLayoutParams
        }
    }


    /**
     * 전달받은 뷰를 videoFrame에 꽉 차게 추가하고 기본 영상 뷰로 지정한다.
     */
    private fun setPrimaryView(view: View) {
        // Used from the prepared listener for multi-angle playback and from onPlayerStart for a
        // new SurfaceView. The view fills videoFrame through MATCH_PARENT.
        val frameId = videoFrame.id
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
        ).apply {
            topToTop = frameId
            bottomToBottom = frameId
            startToStart = frameId
            endToEnd = frameId
        }

        videoFrame.addView(view, params)
        primaryVideoView = view
    }

    /**
     * 재생이 시작되는 시점에 호출
     * 멀티앵글 여부에 따라 재생 로직이 다름
     */
    private fun onPlayerStart(playAsset: PlayAsset) {
        // 멀티앵글 재생 중에는 player.setDisplay로 display 설정을 하지 않는다.
        // Multi-angle playback manages its own output, so no surface is created here.
        if (playAsset.multiIsPlaying) {
            player.setMultiAngle()
        } else {
            // The old display is detached before a new SurfaceView is added. The player gets the
            // surface only in surfaceCreated and drops it in surfaceDestroyed, so frames go only
            // to a live surface.
            player.setDisplay(null)
            val surfaceView = SurfaceView(applicationContext)
            setPrimaryView(surfaceView)
            surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    player.setDisplay(holder)
                }

                override fun surfaceChanged(
                    holder: SurfaceHolder,
                    format: Int,
                    width: Int,
                    height: Int,
                ) {
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    player.setDisplay(null)
                }
            })
        }
    }


    // HTML 엔티티가 포함된 String을 디코딩
    private fun decodeString(string: String): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            Html.fromHtml(string).toString()
        }
    }

    private fun encodeToHtmlEntity(string: String): String {
        var encodedMsg = string
        // The ampersand must be replaced first; doing it later would turn the "&" of every entity
        // written below into "&amp;" and double-encode it, e.g. "<" would end up as "&amp;lt;".
        encodedMsg = encodedMsg.replace("&", "&amp;")
        // "#" is encoded before the numeric entities below are written. Encoding it afterwards
        // would turn "&#45;" into "&&#35;45;". Example: "a-b (1)" becomes "a&#45;b &#40;1&#41;".
        encodedMsg = encodedMsg.replace("#", "&#35;")
        encodedMsg = encodedMsg.replace("<", "&lt;")
        encodedMsg = encodedMsg.replace(">", "&gt;")
        encodedMsg = encodedMsg.replace("\"", "&quot;")
        encodedMsg = encodedMsg.replace("'", "&apos;")
        encodedMsg = encodedMsg.replace("+", "&#43;")
        encodedMsg = encodedMsg.replace("-", "&#45;")
        encodedMsg = encodedMsg.replace("(", "&#40;")
        encodedMsg = encodedMsg.replace(")", "&#41;")
        encodedMsg = encodedMsg.replace("%", "&#37;")

        return encodedMsg
    }

    // 키보드 hide
    private fun hideKeyboard() {
        // Returns early when nothing has focus, since the window token comes from the focused
        // view. After hiding the keyboard, the focus is cleared.
        if (currentFocus == null) return
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        inputManager.hideSoftInputFromWindow(
            currentFocus!!.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS,
        )
        currentFocus?.clearFocus()
    }

    /**
     * Called once from start(); the chat backend chosen here stays for the whole screen.
     */
    private fun settingChat() {
        Log.d("BLC", "BLC 채팅 이니?? $isBlcChatUse")
        if (isBlcChatUse) {
            settingChatBlc()
        } else {
            settingChatSendBird()
        }
    }

    /**
     * The sticker URLs default to null, and a null chat URL means a plain text message in either
     * backend.
     */
    private fun sendChatMessage(msg: String, stickerDisplayUrl: String? = null, stickerChatUrl: String? = null) {
        if (isBlcChatUse) {
            sendChatMessageBlc(msg, stickerDisplayUrl, stickerChatUrl)
        } else {
            sendChatMessageSendBird(msg, stickerDisplayUrl, stickerChatUrl)
        }
    }

    /**
     * In BLC mode the socket reports its own state. In SendBird mode openChannel is non-null only
     * after the channel was entered and the history load returned.
     */
    private fun isChatConnection(): Boolean {
        return if (isBlcChatUse) {
            chatWebSocket!!.isConnect()
        } else {
            openChannel != null
        }
    }

    // chatPrefix를 뽑아왔다면 바로 소켓 연결작업
    private fun settingChatBlc() {
        Log.d("BLC", "BLC 채팅 프리픽스 : $chatPrefix")

        // chatRv 어댑터 연결
        chatRv.adapter = ChatRvAdapter(this)
        chatRvFullscreen.adapter = chatRv.adapter
        val url = getString(R.string.blcChatUrl) + "/" + chatPrefix
        // 소켓연결
        chatWebSocket = ChatWebSocket(url, this, this)
        chatWebSocket!!.connect()
    }

    // 소켓 연결 직후 최근 채팅 30개 노출을 위한 데이터 요청 함수
    private fun sendChatMessageListBlc() {
        // "commandArgs":{"limit":30,"reverse":true} 데이터 송신
        val commandArgs = JSONObject()
        commandArgs.put("limit", 30)
        commandArgs.put("reverse", true)

        val commandData = JSONObject()
        commandData.put("command", "getPrev")
        commandData.put("commandArgs", commandArgs)
        if (chatWebSocket!!.isConnect()) {
            chatWebSocket!!.sendMessage(commandData.toString())
        }
    }

    // 소켓 관련 재정의 함수
    override fun onMessage(text: String) {
        Log.d("BLC callbackMessageReceive text", text)
        val jsonData: JSONObject
        try {
            jsonData = JSONObject(text)
            val msgData: JSONObject? = jsonData.getJSONObject("msgData")
            if (msgData != null) {
                if (msgData.getString("msgType") == "userInfo") {
                    userChatMsgData = msgData
                } else {
                    if (msgData.has("prevList")) {
                        val prevListSize = msgData.getJSONArray("prevList").length()
                        var i = 0
                        while (i < prevListSize) {
                            val prevData = msgData.getJSONArray("prevList").get(i) as JSONObject
                            if (prevData.getString("profileUrl") == "" || prevData.getString("profileUrl") == null) {
                                prevData.put("profileUrl", "https://chat.example/img/temp/chat_thumbnail-0c6cf92a6602aaa76afc1e5725a5eed9.png")
                            }
                            i++
                        }
                    }
                    if (msgData.has("profileUrl")) {
                        if (msgData.getString("profileUrl") == "" || msgData.getString("profileUrl") == null) {
                            msgData.put("profileUrl", "https://chat.example/img/temp/chat_thumbnail-0c6cf92a6602aaa76afc1e5725a5eed9.png")
                        }
                    }
                    if (msgData.has("userUuid")) {
                        // Our own message while ids are pending: if the echo carries the head id,
                        // that id is removed and the message is not shown again. Example: pending
                        // [7, 9] and an echo with 7 leaves [9]; our message with id 3 is shown.
                        if (msgData.getString("userUuid") == userChatMsgData.getString("userUuid") && instanceIdArray.size != 0) {
                            if (instanceIdArray.size > 0) {
                                if (msgData.get("instanceId") == instanceIdArray[0]) {
                                    instanceIdArray.removeAt(0)
                                } else {
                                    runOnUiThread {
                                        (chatRv.adapter as ChatRvAdapter).addItem(jsonData, true)
                                    }
                                }
                            }
                        } else {
                            runOnUiThread {
                                (chatRv.adapter as ChatRvAdapter).addItem(jsonData, true)
                            }
                        }
                    } else {
                        runOnUiThread {
                            (chatRv.adapter as ChatRvAdapter).addItem(jsonData, true)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * msgType is "chat" without a sticker, "sticker" for a sticker with empty text, and "mix" for
     * both. The message is added to the list locally first, built from userChatMsgData, and then
     * sent with a random instanceId that onMessage uses to drop the echo.
     */
    private fun sendChatMessageBlc(msg: String, stickerDisplayUrl: String? = null, stickerChatUrl: String? = null) {
        val chatMsgData = JSONObject()
        val chatMsgMySelfData = JSONObject()

        val msgData = JSONObject()
        val stickerData = JSONObject()

        if (stickerChatUrl == null) {
            chatMsgData.put("msgType", "chat")
        } else {
            chatMsgData.put(
                "msgType",
                if (msg == "") {
                    "sticker"
                } else {
                    "mix"
                },
            )
            stickerData.put("displayUrl", stickerDisplayUrl)
            stickerData.put("chatUrl", stickerChatUrl)
        }
        chatMsgData.put("msg", msg)
        chatMsgData.put("data", stickerData)
        chatMsgData.put("msgDate", System.currentTimeMillis())

        val instanceId = Random().nextInt()
        instanceIdArray.add(instanceId)
        chatMsgData.put("instanceId", instanceId)

        Log.d("BLC sendChatMessageBlc", msg)
        // 내 채팅으로 표시할 메시지 데이터
        msgData.put("msg", msg)
        msgData.put("data", stickerData)
        msgData.put("msgType", chatMsgData["msgType"])
        msgData.put("nickname", userChatMsgData["nickname"])
        msgData.put("userUuid", userChatMsgData["userUuid"])
        // An empty profileUrl in the user info is replaced by the default thumbnail URL, the same
        // one onMessage uses.
        if (userChatMsgData["profileUrl"] == "" || userChatMsgData["profileUrl"] == null) {
            msgData.put("profileUrl", "https://chat.example/img/temp/chat_thumbnail-0c6cf92a6602aaa76afc1e5725a5eed9.png")
        } else {
            msgData.put("profileUrl", userChatMsgData["profileUrl"])
        }

        // chatRv 에 들어갈 데이터
        chatMsgMySelfData.put("result", true)
        chatMsgMySelfData.put("msgData", msgData)

        Log.d("BLC", "======================================================================")
        Log.d("BLc", chatMsgMySelfData.toString())
        Log.d("BLC", "======================================================================")

        runOnUiThread {
            if (isShowkeyboard) {
                (chatRv.adapter as ChatRvAdapter).addItem(chatMsgMySelfData, false)
            } else {
                (chatRv.adapter as ChatRvAdapter).addItem(chatMsgMySelfData, true)
            }
        }

        // 소켓전송
        if (chatWebSocket!!.isConnect()) {
            chatWebSocket!!.sendMessage(chatMsgData.toString())
        }
    }

    // 소켓접속이 정상적으로 된 경우
    override fun onConnectSuccess() {
        Log.d("BLC", "Player --> onConnectSuccess..")
        runOnUiThread {
            (chatRv.adapter as ChatRvAdapter).removeAllItem()
        }
        sendChatMessageListBlc()
    }

    // 소켓에 문제가 생긴경우
    override fun onClose() {
        Log.d("BLC", "Player --> onClose..")
    }

    private fun initYouTubePlayer() {

    }

    fun failedLogin() {
        Toast.makeText(this,
            "Login failed. Please reload page or check internet connection.",
            Toast.LENGTH_LONG).show()
    }

    /**
     * Sendbird - Chatting socket 연결
     */
    private fun settingChatSendBird() {
        clearSendBird()
        val appId = getString(R.string.sendbird_app_id)
        val isSendbird = SendBird.init(appId, applicationContext)
        if (!isSendbird) return

        val userId = uuid
        SendBird.connect(userId, sendbirdToken) { user, e ->
            if (user == null) {
                Toast.makeText(this, "Chatting login is failed", Toast.LENGTH_LONG).show()
            } else if (e != null) {
                Toast.makeText(this, "Chat Error: ${e.message}", Toast.LENGTH_LONG).show()
            } else {
                // Open Chat Channel
                openChatChannel()
            }
        }
    }

    private fun openChatChannel() {
        Log.d("BLC", "샌드버드 채팅 프리픽스 : $chatPrefix")
        val chatChannelQuery = OpenChannel.createOpenChannelListQuery()
        chatChannelQuery.setUrlKeyword(chatPrefix)
        chatChannelQuery.setLimit(100)
        // Looks at up to 100 channels whose URL matches chatPrefix and keeps those with fewer than
        // 18000 participants. The lowest URL in sort order wins. Example: p_2 (5000), p_1 (18000)
        // and p_3 (100) leave p_2 and p_3, and p_2 is joined.
        chatChannelQuery.next { openChannels, e ->
            if (e != null) {
                Toast.makeText(this, "Chat Error: ${e.message}", Toast.LENGTH_LONG).show()
            } else if (openChannels.isEmpty()) {
                Toast.makeText(this, "Cannot find chat channel.", Toast.LENGTH_LONG).show()
            } else {
                // 참석자 수가 최대 인원보다 적은 채널 중 제일 url 순서가 빠른 채널로 접속
                val emptyChannels = ArrayList<OpenChannel>()
                for (openChannel in openChannels) {
                    if (openChannel.participantCount < 18000) {
                        emptyChannels.add(openChannel)
                    }
                }
                if (emptyChannels.isEmpty()) {
                    Toast.makeText(this, "Chat channels are full.", Toast.LENGTH_LONG).show()
                } else {
                    val selectedChannel = emptyChannels.sortedWith(compareBy { it.url })[0]
                    getChatChannel(selectedChannel.url)
                }
            }
        }
    }

    /**
     * Chain: fetch the channel, enter it, attach new adapters, load 30 previous messages, then
     * store openChannel and add the handler. openChannel is stored even when the history load
     * fails, so sending still works.
     */
    private fun getChatChannel(channelUrl: String) {
        OpenChannel.getChannel(channelUrl) { openChannel, e ->
            if (e != null) {
                Toast.makeText(this, "Chat Error: ${e.message}", Toast.LENGTH_LONG).show()
            } else {
                openChannel.enter { e2 ->
                    if (e2 != null) {
                        Toast.makeText(this, "Chat Error: ${e2.message}", Toast.LENGTH_LONG).show()
                    } else {
                        chatRv.adapter = ChatRvAdapter(this)
                        chatRvFullscreen.adapter = chatRv.adapter

                        val preMessageListQuery = openChannel.createPreviousMessageListQuery()
                        preMessageListQuery.load(30, false) { messages, e3 ->
                            this@PlayerActivity.openChannel = openChannel
                            if (messages != null && e3 == null) {
                                for (message in messages) {
                                    (chatRv.adapter as ChatRvAdapter).addItem(message)
                                }
                            }
                            addChatHandler()
                        }
                    }
                }
            }
        }
    }

    private fun addChatHandler() {
        // Only messages whose channel URL starts with chatPrefix reach the list; any others the
        // handler sees are ignored.
        SendBird.addChannelHandler("ChatHandler", object : SendBird.ChannelHandler() {
            override fun onMessageReceived(baseChannel: BaseChannel?, baseMessage: BaseMessage?) {
                if (baseMessage != null && baseMessage.channelUrl != null) {
                    if (baseMessage.channelUrl.startsWith(chatPrefix)) {
                        Log.d("BLC callbackMessageSendBird", baseMessage.message)
                        (chatRv.adapter as ChatRvAdapter).addItem(baseMessage)
                    }
                }
            }
        })
    }

    /**
     * A plain message is sent with customType "simple" and empty data. A sticker uses "emoji",
     * with data holding displayUrl and chatUrl as JSON. The list gets the message the server
     * returns, and nothing happens while openChannel is null.
     */
    private fun sendChatMessageSendBird(msg: String?,
        stickerDisplayUrl: String? = null,
        stickerChatUrl: String? = null) {

        val customType: String
        val extraInfo: String
        // Stickers
        when (stickerChatUrl) {
            null -> {
                customType = "simple"
                extraInfo = ""
            }
            else -> {
                customType = "emoji"
                val stickerJson = JSONObject()
                stickerJson.put("displayUrl", stickerDisplayUrl)
                stickerJson.put("chatUrl", stickerChatUrl)
                extraInfo = stickerJson.toString()
            }
        }

        Log.d("BLC sendChatMessageSendBird", msg)
        openChannel?.sendUserMessage(msg, extraInfo, customType) { userMessage, e ->
            if (e != null) {
                Toast.makeText(this, "Chat Error: ${e.message}", Toast.LENGTH_LONG).show()
            } else {
                (chatRv.adapter as ChatRvAdapter).addItem(userMessage)
            }
        }
    }

    /**
     * Removes the handlers, disconnects and forgets the channel. Any Throwable is swallowed, so it
     * can run before SendBird was ever set up.
     */
    private fun clearSendBird() {
        try {
            SendBird.removeAllChannelHandlers()
            SendBird.disconnect {
            }
            // Clear Sendbird info
            openChannel = null
        } catch (_: Throwable) {
        }
    }

    /**
     * Builds userStickersInfo from the packs in sticker_info order whose si_idx appears among the
     * user's siIdx values, each pack at most once. Example: si_idx [3, 5, 8] and owned [8, 3] give
     * [pack 3, pack 8]. The list shows packs, a pack opens its items, and the back button returns
     * to the packs.
     */
    private fun settingSticker(userStickers: JSONArray?) {
        if (userStickers == null) return

        // Marks the item chosen, starts its animated copy from the chat URL, loads the still image
        // from the display URL, shows the preview and swaps the heart for the send button.
        fun getSelectedSticker(index: Int) {
            selectedStickerItem = index
            val item = userStickersInfo!!
                .getJSONObject(selectedStickerGroup!!)
                .getJSONArray("sticker_meta")
                .getJSONObject(index)

            val selectedDisplayUrl =
                "${getString(R.string.fileBaseURL)}/${item.getString("display_upload_file_url")}"

            val selectedStickerUrl =
                "${getString(R.string.fileBaseURL)}/${item.getString("chat_upload_file_url")}"

            animateGif(selectedStickerAnimatedView, selectedStickerUrl)

            Glide.with(this)
                .load(selectedDisplayUrl)
                .into(selectedStickerView)


            selectedStickerContainer.visibility = View.VISIBLE
            if (chatSendButton.visibility == View.GONE) {
                heartButton.visibility = View.GONE
                chatSendButton.visibility = View.VISIBLE
            }
        }

        // Records the group that the item lookups depend on, then replaces the pack list with that
        // pack's items and shows the back button.
        fun openStickerPack(index: Int) {
            selectedStickerGroup = index
            stickerListTitle.visibility = View.GONE
            stickerBackButton.visibility = View.VISIBLE
            val stickerInfo = userStickersInfo!!
                .getJSONObject(selectedStickerGroup!!)
                .getJSONArray("sticker_meta")
            stickerRv.adapter = StickerRvAdapter(this, stickerInfo, ::getSelectedSticker)
        }

        userStickersInfo = JSONArray()
        for (i in 0 until stickersInfo.length()) {
            val siIdx = stickersInfo.getJSONObject(i).getInt("si_idx")
            for (j in 0 until userStickers.length()) {
                if (siIdx == userStickers.getJSONObject(j).getInt("siIdx")) {
                    userStickersInfo!!.put(stickersInfo.getJSONObject(i))
                    break
                }
            }
        }
        stickerBackButton.setOnClickListener {
            stickerBackButton.visibility = View.GONE
            stickerListTitle.visibility = View.VISIBLE
            stickerRv.adapter = StickerRvAdapter(this, userStickersInfo!!, ::openStickerPack)
        }
        // 기본
        stickerRv.adapter = StickerRvAdapter(this, userStickersInfo!!, ::openStickerPack)
    }


    /**
     * Fetches the user's stickers for the current language. On an isSuccess response,
     * settingSticker is called from the OkHttp response callback; failures leave the sticker list
     * empty.
     */
    private fun getUserSticker() {
        client
            .newCall(
                Request.Builder()
                    .header("Authorization","Bearer ${accessToken}")
                    .url("${getString(R.string.apiURL)}/sticker?lang=${lang}")
                    .build())
            .enqueue(object: Callback {
                override fun onResponse(call: Call, response: Response) {
                    response.use { response ->
                        if (response.isSuccessful) {
                            val responseObj = JSONObject(response.body!!.string())
                            if (responseObj.getBoolean("isSuccess")) {
                                settingSticker(responseObj.getJSONArray("userStickerList"))
                            }
                        }
                    }
                }
                override fun onFailure(call: Call, e: IOException) {}
            })
    }

    /**
     * For a URL containing ".gif" the GIF loops 3 times, then the still image replaces it. Any
     * other URL loads into the animated view, which stays visible. Both listener methods return
     * false, so Glide still sets the image on the target itself.
     */
    private fun animateGif(view: ImageView, url: String) {
        selectedStickerAnimatedView.visibility = View.VISIBLE
        selectedStickerView.visibility = View.GONE
        if (url.contains(".gif")) {
            Glide.with(this)
                .load(url)
                .listener(
                    object: RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            val gifDrawable = resource as GifDrawable
                            gifDrawable.setLoopCount(3)
                            // After the last loop, switch back to the still sticker image
                            gifDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                override fun onAnimationEnd(drawable: Drawable?) {
                                    selectedStickerAnimatedView.visibility = View.GONE
                                    selectedStickerView.visibility = View.VISIBLE
                                }
                            })
                            return false
                        }
                    })
                .into(view)
        } else {
            Glide.with(this)
                .load(url)
                .into(view)
        }
    }

    /**
     * With both ids stored, the server is asked about this device and contents. "OK" starts the 60
     * s checks after a first 60 s delay; any other status re-registers. An HTTP error or network
     * failure starts no checks. A missing id goes straight to registration.
     */
    private fun checkRegisteredUUID() {
        val sharedPreferences = getSharedPreferences("device", MODE_PRIVATE)
        val deviceUUIDStr = sharedPreferences.getString("deviceUUID", "")!!
        registeredUUID = sharedPreferences.getString("registeredUUID", "")!!

        if (deviceUUIDStr != "" && registeredUUID != "") {
            client
                .newCall(
                    Request.Builder()
                        .header("Authorization","Bearer ${accessToken}")
                        .url("${getString(R.string.deviceURL)}/devices/${registeredUUID}/${contentsId}")
                        .build())
                .enqueue(object: Callback {
                    override fun onResponse(call: Call, response: Response) {
                        response.use { response ->
                            if (response.isSuccessful) {
                                val responseObj = JSONObject(response.body!!.string())
                                val status = responseObj.getString("status")

                                if (status == "OK") {
                                    checkConnectionTimer = Timer()
                                    // Check the concurrent connection every minute
                                    checkConnectionTimer?.schedule(object : TimerTask() {
                                        override fun run() {
                                            checkConnection()
                                        }
                                    }, 60000, 60000)
                                }
                                else {
                                    registerDevice()
                                }
                            }
                        }
                    }
                    override fun onFailure(call: Call, e: IOException) {}
                })
        }
        else {
            registerDevice()
        }
    }

    /**
     * The device UUID is name-based on ANDROID_ID, so the same id gives the same UUID, with a
     * random UUID if that throws; it is then stored. On success the server's uuid is saved and the
     * 60 s checks start. callStatistics is sent at once, whatever the registration outcome.
     */
    private fun registerDevice() {
        val sharedPreferences = getSharedPreferences("device", MODE_PRIVATE)
        var deviceUUIDStr = sharedPreferences.getString("deviceUUID", "")!!
        val editor: SharedPreferences.Editor

        if (deviceUUIDStr == "") {
            try {
                val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                deviceUUIDStr = UUID.nameUUIDFromBytes(androidId.toByteArray()).toString()
            }
            catch (e: Throwable) {
                deviceUUIDStr = UUID.randomUUID().toString()
            }

            editor = sharedPreferences.edit()
            editor.putString("deviceUUID", deviceUUIDStr)
            editor.apply()
        }

        // Example: SDK 30 with release "11" gives "30(11)".
        val deviceOSVersion = "${Build.VERSION.SDK_INT}(${Build.VERSION.RELEASE})"
        val pushSharedPreferences = getSharedPreferences("push", MODE_PRIVATE)
        var countryCode = pushSharedPreferences.getString("geoCountryCode", "")
        // An empty stored country code falls back to "en".
        if (countryCode == "") {
            countryCode = "en"
        }

        val json = JSONObject().apply {
            put("user_uuid",uuid)
            put("device_uuid", deviceUUIDStr)
            put("concert_id",contentsId.toString())
            put("app_type", "Beyond LIVE")
            put("app_version", "1.7.8(321)")
            put("device_type", "aOS")
            put("device_version", deviceOSVersion)
            put("country_code", countryCode)
        }
        Log.d("BLC", "registerDevice : $json")

        client
            .newCall(
                Request.Builder()
                    .header("Authorization","Bearer ${accessToken!!}")
                    .url("${getString(R.string.deviceURL)}/devices")
                    .post(json.toString().toRequestBody("application/json".toMediaTypeOrNull()))
                    .build())
            .enqueue(object: Callback {
                override fun onResponse(call: Call, response: Response) {
                    response.use { response ->
                        if (response.isSuccessful) {
                            registeredUUID = JSONObject(response.body!!.string()).getString("uuid")
                            val registeredEditor = sharedPreferences.edit()
                            registeredEditor.putString("registeredUUID", registeredUUID)
                            registeredEditor.apply()

                            checkConnectionTimer = Timer()
                            // Check the concurrent connection every minute
                            checkConnectionTimer?.schedule(object : TimerTask() {
                                override fun run() {
                                    checkConnection()
                                }
                            }, 60000, 60000)
                        }
                    }
                }

                override fun onFailure(call: Call, e: IOException) {}
            })

        callStatistics(deviceUUIDStr)
    }

    /**
     * Reports the device for statistics and ignores the answer; closing the response releases its
     * body.
     */
    private fun callStatistics(deviceUUIDStr: String) {
        client
            .newCall(
                Request.Builder()
                    .header("Authorization", "Bearer ${accessToken}")
                    .url("${getString(R.string.apiURL)}/device")
                    .post(
                        JSONObject().apply {
                            put("ciIdx", contentsId)
                            put("platform", "AOS")
                            put("clientDeviceUuid", deviceUUIDStr)
                        }.toString().toRequestBody("application/json".toMediaTypeOrNull()))
                    .build())
            .enqueue(object: Callback {
                override fun onResponse(call: Call, response: Response) {
                    response.close()
                }

                override fun onFailure(call: Call, e: IOException) {}
            })
    }

    /**
     * Runs on the Timer thread. Only an "NG" status acts: on the UI thread it stops the checks,
     * resets the player and controls, closes chat and opens the concurrent-viewing popup. Other
     * statuses and failures are ignored until the next tick.
     */
    internal fun checkConnection() {
        client
            .newCall(
                Request.Builder()
                    .header("Authorization","Bearer ${accessToken}")
                    .url("${getString(R.string.deviceURL)}/devices/${registeredUUID}/${contentsId}")
                    .build())
            .enqueue(object: Callback {
                override fun onResponse(call: Call, response: Response) {
                    response.use { response ->
                        if (response.isSuccessful) {
                            val responseObj = JSONObject(response.body!!.string())
                            val status = responseObj.getString("status")

                            if (status == "NG") {
                                runOnUiThread {
                                    checkConnectionTimer?.cancel()
                                    checkConnectionTimer = null

                                    player.reset()
                                    playerControls.reset()

                                    if (isBlcChatUse) {
                                        chatWebSocket!!.close()
                                    }
                                    else {
                                        SendBird.disconnect {}
                                        openChannel = null
                                    }

                                    val intent = Intent(this@PlayerActivity, PopupActivity::class.java).apply {
                                        putExtra("text", "concurrentAlert")
                                        putExtra("alertCode", "player")
                                    }
                                    concurrentAlertResult.launch(intent)
                                    popupIsOpen = true
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call, e: IOException) {}
            })
    }

    /**
     * With no new taps it only fetches the count. Otherwise it posts a form body such as
     * ciIdx=12&heartCnt=4 and fetches the count again on success. The counter resets right after
     * queuing, so taps during the request start a new batch.
     */
    private fun upRequestHeart() {
        if (heartIncreased == 0) {
            fetchHeartCount()
            return
        }

        client
            .newCall(
                Request.Builder()
                    .header("Authorization","Bearer ${accessToken!!}")
                    .url("${getString(R.string.apiURL)}/heart")
                    .post("ciIdx=${contentsId}&heartCnt=${heartIncreased}".toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull()))
                    .build())
            .enqueue(object: Callback {
                override fun onResponse(call: Call, response: Response) {
                    response.use { response ->
                        if (response.isSuccessful) {
                            val responseObj = JSONObject(response.body!!.string())

                            if (responseObj.getBoolean("isSuccess")) {
                                fetchHeartCount()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call, e: IOException) {}
            })

        heartIncreased = 0
    }

    /**
     * No Authorization header is sent. The view is updated on the UI thread only for the first
     * count or a changed one, which also replaces any count raised locally by taps.
     */
    private fun fetchHeartCount() {
        client
            .newCall(
                Request.Builder()
                    .url("${getString(R.string.apiURL)}/heart/${contentsId}")
                    .build())
            .enqueue(object: Callback {
                override fun onResponse(call: Call, response: Response) {
                    response.use { response ->
                        if (response.isSuccessful) {
                            val responseObj = JSONObject(response.body!!.string())

                            if (responseObj.getBoolean("isSuccess")) {
                                val count = responseObj.getInt("heartCnt")
                                if (heartCount == null || count != heartCount) {
                                    runOnUiThread {
                                        setHeartCount(count)
                                    }
                                }
                            }
                        }
                    }
                }
                override fun onFailure(call: Call, e: IOException) {}
            })
    }

    /**
     * Raises the shown count right away. The next fetchHeartCount overwrites it with the server's
     * total.
     */
    fun upHeartCount() {
        if (heartCount != null) {
            heartCount = heartCount!! + 1
            heartIncreased++
            setHeartCount(heartCount!!)
        }
    }

    private fun setHeartCount(count: Int) {
        heartCountView.text = makeCommaString(count)
        heartCount = count
    }

    /**
     * Formats with grouping in the default locale; for example, 1234567 becomes "1,234,567" where
     * the separator is a comma.
     */
    private fun makeCommaString(num: Int): String {
        return DecimalFormat("###,###").format(num.toLong())
    }

    /**
     * Places the watermark at a random x between 30 and layout.width minus its width, then hides
     * it after 3 s. Example: a 1080 px layout and a 300 px watermark give x in [30, 780).
     */
    internal fun showWatermark() {
        runOnUiThread {
            watermarkText.visibility = View.VISIBLE
            watermarkText.x = (Math.random() * (layout.width - watermarkText.width - 30) + 30).toFloat()
            Handler(Looper.getMainLooper()).postDelayed({
                watermarkText.visibility = View.GONE
            }, 3000)
        }
    }

    /**
     * An 80 ms pulse on the button, then 6 to 14 hearts (floor(random*9 + 6)) burst from a random
     * point with a 90 px margin. Outside fullscreen the point lies below playerFrame. Each heart
     * travels 10 to 230 px, shrinking to nothing over 500 ms, and is removed from layout when it
     * ends.
     */
    fun heartEffect(view: View) {
        val scaleUpX: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.1f)
        val scaleDownX: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f)
        val scaleUpY: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.1f)
        val scaleDownY: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0f)
        val scaleUp = AnimatorSet()
        val scaleDown = AnimatorSet()
        val scaleDownUp = AnimatorSet()
        scaleUp.playTogether(scaleUpX, scaleUpY)
        scaleDown.playTogether(scaleDownX, scaleDownY)
        scaleDownUp.playSequentially(scaleUp, scaleDown)
        scaleDownUp.duration = 80
        scaleDownUp.start()

        val imgList = ArrayList<Drawable>()
        imgList.add(getDrawable(R.drawable.ic_heart_effect_1)!!)
        imgList.add(getDrawable(R.drawable.ic_heart_effect_2)!!)
        imgList.add(getDrawable(R.drawable.ic_heart_effect_3)!!)
        val colorList = ArrayList<Int>()
        colorList.add(Color.parseColor("#6089F6"))
        colorList.add(Color.parseColor("#EB3964"))
        colorList.add(Color.parseColor("#FAF299"))
        colorList.add(Color.parseColor("#78FA9C"))

        // 繪圖物件
        val maxScatterRadius = 220
        val heartDrawableSize = 45f
        // Example: for a 1080 px wide layout, random*(1080 - 180) + 90 gives x in [90, 990).
        val startX = (Math.random() * (layout.width-heartDrawableSize*4) + heartDrawableSize * 2f).toFloat()
        val startY: Float
        if (playerControls.isFullScreen) {
            startY = (Math.random() * (layout.height-heartDrawableSize*4) + heartDrawableSize * 2f).toFloat()
        }
        else {
            val playerFrameHeight = playerFrame.height
            startY = (playerFrameHeight + Math.random() * (layout.height-heartDrawableSize*4 - playerFrameHeight) +
                    heartDrawableSize * 2f).toFloat()
        }

        // xy 偏移量
        for (j in 0 until Math.floor(Math.random() * 9 + 6).toInt()) {
            val heartDrawable = ImageView(this)
            val imageIndex = Math.floor(Math.random() * 3).toInt()
            val colorIndex = Math.floor(Math.random() * 4).toInt()
            val degree = Math.random() * 360
            val distance = (maxScatterRadius * Math.random()).toFloat() + 10

            val offsetX = (distance * cos(degree)).toFloat()
            val offsetY = (distance * sin(degree)).toFloat()
            val randomRotationDegree = (Math.random() * 360).toFloat()
            val params = LinearLayout.LayoutParams(101, 101)
            heartDrawable.layoutParams = params
            heartDrawable.x = startX
            heartDrawable.y = startY
            heartDrawable.setImageDrawable(imgList[imageIndex])
            heartDrawable.rotation = randomRotationDegree
            heartDrawable.setColorFilter(colorList[colorIndex], PorterDuff.Mode.SRC_IN)
            heartDrawable.animate().x(startX + offsetX).y(startY + offsetY).scaleX(0f).scaleY(0f)
                .setInterpolator(DecelerateInterpolator()).setDuration(500)
                .withEndAction { layout.removeView(heartDrawable) }
            layout.addView(heartDrawable)
        }

        // circle effect
        val blurDrawable = ImageView(this)
        blurDrawable.setImageDrawable(getDrawable(R.drawable.ic_heart_effect_circle))
        val circleParams = LinearLayout.LayoutParams(141, 141)
        blurDrawable.layoutParams = circleParams
        blurDrawable.x = startX - 30
        blurDrawable.y = startY - 30
        // The circle grows to 1.8 times its size and fades out over 500 ms; it is then removed
        // like the hearts.
        blurDrawable.animate().scaleX(1.8f).scaleY(1.8f).alpha(0f)
            .setInterpolator(DecelerateInterpolator()).setDuration(500)
            .withEndAction { layout.removeView(blurDrawable) }
        layout.addView(blurDrawable)
    }

    /**
     * Does nothing until chat is connected; otherwise both lists scroll to their last item.
     */
    fun chatScrollToEnd() {
        if(!isChatConnection()) {
            return
        }
        else {
            chatRv.scrollToPosition((chatRv.adapter as ChatRvAdapter).itemCount-1)
            chatRvFullscreen.scrollToPosition((chatRvFullscreen.adapter as ChatRvAdapter).itemCount-1)
        }
    }

    /**
     * Entering picture-in-picture sets pipDone, gives the frame pipRatio, hides the controls, the
     * fullscreen chat and the watermark, and shrinks the subtitles. Leaving restores portrait 16:9
     * and the controls. If the activity is only in CREATED state, as after the picture-in-picture
     * window is closed rather than expanded, it releases the player and finishes.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        if (isInPictureInPictureMode) {
            pipDone = true
            playerControls.hideBottomDialog()
            if(playerControls.playAsset.multiIsPlaying) playerControls.deleteThumbnails()
            val frameParams = playerFrame.layoutParams as ConstraintLayout.LayoutParams
            frameParams.dimensionRatio = "${pipRatio.numerator}:${pipRatio.denominator}"
            playerFrame.layoutParams = frameParams
            playerControls.controlsFrame.visibility = View.GONE
            chatRvFullscreen.visibility = View.GONE
            watermarkText.visibility = View.INVISIBLE
            subtitleView.textSize = 10f
            val subtitleViewParam = subtitleView.layoutParams as MarginLayoutParams
            subtitleViewParam.bottomMargin = 10
            subtitleView.layoutParams = subtitleViewParam
        }
        else {
            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            val frameParams = playerFrame.layoutParams as ConstraintLayout.LayoutParams
            frameParams.dimensionRatio = "16:9"
            playerFrame.layoutParams = frameParams
            playerControls.controlsFrame.visibility = View.VISIBLE
            subtitleView.textSize = 16f
            chatScrollToEnd()
            //從pip恢復後，如果播放器為背景，release
            if(lifecycle.currentState == Lifecycle.State.CREATED) {
                player.release()
                finish()
            }
        }
    }

    /** ^^^^^^^^^^^^^^^^^^^^^^^  畫中畫 Picture In Picture ^^^^^^^^^^^^^^^^^^^^^^^ **/
    override fun onUserLeaveHint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            minimize()
        }
    }

    /** ^^^^^^^^^^^^^^^^^^^^^^^  畫中畫 Picture In Picture ^^^^^^^^^^^^^^^^^^^^^^^ **/


    private fun minimize() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        // No picture-in-picture while a popup is open or playback is paused. Fullscreen is left
        // first, and the orientation lock is released so the small window can follow the video.
        if(popupIsOpen) return
        try {
            if(!playerControls.isPaused) {
                if(playerControls.isFullScreen) {
                    // 如果在全螢幕 縮小時先變回非全螢幕
                    playerControls.cancelFullscreen()
                }
                requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
                // videoWidth/videoHeight start at 1920x1080 until the player reports its size.
                pipRatio = Rational(videoWidth, videoHeight)
                // Example: 3840x1080 (3.56) becomes 239:100 and 1080x2560 (0.42) becomes 9:20,
                // while 1920x1080 (1.78) is kept. An IllegalStateException from entering is caught
                // and ignored.
                if (pipRatio.numerator.toDouble()/pipRatio.denominator > 2.39) pipRatio = Rational(239, 100)
                else if (pipRatio.numerator.toDouble()/pipRatio.denominator < 0.45) pipRatio = Rational(9, 20)
                enterPictureInPictureMode(PictureInPictureParams.Builder()
                    .setAspectRatio(pipRatio).build())
            }
        } catch (e: IllegalStateException) {
        }
    }

    // stickerRV adapter
    inner class StickerRvAdapter(val context: Context, private val stickerData: JSONArray, private val onClickCallback: ((Int) -> Unit)? = null
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val stickerImg: ImageView = itemView.findViewById(R.id.sticker_img)
            fun bind(item: JSONObject, index: Int, onClickCallback: ((Int) -> Unit)? = null) {
                // Entries with img_upload_file_url, which are pack covers, load that image; item
                // entries load their display_upload_file_url.
                if(item.has("img_upload_file_url")) {
                    Glide.with(context).load("${getString(R.string.fileBaseURL)}/${item.getString("img_upload_file_url")}")
                        .into(stickerImg)
                }
                else {
                    Glide.with(context).load("${getString(R.string.fileBaseURL)}/${item.getString("display_upload_file_url")}")
                        .into(stickerImg)
                }
                if(onClickCallback!=null){
                    itemView.setOnClickListener{
                        onClickCallback.invoke(index)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(context).inflate(R.layout.sticker_list_item, parent, false)
            return Holder(v)
        }

        /**
         * Each bind wraps holder.itemView in a new Holder, so sticker_img is looked up again and
         * the click listener is set again with the current index.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) { Holder(holder.itemView).bind(stickerData.getJSONObject(index), index, onClickCallback) }

        override fun getItemCount(): Int = stickerData.length()
    }
}
