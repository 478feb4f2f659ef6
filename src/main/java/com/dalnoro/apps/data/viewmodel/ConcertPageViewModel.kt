package com.dalnoro.apps.data.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalnoro.apps.R
import com.dalnoro.apps.chat.BaseCommentData
import com.dalnoro.apps.chat.BaseUserData
import com.dalnoro.apps.chat.ChatMessageListener
import com.dalnoro.apps.chat.ChatWebSocketManager
import com.dalnoro.apps.chat.CommentMessageListener
import com.dalnoro.apps.chat.FavoriteData
import com.dalnoro.apps.chat.LobbyMessageListData
import com.dalnoro.apps.chat.LobbyNoticeMsgData
import com.dalnoro.apps.chat.PrevCommentListData
import com.dalnoro.apps.chat.UserData
import com.dalnoro.apps.common.ContextEnv
import com.dalnoro.apps.common.EventBus
import com.dalnoro.apps.common.GlobalEventBus
import com.dalnoro.apps.data.api.AuthApi
import com.dalnoro.apps.data.api.ContentsApi
import com.dalnoro.apps.data.api.StickerApi
import com.dalnoro.apps.data.model.AuthUserModel
import com.dalnoro.apps.data.model.ContentsModel
import com.dalnoro.apps.data.model.StickerMetaModel
import com.dalnoro.apps.data.model.StickerModel
import com.dalnoro.apps.data.model.TicketModel
import com.dalnoro.apps.data.repository.BlcContentsRepository
import com.dalnoro.apps.data.repository.RepositoryUtil
import com.dalnoro.apps.data.viewmodel.event.Event
import com.dalnoro.apps.data.viewmodel.event.EventViewType
import com.dalnoro.apps.network.Resource
import com.dalnoro.apps.network.RetrofitBuilder
import com.dalnoro.apps.network.RetrofitCallBack
import com.dalnoro.apps.service.UserService
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * State and calls of the concert detail pages: the concert, the user's tickets, the sticker packs,
 * and the concert's comment board, a chat room (blcChatUrl/lobby/<ciIdx>) reached through
 * ChatWebSocketManager, whose frames are handed on to the page's CommentMessageListener.
 */
@HiltViewModel
class ConcertPageViewModel @Inject constructor(
    private val contentsRepository: BlcContentsRepository,
    private val contentsApi: ContentsApi,
    private val stickerApi: StickerApi,
    eventbus: EventBus
) : ViewModel(), ChatMessageListener {

    /** Height of the comment list when it is not full screen. */
    val CHAT_LIST_HEIGHT_DP = 300

    val stickerState = ObservableField(StickerState.IDLE)
    val isChatFullScreen = ObservableField(false)
    val isNoticeVisible = ObservableField(false)
    val isSoftKeyboardOpened = ObservableField(false)
    val isCommentEmpty = ObservableField(true)
    val isStickerListEmpty = ObservableField(true)
    val noticeMessage = ObservableField("")
    val noticeCountDown = ObservableField("")
    val isLoading = MutableLiveData(false)

    val viewEventView = MutableLiveData<Event<EventViewType>>()
    val contentsModel = MutableLiveData<ContentsModel>()
    val ticketModel = MutableLiveData<TicketModel>()
    val stickerModel = MutableLiveData<StickerModel>()
    val userStickerData = MutableLiveData<StickerModel>()

    private val gson = Gson()
    /**
     * Set by connectChat and cleared by disconnectChat. Frames that arrive while it is null are
     * dropped.
     */
    private var commentListener: CommentMessageListener? = null

    /** Index of the oldest comment received, where the next page of earlier comments ends. */
    private var oldestIndex: Int? = null

    init {
        // A language chosen on another page rebuilds this one in that language.
        viewModelScope.launch {
            // Runs while the model lives; viewModelScope cancels it in onCleared.
            eventbus.events.collect {
                if (it == GlobalEventBus.EVENT_LANG) viewEventView.value = Event(EventViewType.VIEW_UPDATE)
            }
        }
    }

    fun getContentsDetail(ciIdx: Int, lang: String) {
        contentsRepository.getContentsModel(ciIdx, lang, {}) { contentsModel.value = it }
    }

    /** All the user's tickets: the page looks for this concert's among them. */
    fun getMyContentsTicket(ciIdx: Int, lang: String) {
        // ciIdx is not sent. The answer holds every ticket and the page picks this concert's.
        RepositoryUtil.enqueue(contentsApi.getMyContentsTicket(lang), {}) { ticketModel.value = it }
    }

    /** Every pack on offer, or only the user's usable packs when isUserSticker. */
    fun getStickers(isUserSticker: Boolean, lang: String) {
        val call = if (isUserSticker) stickerApi.getUserStickers(lang) else stickerApi.getStickers(lang)
        // Both kinds land in stickerModel. userStickerData is filled only by requestUserSticker.
        RepositoryUtil.enqueue(call, {}) { stickerModel.value = it }
    }

    /** The packs the user may put in a comment. */
    fun requestUserSticker(lang: String, callback: () -> Unit) {
        RepositoryUtil.enqueue(stickerApi.getUserStickers(lang), {}) {
            // Set before userStickerData, so its observers already see the flag. The callback runs
            // only on success.
            isStickerListEmpty.set(it.stickerList.isEmpty())
            userStickerData.value = it
            callback()
        }
    }

    fun getUserInfo(uuid: String, callback: (Resource<AuthUserModel>?) -> Unit) {
        val retrofit = RetrofitBuilder.createClientAuth(AuthApi::class.java)
        RetrofitCallBack<AuthUserModel>().makeCallBackModel(retrofit, retrofit.create(AuthApi::class.java).getUserInfo(uuid), callback)
    }

    fun setLoading() {
        // These use LiveData.setValue, so call them on the main thread.
        isLoading.value = true
    }

    fun setSuccess() {
        isLoading.value = false
    }

    /**
     * Joins the concert's comment board; without a ticket the user reads it only. The socket is
     * the app's one (ChatWebSocketManager): a page that joins the board it is on already (pull to
     * refresh, a page started again) keeps it and asks for the comments again; another board
     * closes it first.
     */
    fun connectChat(ciIdx: Int, hasTicket: Boolean, listener: CommentMessageListener) {
        commentListener = listener
        // A new join pages from the newest comments again.
        oldestIndex = null
        val url = ContextEnv.instance.context.getString(R.string.blcChatUrl) + "/lobby/" + ciIdx
        // The key holds hasTicket, so gaining a ticket on the same concert counts as another
        // board: ".../lobby/7 false" then ".../lobby/7 true" reconnects with the token.
        val joined = ChatWebSocketManager.isConnect() && board == "$url $hasTicket"
        // Closes the socket first when it is on another board. init below points it at the new
        // one.
        if (ChatWebSocketManager.isConnect() && !joined) ChatWebSocketManager.stop()
        board = "$url $hasTicket"
        // From here only this model's disconnectChat may close the socket, so an older page's
        // model leaving no longer cuts it.
        boardOwner = this
        // The access token is passed only with a ticket. init runs even when already joined, so
        // frames reach this model.
        ChatWebSocketManager.init(url, if (hasTicket) UserService.getAccessToken() else null, UserService.getUuid(), this)
        // Already joined: connect is skipped, so onConnectSuccess won't fire, and the comments are
        // asked for here.
        if (joined) requestPrevList() else ChatWebSocketManager.connect()
    }

    /** Leaves the board, unless another page has joined it since. */
    fun disconnectChat() {
        // A null listener means the model never joined or has already left. The owner check keeps
        // a board another page joined since.
        if (commentListener != null && boardOwner === this) {
            ChatWebSocketManager.stop()
            board = null
            boardOwner = null
        }
        commentListener = null
    }

    /** Asks for the page of comments before the oldest one received. */
    fun requestPrevList() {
        // onMessage takes the answer's last comment as the oldest.
        val args = JSONObject().put("limit", PREV_LIST_LIMIT).put("reverse", true)
        // No index on the first request after joining.
        oldestIndex?.let { args.put("index", it) }
        ChatWebSocketManager.sendMessage(JSONObject().put("command", "getPrev").put("commandArgs", args).toString())
    }

    /**
     * Sends a comment (text, sticker or both) and answers it as the page shows it until the
     * board's copy comes back, or null when it could not be sent.
     */
    fun sendMessage(message: String, stickerData: StickerMetaModel?, user: BaseUserData): BaseCommentData? {
        // Blank text with no sticker sends nothing.
        if (stickerData == null && message.isBlank()) return null
        // Only empty text makes "sticker". A sticker with text "  " is sent as "mix".
        val msgType = if (stickerData == null) "chat" else if (message.isEmpty()) "sticker" else "mix"
        val data = stickerData?.let { mapOf("displayUrl" to it.disUrl(), "chatUrl" to it.chatUrl()) } ?: emptyMap()
        val msgDate = System.currentTimeMillis()
        // Random tag, sent in the frame and kept in the returned comment, to tell this comment's
        // copy apart when it comes back.
        val instanceId = Random.nextInt(Int.MAX_VALUE)
        val frame = JSONObject().put("msgType", msgType).put("msg", message).put("data", JSONObject(data))
            .put("msgDate", msgDate).put("instanceId", instanceId)
        // Nothing is shown when the socket does not take the frame.
        if (!ChatWebSocketManager.sendMessage(frame.toString())) return null
        return BaseCommentData(true, "chat", BaseCommentData.Msg(0, msgType, message, data, msgDate, instanceId,
            user.userUuid, user.nickname, user.profileUrl, 0, false, false, false))
    }

    fun sendFavorite(index: Int, fvPost: Boolean) {
        sendCommand("favorite", JSONObject().put("index", index).put("fvPost", fvPost))
    }

    fun sendReport(index: Int, category: Int, comment: String) {
        sendCommand("report", JSONObject().put("index", index).put("category", category).put("comment", comment))
    }

    private fun sendCommand(command: String, args: JSONObject) {
        ChatWebSocketManager.sendMessage(JSONObject().put("command", command).put("commandArgs", args).toString())
    }

    override fun onConnectSuccess() {
        // Runs only after a fresh connect. A rejoin asks in connectChat instead.
        requestPrevList()
    }

    override fun onClose() {
    }

    /** Hands each frame of the board on by its type; refusals (result false) are dropped. */
    override fun onMessage(text: String) {
        // JSONObject throws on text that is not a JSON object.
        val json = JSONObject(text)
        val listener = commentListener
        // A missing result counts as false.
        if (!json.optBoolean("result") || listener == null) return
        when (json.optString("type")) {
            "user" -> listener.onUserData(gson.fromJson(text, UserData::class.java))
            "ban" -> listener.onBan()
            "notice" -> listener.onChatNotice(gson.fromJson(text, LobbyNoticeMsgData::class.java))
            "prevList" -> gson.fromJson(text, PrevCommentListData::class.java).msgData.let {
                // An empty page leaves oldestIndex as it was, so the next request asks from the
                // same point.
                it.prevList.lastOrNull()?.let { oldest -> oldestIndex = oldest.msg.index }
                listener.onPrevListData(it)
            }
            "chat" -> gson.fromJson(text, BaseCommentData::class.java).let {
                // the first comment on an empty board is the oldest one the page holds
                if (oldestIndex == null) oldestIndex = it.msg.index
                listener.onChatData(it)
            }
            "favorite" -> listener.onFavoriteData(gson.fromJson(text, FavoriteData::class.java))
            "update" -> listener.onUpdateData(gson.fromJson(text, LobbyMessageListData::class.java))
        }
    }

    override fun onCleared() {
        // Closes the socket only if this model still owns the board.
        disconnectChat()
    }

    private companion object {
        /**
         * Comments asked for per page.
         */
        const val PREV_LIST_LIMIT = 30

        /** The board the socket is on ("url hasTicket") and the page's model that joined it last. */
        var board: String? = null
        /**
         * Static, so they outlive each model. boardOwner keeps its model reachable until
         * disconnectChat clears it.
         */
        var boardOwner: ConcertPageViewModel? = null
    }
}
