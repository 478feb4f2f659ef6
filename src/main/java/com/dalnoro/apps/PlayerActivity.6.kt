package com.dalnoro.apps

import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalnoro.apps.chat.ChatMessageListener
import com.dalnoro.apps.chat.ChatRvAdapter
import com.bumptech.glide.Glide
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.OpenChannel
import com.sendbird.android.SendBird
import org.json.JSONArray
import org.json.JSONObject

class PlayerActivity : TokenActivity(), ChatMessageListener {

    private var isFullscreen: Boolean = false
    private var isLocked: Boolean = false
    private var roomBggId: Int = 0
    private lateinit var streamingUrl: String

    private lateinit var layout: ConstraintLayout

    // Sendbird Info
    private lateinit var sendbirdToken: String
    private var openChannel: OpenChannel? = null
    private lateinit var chatPrefix: String
    private lateinit var chatRv: RecyclerView              // 기본 채팅창
    private lateinit var chatRvFullscreen: RecyclerView    // 전체화면 채팅창
    private lateinit var heartButton: ImageButton
    private lateinit var chatSendButton: ImageButton

    // Sticker
    private lateinit var selectedStickerContainer: ConstraintLayout
    private lateinit var selectedStickerView: ImageView
    private lateinit var selectedStickerAnimatedView: ImageView
    private lateinit var stickerListTitle: TextView
    private lateinit var stickerBackButton: ImageButton
    private lateinit var stickerRv: RecyclerView

    private lateinit var stickersInfo: JSONArray
    private var userStickersInfo: JSONArray? = null

    private var selectedStickerGroup: Int? = null
    private var selectedStickerItem: Int? = null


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
        // Handlers and the connection from an earlier setup are dropped first so messages are not
        // delivered twice.
        clearSendBird()
        val appId = getString(R.string.sendbird_app_id)
        val isSendbird = SendBird.init(appId, applicationContext)
        if (!isSendbird) return

        val userId = getUuid()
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
        // Only the first page of up to 100 channels is searched; channels beyond that page are
        // never considered.
        chatChannelQuery.setLimit(100)
        chatChannelQuery.next { openChannels, e ->
            if (e != null) {
                Toast.makeText(this, "Chat Error: ${e.message}", Toast.LENGTH_LONG).show()
            } else if (openChannels.isEmpty()) {
                Toast.makeText(this, "Cannot find chat channel.", Toast.LENGTH_LONG).show()
            } else {
                // 참석자 수가 최대 인원보다 적은 채널 중 제일 url 순서가 빠른 채널로 접속
                val emptyChannels = ArrayList<OpenChannel>()
                for (openChannel in openChannels) {
                    // Channels at or above 18000 participants are treated as full; if every
                    // channel returned is full, none is entered.
                    if (openChannel.participantCount < 18000) {
                        emptyChannels.add(openChannel)
                    }
                }
                if (emptyChannels.isEmpty()) {
                    Toast.makeText(this, "Chat channels are full.", Toast.LENGTH_LONG).show()
                } else {
                    // Among channels under the participant limit, the one whose URL sorts first is
                    // always entered, so every client fills the same channel until it reaches
                    // 18000 and only then moves on to the next. Example: URLs "p_2" (100 users)
                    // and "p_1" (17999 users) give "p_1".
                    val selectedChannel = emptyChannels.sortedWith(compareBy { it.url })[0]
                    getChatChannel(selectedChannel.url)
                }
            }
        }
    }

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
                        // Both chat views share one adapter, so a message added once shows in the
                        // normal and the fullscreen chat.
                        chatRvFullscreen.adapter = chatRv.adapter

                        val preMessageListQuery = openChannel.createPreviousMessageListQuery()
                        preMessageListQuery.load(30, false) { messages, e3 ->
                            this@PlayerActivity.openChannel = openChannel
                            if (messages != null && e3 == null) {
                                for (message in messages) {
                                    (chatRv.adapter as ChatRvAdapter).addItem(message)
                                }
                            }
                            // The handler is added even when the history load fails, so live
                            // messages still arrive without earlier ones.
                            addChatHandler()
                        }
                    }
                }
            }
        }
    }

    private fun addChatHandler() {
        // Registering again under the same id is expected to replace the earlier handler;
        // clearSendBird also removes all handlers before each reconnect.
        SendBird.addChannelHandler("ChatHandler", object : SendBird.ChannelHandler() {
            override fun onMessageReceived(baseChannel: BaseChannel?, baseMessage: BaseMessage?) {
                if (baseMessage != null && baseMessage.channelUrl != null) {
                    // Handlers receive messages from every channel; only channels whose URL starts
                    // with chatPrefix are shown, matching the keyword used to find the channel.
                    if (baseMessage.channelUrl.startsWith(chatPrefix)) {
                        Log.d("BLC callbackMessageSendBird", baseMessage.message)
                        (chatRv.adapter as ChatRvAdapter).addItem(baseMessage)
                    }
                }
            }
        })
    }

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
        // The sent message is added locally because the channel handler only sees messages from
        // other users.
        openChannel?.sendUserMessage(msg, extraInfo, customType) { userMessage, e ->
            if (e != null) {
                Toast.makeText(this, "Chat Error: ${e.message}", Toast.LENGTH_LONG).show()
            } else {
                (chatRv.adapter as ChatRvAdapter).addItem(userMessage)
            }
        }
    }

    private fun clearSendBird() {
        // Errors while tearing down are ignored so a fresh setup can always go on.
        try {
            SendBird.removeAllChannelHandlers()
            SendBird.disconnect {
            }
            // Clear Sendbird info
            openChannel = null
        } catch (_: Throwable) {
        }
    }

    private fun settingSticker(userStickers: JSONArray?) {
        // Without a list of owned stickers the panel is left untouched.
        if (userStickers == null) return

        fun getSelectedSticker(index: Int) {
            selectedStickerItem = index
            // selectedStickerGroup is set by openStickerPack before any sticker in that pack can
            // be picked.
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
            // Picking a sticker swaps the heart button for the send button so the sticker can be
            // sent.
            if (chatSendButton.visibility == View.GONE) {
                heartButton.visibility = View.GONE
                chatSendButton.visibility = View.VISIBLE
            }
        }

        fun openStickerPack(index: Int) {
            selectedStickerGroup = index
            stickerListTitle.visibility = View.GONE
            stickerBackButton.visibility = View.VISIBLE
            val stickerInfo = userStickersInfo!!
                .getJSONObject(selectedStickerGroup!!)
                .getJSONArray("sticker_meta")
            stickerRv.adapter = StickerRvAdapter(this, stickerInfo, ::getSelectedSticker)
        }

        // Keeps, in the order of stickersInfo, each pack whose si_idx appears as siIdx in the
        // user's list; each pack is added once even if the user's list repeats it.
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
        // Going back shows the pack list again and clears nothing; the chosen pack and sticker
        // stay selected.
        stickerBackButton.setOnClickListener {
            stickerBackButton.visibility = View.GONE
            stickerListTitle.visibility = View.VISIBLE
            stickerRv.adapter = StickerRvAdapter(this, userStickersInfo!!, ::openStickerPack)
        }
        // 기본
        stickerRv.adapter = StickerRvAdapter(this, userStickersInfo!!, ::openStickerPack)
    }

}
