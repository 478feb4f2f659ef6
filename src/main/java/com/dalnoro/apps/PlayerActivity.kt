package com.dalnoro.apps

import android.content.Intent
import android.util.Rational
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalnoro.apps.chat.ChatMessageListener
import com.dalnoro.apps.chat.ChatWebSocket
import com.lantalia.media.MediaPlayer
import com.sendbird.android.OpenChannel
import java.util.Timer
import org.json.JSONArray
import org.json.JSONObject

/**
 * Screen state for playback, chat, stickers, hearts and watermark; every view reference is
 * nullable or lateinit, so access before the layout is bound fails or does nothing.
 */
class PlayerActivity : TokenActivity(), ChatMessageListener {
    var selectedStickerView: ImageView? = null
    // animated sticker
    var selectedStickerAnimatedView: ImageView? = null

    /**
     * Set to false at construction, so a fresh activity treats the content as still playing.
     */
    private var contentsEnded = false

    private var popupIsOpend = false
    private var watermarkTimer: Timer? = null
    private var checkConnectionTimer: Timer? = null

    /**
     * Zero means no back press has been recorded yet; keeping it a Long lets it hold a millisecond
     * timestamp.
     */
    private var backKeyPressedTime = 0L

    // view
    private var layout: ConstraintLayout? = null // 메인 레이아웃
    private var playerFrame: ConstraintLayout? = null // 비디오 레이어 + 플레이어 컨트롤
    private var primaryVideoView: View? = null // 멀티뷰에서 메인
    private var playerControls: PlayerControls? = null // 플레이어 컨트롤
    private var playerPageWrapper: ConstraintLayout? = null // 플레이어 페이지 및 하단탭
    private var playerInfoPage: ScrollView? = null // 플레이어 정보 페이지
    private var playerChatPage: ConstraintLayout? = null // 플레이어 채팅 페이지
    private var videoFrame: FrameLayout? = null // 비디오+비디오 오버레이

    private var watermarkText: ConstraintLayout? = null
    private var titleView: TextView? = null
    private var actorLogoImageView: ImageView? = null
    private var actorNameView: TextView? = null
    private var watermarkLogo: ImageView? = null
    private var watermarkNickname: TextView? = null // 워터마크
    private var infoOpenButton: ImageButton? = null
    private var infoCloseButton: ImageButton? = null
    lateinit var subtitleView: TextView
    private var contentsTitleView: TextView? = null
    private var contentsTimeView: TextView? = null
    private var concertInfoView: ConstraintLayout? = null

    private var stickerRv: RecyclerView? = null
    private var stickerButton: ImageButton? = null

    private var stickerListView: ConstraintLayout? = null
    private var stickerListTitle: TextView? = null
    private var stickerBackButton: ImageButton? = null
    private var stickersInfo: JSONArray? = null

    private var userStickersInfo: JSONArray? = null // 유저 추출 스티커 정보

    private var chatRv: RecyclerView? = null
    private var chatRvFullscreen: RecyclerView? = null
    private var chatInput: EditText? = null
    private var chatSendButton: ImageButton? = null
    private var chatWebSocket: ChatWebSocket? = null

    private var selectedStickerClose: ImageButton? = null
    private var selectedStickerContainer: ConstraintLayout? = null

    private var heartButton: ImageButton? = null
    private var heartButtonFullscreen: ImageButton? = null
    private var heartCountView: TextView? = null

    private var registeredUUID: String? = null
    private var sendbirdToken: String? = null

    // multi
    private var multiType: String? = null

    // concurrent
    private var singleType: String? = null
    /**
     * Launchers stay null until assigned; they have to be registered before the activity starts,
     * or the registration throws.
     */
    private var concurrentAlertResult: ActivityResultLauncher<Intent>? = null
    private var dataAlertResult: ActivityResultLauncher<Intent>? = null
    private var endAlertResult: ActivityResultLauncher<Intent>? = null

    // video player
    private var player: MediaPlayer? = null
    private var isPlayerMediaError = false
    lateinit var lang: String
    private var contentsLang: JSONObject? = null

    private var chatPrefix: String? = null

    /**
     * -1 marks that no contents id has been set; any real id is expected to differ from it.
     */
    private var contentsId: Int = -1
    private var contentsInfo: JSONObject? = null

    private var pipDone = false
    /**
     * Starts at 16:9, which matches the default 1920x1080 video size below.
     */
    private var pipRatio = Rational(16, 9)

    private var openChannel: OpenChannel? = null

    private var setHeartTimer: Timer? = null
    /**
     * Null means the heart count is still unknown, which is different from a count of zero.
     */
    var heartCount: Int? = null
    /**
     * Starts at zero, so nothing is counted before the first tap.
     */
    private var heartIncreased = 0

    /**
     * Defaults give a 1920/1080 ratio, reducing to 16:9 like pipRatio.
     */
    private var videoWidth: Int = 1920
    private var videoHeight: Int = 1080
    var chatFullscreenVisible = true

    private var isShowkeyboard = false
    /**
     * Declared val, so it stays true for the life of the activity.
     */
    private val multiIsFirst = true

    private var selectedStickerGroup: Int? = null
    private var selectedStickerItem: Int? = null

    private var isBlcChatUse = true
    private var userChatMsgData = JSONObject()
    private var instanceIdArray = ArrayList<Int>()

}
