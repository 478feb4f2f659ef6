package com.dalnoro.apps

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Base64
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalnoro.apps.chat.ChatMessageListener
import com.dalnoro.apps.common.SoftKeyboardDetectorView
import com.lantalia.media.MediaPlayer
import org.json.JSONArray
import org.json.JSONObject

class PlayerActivity : TokenActivity(), ChatMessageListener {
    private lateinit var layout : ConstraintLayout
    private lateinit var playerFrame : ConstraintLayout
    private lateinit var videoFrame : FrameLayout

    private lateinit var concertInfoView : ConstraintLayout

    private lateinit var titleView : TextView
    private lateinit var heartCountView : TextView
    private lateinit var infoOpenButton : ImageButton
    private lateinit var chatRv : RecyclerView
    private lateinit var chatRvFullscreen : RecyclerView
    private lateinit var stickerButton : ImageButton
    private lateinit var heartButton : ImageButton
    private lateinit var heartButtonFullscreen : ImageButton
    private lateinit var chatSendButton : ImageButton
    private lateinit var chatInput : EditText
    private lateinit var selectedStickerContainer : ConstraintLayout

    private lateinit var playerPageWrapper : ConstraintLayout
    private lateinit var playerChatPage : ConstraintLayout

    private lateinit var playerInfoPage : ScrollView
    private lateinit var infoCloseButton : ImageButton
    private lateinit var actorLogoImageView : ImageView
    private lateinit var actorNameView : TextView
    private lateinit var contentsTitleView : TextView
    private lateinit var contentsTimeView : TextView

    private lateinit var stickerListView : ConstraintLayout
    private lateinit var stickerListTitle : TextView
    private lateinit var stickerBackButton : ImageButton
    private lateinit var stickerRv : RecyclerView
    private lateinit var watermarkLogo : ImageView
    private lateinit var watermarkText : ConstraintLayout
    private lateinit var watermarkNickname : TextView
    internal lateinit var selectedStickerView : ImageView
    private lateinit var selectedStickerClose : ImageButton

    internal lateinit var selectedStickerAnimatedView : ImageView
    private var selectedStickerItem : Int? = null
    private var contentsId : Int = -1

    private lateinit var singleType : String
    private lateinit var multiType : String

    private lateinit var contentsInfo : JSONObject
    private lateinit var stickersInfo : JSONArray

    private lateinit var player : MediaPlayer
    private lateinit var dataAlertResult : ActivityResultLauncher<Intent>
    private lateinit var endAlertResult : ActivityResultLauncher<Intent>
    private lateinit var concurrentAlertResult : ActivityResultLauncher<Intent>
    private var popupIsOpend : Boolean = false

    private lateinit var sendbirdToken : String
    private var isBlcChatUse : Boolean = false
    private var isShowkeyboard : Boolean = false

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
        singleType = intent.getStringExtra("singleType")!!
        multiType = intent.getStringExtra("multiType")!!
        // The launching intent must carry dataJsonStr, singleType and multiType. A missing extra
        // throws at !!, and contents_info must hold at least one object or getJSONObject(0)
        // throws.
        val dataJson = JSONObject(intent.getStringExtra("dataJsonStr")!!)
        contentsInfo = dataJson.getJSONArray("contents_info").getJSONObject(0)

        // sendbirdToken stays uninitialized when authInfo is null. Reading it on the sendbird path
        // without login would throw UninitializedPropertyAccessException.
        if (authInfo != null) { // 로그인 한 경우에만 chat token을 불러올 수 있음
            val authInfo = JSONObject(this.authInfo!!)
            sendbirdToken = authInfo.getString("sendbird_access_token") // 채팅 연결에 필요한 토큰 값
        }
        // Any chat_server_type other than "sendbird", including an unexpected value, selects the
        // websocket chat path used by the heart and send buttons.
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
        // The value is in pixels, not dp.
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
        // The info page is inflated into the wrapper before the findViewById calls below. Looking
        // up player_info_page or info_close before this would fail with a lateinit crash.
        View.inflate(this, R.layout.player_info_page, playerPageWrapper)
        playerChatPage = findViewById(R.id.player_chat_page)
        playerInfoPage = findViewById(R.id.player_info_page)
        playerInfoPage.visibility = View.GONE
        infoCloseButton = findViewById(R.id.info_close)
        actorLogoImageView = findViewById(R.id.actor_logo)
        // An oval background plus clipToOutline crops the actor logo to a circle.
        actorLogoImageView.background = ShapeDrawable(OvalShape())
        actorLogoImageView.clipToOutline = true
        actorNameView = findViewById(R.id.actor_name)
        contentsTitleView = findViewById(R.id.contents_title)
        contentsTimeView = findViewById(R.id.contents_time)
        watermarkText = findViewById(R.id.watermark_text)
        // INVISIBLE rather than GONE keeps the watermark's layout space reserved.
        watermarkText.visibility = View.INVISIBLE
        watermarkNickname = findViewById(R.id.watermark_nickname)

        // Reads the nickname from the middle segment of the refresh token, split on "." and
        // URL-safe Base64 decoded. A token without a second segment throws IndexOutOfBounds here,
        // and a null refreshToken throws at the !!.
        val payload = String(Base64.decode(refreshToken!!.split(".")[1].toByteArray(), Base64.URL_SAFE))
        // The decoded payload must be JSON containing "user_nickname". Later chat messages send
        // the watermark text as "un", so this value is also the sender name.
        val nickname = JSONObject(payload).getString("user_nickname") // 유저 프로필 닉네임
        watermarkNickname.text = nickname

        selectedStickerContainer = findViewById(R.id.selected_sticker_container)
        selectedStickerContainer.visibility = View.GONE
        selectedStickerView = findViewById(R.id.selected_sticker)
        stickerListView.visibility = View.GONE
        selectedStickerAnimatedView = findViewById(R.id.selected_sticker_animated)
        selectedStickerClose = findViewById(R.id.selected_sticker_close)

        // alert창 결과 처리
        dataAlertResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            concertInfoInit()
            popupIsOpend = false
        }
        endAlertResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            player.pause()
            // Turns off the text track so subtitles stop showing while paused.
            player.selectTrack(MediaPlayer.TRACK_TYPE_TEXT, false)
            popupIsOpend = false
        }
        // For the concurrent-viewing alert, playback is also suspended, which goes further than
        // the end alert's pause.
        concurrentAlertResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            player.pause()
            player.suspend()
            player.selectTrack(MediaPlayer.TRACK_TYPE_TEXT, false)
            popupIsOpend = false
        }

        // 화면 크기가 바뀔때 호출이 되는 리스너
        playerFrame.viewTreeObserver.addOnGlobalLayoutListener(::adjustVideoFrame)


        player.setScreenOnWhilePlaying(true)

        // 키보드 변화 감지 리스너
        val softKeyboardDetectorView = SoftKeyboardDetectorView(this)
        // The detector view is added on top of the content only to watch keyboard show and hide.
        // Its size is WRAP_CONTENT.
        addContentView(softKeyboardDetectorView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        softKeyboardDetectorView.setOnHiddenKeyboard(object: SoftKeyboardDetectorView.OnHiddenKeyboardListener {
            override fun onHiddenSoftKeyboard() {
                isShowkeyboard = false
            }
        })
        softKeyboardDetectorView.setOnShownKeyboard(object: SoftKeyboardDetectorView.OnShowKeyboardListener {
            override fun onShowSoftKeyboard() {
                isShowkeyboard = true
                // Keeps the newest messages visible when the keyboard shrinks the chat area.
                chatScrollToEnd()
            }
        })

        // Activity 터치 리스너
        layout.setOnTouchListener { view: View, event: MotionEvent ->
            val chatRect = Rect()
            chatRv.getHitRect(chatRect)

            val stickerRect = Rect()
            stickerListView.getHitRect(stickerRect)
            
            // Only the first touch-down closes the sticker list or clears focus. Returning true
            // consumes every event on the layout.
            if (event.action == MotionEvent.ACTION_POINTER_DOWN || event.action == MotionEvent.ACTION_DOWN) {
                // An open sticker list takes priority. A tap outside it only closes the list, and
                // chat focus stays on that tap.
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
                    // The performClick call keeps accessibility click handling consistent with the
                    // custom touch handling.
                    view.performClick()
                }
            }
            return@setOnTouchListener true
        }

        // Caps chat input at 100 characters.
        chatInput.filters = arrayOf(InputFilter.LengthFilter(100))
        // Only a hardware or IME Enter key-down event sends. Editor actions that pass a null event
        // fall through and return false.
        chatInput.setOnEditorActionListener { view, _, event -> // 엔터 키눌렀을때 개행되지 않고 바로 전송이 되도록 변경
            if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // This is always true at this point, because the outer condition already required
                // ACTION_DOWN.
                if (event.action == KeyEvent.ACTION_DOWN)
                    chatSendButton.callOnClick()
                return@setOnEditorActionListener true
            }
            false
        }

        chatInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // 입력창 포커스 주어졌을 때 (입력창을 눌렀을 때)
                // 스티커 목록 열려 있으면 닫아줌
                stickerListView.visibility = View.GONE
            }
        }

        stickerButton.setOnClickListener { // 스티커 버튼 클릭시 스티커 목록 표시/비표시
            // Clearing focus first keeps the focus listener and the keyboard from conflicting with
            // opening the list.
            chatInput.clearFocus() // 채팅창 포커스 제거
            if (stickerListView.visibility == View.GONE) {
                stickerListView.visibility = View.VISIBLE
                stickerListTitle.text = getString(R.string.sticker_select_off)
                stickerBackButton.visibility = View.GONE
                stickerButton.setImageResource(R.drawable.selected_sticker)
            } else {
                stickerListView.visibility = View.GONE
                stickerButton.setImageResource(R.drawable.sticker)
            }
        }

        selectedStickerClose.setOnClickListener {
            // 선택된 스티커 닫기
            selectedStickerItem = null
            selectedStickerView.setImageDrawable(null)
            selectedStickerContainer.visibility = View.GONE
            selectedStickerClose.visibility = View.GONE
            heartButtonFullscreen.visibility = View.GONE
            chatSendButton.visibility = View.GONE
            heartButton.visibility = View.VISIBLE
        }

        heartButton.setOnClickListener {
            if (isBlcChatUse) { // 하트 보내기
                // Heart and chat sends are dropped silently when the socket is null or closed.
                if(chatWebSocket != null && chatWebSocket!!.isOpen) {
                    chatWebSocket!!.send(JSONObject().apply {
                        // val 7 marks a heart message on the websocket chat.
                        put("val", 7)
                    }.toString())
                }
            }
            else {
                GroupChannel_sendHeart()
            }
        }

        // 채팅 메시지 비어있는 상태에서 텍스트 변경되면 버튼 전환
        chatInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Non-blank text shows the send button. Blank text restores the heart only when no
                // sticker is selected, so a selected sticker keeps send visible.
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

        chatSendButton.setOnClickListener { // 채팅 보내기
            // 채팅 전송
            if (isBlcChatUse) { // blc 채팅 사용
                if(chatWebSocket != null && chatWebSocket!!.isOpen) {
                    // Text with no sticker is sent as val 0. Text with a sticker is val 5, and a
                    // sticker alone is val 6. With no sticker and blank text, nothing matches, and
                    // let on null sends nothing.
                    if (selectedStickerItem == null && !chatInput.text.isNullOrBlank()) { // 일반 채팅 전송
                        chatWebSocket!!.send(JSONObject().apply {
                            put("val", 0)
                            put("mu", false)
                            put("mt", chatInput.text.toString())
                            put("un", watermarkNickname.text.toString())
                            put("ct", -1)
                            put("ci", "")
                        }.toString())
                    }
                    else if (!chatInput.text.isNullOrBlank()) { // 일반 채팅 + 스티커 전송
                        selectedStickerItem?.let {
                            chatWebSocket!!.send(JSONObject().apply {
                                put("val", 5)
                                put("mu", false)
                                put("mt", chatInput.text.toString())
                                put("un", watermarkNickname.text.toString())
                                // The sticker index is used as a position in sticker_info. An
                                // index past the array end throws JSONException.
                                put("cu", stickersInfo.getJSONObject(it).getString("url"))
                            }.toString())
                        }
                    }
                    else { // 스티커 채팅 전송
                        selectedStickerItem?.let {
                            chatWebSocket!!.send(JSONObject().apply {
                                put("val", 6)
                                put("mu", false)
                                put("mt", "")
                                put("un", watermarkNickname.text.toString())
                                put("cu", stickersInfo.getJSONObject(it).getString("url"))
                            }.toString())
                        }
                    }
                }
            }
            else { // sendbird 채팅
                GroupChannel_sendMessage()
            }

            // 채팅 전송 후 선택된 스티커 닫기
            selectedStickerItem = null // 선택된 스티커 아이템 정보 삭제
            selectedStickerView.setImageDrawable(null) // 선택되었던 스티커 뷰 삭제
            selectedStickerContainer.visibility = View.GONE // 스티커 증정 컨테이너 숨김
            selectedStickerClose.visibility = View.GONE // 선택된 스티커 닫기 버튼 숨김
            heartButtonFullscreen.visibility = View.GONE
            chatSendButton.visibility = View.GONE
            heartButton.visibility = View.VISIBLE
        }

        // 콘서트 정보 페이지 열기
        infoOpenButton.setOnClickListener {
            playerChatPage.visibility = View.GONE
            playerInfoPage.visibility = View.VISIBLE
        }

        // 콘서트 정보 페이지 닫기
        infoCloseButton.setOnClickListener {
            playerInfoPage.visibility = View.GONE
            playerChatPage.visibility = View.VISIBLE
        }


        // Contents languages are requested before the data alert opens.
        getContentsLang() // 컨텐츠 언어목록 받아오기
        dataAlertResult.launch(
            Intent(this, PopupActivity::class.java).apply {
                putExtra("text", "dataAlert")
                putExtra("alertCode", "player")
            }
        )

        // popupIsOpend is set after launch and cleared in each result callback.
        popupIsOpend = true
    }
}
