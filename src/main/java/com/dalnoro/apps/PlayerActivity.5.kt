package com.dalnoro.apps

import android.os.Build
import android.text.Html
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalnoro.apps.chat.ChatMessageListener
import com.dalnoro.apps.chat.ChatRvAdapter
import com.dalnoro.apps.chat.ChatWebSocket
import com.lantalia.media.MediaPlayer
import com.sendbird.android.OpenChannel
import java.util.Random
import org.json.JSONObject

class PlayerActivity :
    TokenActivity(),
    ChatMessageListener {

    private lateinit var player: MediaPlayer
    private lateinit var playerFrame: ConstraintLayout

    private lateinit var videoFrame: FrameLayout
    private var primaryVideoView: View? = null
    private var playerControls: PlayerControls? = null

    private var videoWidth: Int = 0
    private var videoHeight: Int = 0

    private fun addControls(playAsset: PlayAsset) {
        playerControls = PlayerControls(this, player, playerFrame, playAsset)
        // 기본 커스텀 컨트롤 배너
        playerControls?.basicControlsGroup?.visibility = View.GONE
    }

    private fun adjustVideoFrame() {
        val targetWidth = playerFrame.width.toDouble()
        val targetHeight = playerFrame.height.toDouble()
        val targetRatio = targetWidth / targetHeight
        val frameLayoutParams = videoFrame.layoutParams
        // If videoHeight is still 0 this is a Double division and gives Infinity or NaN rather
        // than throwing.
        val videoRatio = videoWidth.toDouble() / videoHeight
        val oldWidth = frameLayoutParams.width
        val oldHeight = frameLayoutParams.height
        // When the frame is relatively wider than the video, the height is filled and the width is
        // derived, otherwise the reverse, so the video fits inside without cropping. Example: a
        // 2000x1000 frame with 1920x1080 video gives ratio 2.0 >= 1.78, so the height is 1000 and
        // the width is rint(1000 * 1.78) = 1778.
        if (targetRatio >= videoRatio) {
            frameLayoutParams.height = playerFrame.height
            frameLayoutParams.width = Math.rint(frameLayoutParams.height * videoRatio).toInt()
        } else {
            frameLayoutParams.width = playerFrame.width
            frameLayoutParams.height = Math.rint(frameLayoutParams.width / videoRatio).toInt()
        }

        // Layout params are only reassigned on a real size change, because assigning them requests
        // a new layout pass.
        if (oldWidth != frameLayoutParams.width || oldHeight != frameLayoutParams.height) {
            videoFrame.layoutParams = frameLayoutParams
        }
    }


    /**
     * 전달받은 뷰를 videoFrame에 꽉 차게 추가하고 기본 영상 뷰로 지정한다.
     */
    private fun setPrimaryView(view: View) {
        // The frame's own id is used as the constraint target, so all four edges are pinned to the
        // parent.
        val constraintSet = videoFrame.id
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
        ).apply {
            topToTop = constraintSet
            bottomToBottom = constraintSet
            startToStart = constraintSet
            endToEnd = constraintSet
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
        val multiIsPlaying = playAsset.multiIsPlaying
        // Multi-angle playback manages its own output, so no surface is created here.
        if (multiIsPlaying) {
            player.setMultiAngle()
        } else {
            // The old display is detached before the new SurfaceView exists; the player gets a
            // surface only once surfaceCreated fires, and it is released again in surfaceDestroyed
            // so the player never holds a dead surface.
            player.setDisplay(null)
            val sView = SurfaceView(applicationContext)
            setPrimaryView(sView)
            sView.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(sh: SurfaceHolder) {
                    player.setDisplay(sh)
                }

                override fun surfaceChanged(
                    sh: SurfaceHolder,
                    format: Int,
                    width: Int,
                    height: Int,
                ) {
                }

                override fun surfaceDestroyed(sh: SurfaceHolder) {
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
        // Without a focused view there is no window token to hide the keyboard from.
        if (currentFocus == null) return
        val inputManager = this
            .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        inputManager.hideSoftInputFromWindow(
            currentFocus!!.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS,
        )
        currentFocus?.clearFocus()
    }

    private fun settingChat() {
        Log.d("BLC", "BLC 채팅 이니?? $isBlcChatUse")
        if (isBlcChatUse) {
            settingChatBlc()
        } else {
            settingChatSendBird()
        }
    }

    private fun sendChatMessage(msg: String, stickerDisplayUrl: String? = null, stickerChatUrl: String? = null) {
        if (isBlcChatUse) {
            sendChatMessageBlc(msg, stickerDisplayUrl, stickerChatUrl)
        } else {
            sendChatMessageSendBird(msg, stickerDisplayUrl, stickerChatUrl)
        }
    }

    private fun isChatConnection(): Boolean {
        return if (isBlcChatUse) {
            // In BLC mode this requires settingChatBlc to have created the socket already,
            // otherwise the !! throws.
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
        // Both lists share one adapter, so a message added once appears in both the normal and the
        // fullscreen view.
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
        // Asks for the last 30 messages newest first; the reply arrives in onMessage with a
        // "prevList" array.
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
            // getJSONObject throws rather than returning null when "msgData" is missing, so the
            // null check never fires; a missing key ends in the catch below.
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
                            // getString throws on a missing key and never returns null, so only
                            // the empty-string case can match here.
                            if (prevData.getString("profileUrl") == "" || prevData.getString("profileUrl") == null) {
                                // An empty profile image is replaced with the default thumbnail
                                // before the row is rendered.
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
                        // Own messages echoed back by the socket are matched against
                        // instanceIdArray in send order: only the oldest pending id is checked,
                        // and a match is dropped because sendChatMessageBlc already added that
                        // message locally. Anything else from the same user, such as a send from
                        // another device, is shown.
                        if (msgData.getString("userUuid") == userChatMsgData.getString("userUuid") && instanceIdArray.size != 0) {
                            if (instanceIdArray.size > 0) {
                                if (msgData.get("instanceId") == instanceIdArray[0]) {
                                    instanceIdArray.removeAt(0)
                                } else {
                                    this@PlayerActivity.runOnUiThread {
                                        (chatRv.adapter as ChatRvAdapter).addItem(jsonData, true)
                                    }
                                }
                            }
                        } else {
                            this@PlayerActivity.runOnUiThread {
                                (chatRv.adapter as ChatRvAdapter).addItem(jsonData, true)
                            }
                        }
                    } else {
                        this@PlayerActivity.runOnUiThread {
                            (chatRv.adapter as ChatRvAdapter).addItem(jsonData, true)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 채팅 data
    private var isShowkeyboard = false
    private var isBlcChatUse = false
    private var userChatMsgData = JSONObject()
    private val instanceIdArray = ArrayList<Int>() // BLC 채팅 - 보낸 채팅 메시지 instanceId 목록

    private fun sendChatMessageBlc(msg: String, stickerDisplayUrl: String? = null, stickerChatUrl: String? = null) {
        val chatMsgData = JSONObject()
        val chatMsgMySelfData = JSONObject()

        val msgData = JSONObject()
        val stickerData = JSONObject()

        // A sticker with an empty text is sent as "sticker", a sticker with text as "mix", and no
        // sticker as plain "chat".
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

        // A random id tags each outgoing message so its echo can be recognised in onMessage; two
        // sends drawing the same id would only cause the wrong pending entry to be consumed.
        val instanceId = Random().nextInt()
        instanceIdArray.add(instanceId)
        chatMsgData.put("instanceId", instanceId)

        Log.d("BLC sendChatMessageBlc", msg)
        // 내 채팅으로 표시할 메시지 데이터
        msgData.put("msg", msg)
        msgData.put("data", stickerData)
        // The local copy reuses the msgType decided above so the adapter renders it the same way
        // the server copy would be rendered.
        msgData.put("msgType", chatMsgData!!["msgType"])
        msgData.put("nickname", userChatMsgData["nickname"])
        msgData.put("userUuid", userChatMsgData["userUuid"])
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

        // The item is added to the list immediately, before the server confirms it; the matching
        // echo is filtered out in onMessage by instanceId.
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
        // Old rows are cleared on every successful connection so the history requested next is not
        // appended to rows from an earlier session.
        runOnUiThread {
            (chatRv.adapter as ChatRvAdapter).removeAllItem()
        }
        sendChatMessageListBlc()
    }

    // 소켓에 문제가 생긴경우
    override fun onClose() {
        Log.d("BLC", "Player --> onClose..")
    }

    private lateinit var chatPrefix: String
    private lateinit var chatRv: RecyclerView
    private lateinit var chatRvFullscreen: RecyclerView
    private var chatWebSocket: ChatWebSocket? = null
    private var openChannel: OpenChannel? = null
}
