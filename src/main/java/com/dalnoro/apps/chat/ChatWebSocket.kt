/*
 * Keeps one OkHttp WebSocket open to a chat server and reopens it after unexpected closes and
 * failures. connect() opens a socket only from DISCONNECTED. onOpen marks it CONNECTED on a 101
 * response and tells the listener; any other response closes it and schedules a token refresh.
 * Every text or binary frame goes to listener.onMessage and is then parsed as JSON to log error
 * codes. onClosed with a code other than NO_RECONNECTION_STATUS, and onFailure unless disconnect()
 * was called, refresh the access token on a new thread and, on success, connect again.
 * connectState is the shared flag that all these callbacks set and that sendMessage and close
 * check.
 */
package com.dalnoro.apps.chat

import android.util.Log

import com.dalnoro.apps.TokenActivity

import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import org.json.JSONObject

/**
 * The chat socket at url (R.string.blcChatUrl + "/" + prefix); the tokens are the activity's.
 */
class ChatWebSocket(private val url: String, private val tokens: TokenActivity, private val listener: ChatMessageListener): WebSocketListener() {

    /**
     * CONNECTING makes connect() ignore repeat calls while a handshake is still pending.
     */
    enum class ConnectState {
        DISCONNECTED, CONNECTING, CONNECTED
    }

    /**
     * Delay before the token refresh that follows a refused handshake in onOpen.
     */
    private val reConnectionTimeMillis = 5000L

    companion object{
        /**
         * Passed by close() and onOpen; onClosed skips reconnecting when it receives this code.
         */
        private const val NO_RECONNECTION_STATUS = 1001
        /**
         * Used to answer a close started by the peer in onClosing.
         */
        private const val NORMAL_CLOSURE_STATUS = 1000
    }

    /**
     * Set only by disconnect(); once true, onFailure no longer reconnects.
     */
    private var isTerminateChat: Boolean = false

    /**
     * Written from OkHttp callback threads and the refresh thread, and read by connect,
     * sendMessage and close.
     */
    private var connectState:ConnectState = ConnectState.DISCONNECTED

    /**
     * Assigned first in connect(), which is why disconnect() checks isInitialized before touching
     * it.
     */
    private lateinit var mWebSocket:WebSocket

    // The access token and uuid go in the Sec-WebSocket-Protocol header; they are read at each
    // connect(), so a reconnect after a token refresh carries the new token.
    private val request: Request
        get() = Request.Builder().url(url)
            .addHeader("Sec-WebSocket-Protocol", "chat, ${tokens.accessToken}, ${tokens.uuid}")
            .build()
    /**
     * One client is reused for every reconnect.
     */
    private val client: OkHttpClient


    init {


        // Connect, read and write each time out after 3 seconds, and a ping is sent every 60
        // seconds.
        client = OkHttpClient.Builder()
            .writeTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .connectTimeout(3, TimeUnit.SECONDS)
            .pingInterval(60, TimeUnit.SECONDS)
            .build()

        client.connectionPool.evictAll()
    }

    fun connect(){
        // Calls made while CONNECTING or CONNECTED return without opening a second socket.
        if(!isDisconnected()) return
        // set the state to connecting
        connectState = ConnectState.CONNECTING
        // Returns at once; the result arrives later through onOpen or onFailure.
        mWebSocket = client.newWebSocket(request,  this)
    }

    fun isConnect():Boolean{
        return connectState == ConnectState.CONNECTED
    }

    private fun isDisconnected():Boolean{
        Log.d("BLC","chat isDisconnected: "+(connectState == ConnectState.DISCONNECTED).toString())
        return connectState == ConnectState.DISCONNECTED
    }

    /**
     * Returns false when not connected; otherwise returns OkHttp's result for queueing the text.
     */
    fun sendMessage(text:String):Boolean {
        return when(!isConnect()){
            true->false
            false->mWebSocket.send(text)
        }
    }

    // WebSocket 연결 종료
    fun close(){
        // The 1001 code makes onClosed skip reconnecting.
        if(!isConnect()) return
        mWebSocket.close(NO_RECONNECTION_STATUS, "BLC WebSocket 연결 종료 함.")
    }

    fun disconnect(){
        // Set before cancel() so that onFailure sees it.
        isTerminateChat=true
        if(::mWebSocket.isInitialized)mWebSocket.cancel()
    }

    fun refreshAccessToken(){
        // The activity's refresh blocks, so it runs off the socket's thread; on success the
        // activity holds the new tokens and the socket connects again with them.
        thread {
            // Any exception counts as a failed refresh, so no reconnect follows.
            val refreshed = try { tokens.refreshAccessToken() } catch (e: Exception) { false }
            Log.d("BLC", "chat ChatWebSocket refreshAccessToken.. " + refreshed)
            // connect() itself returns early unless the state is DISCONNECTED.
            if (refreshed) connect()
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        mWebSocket = webSocket
        // 101 Switching Protocols is the only response treated as a completed upgrade.
        connectState = if(response.code == 101) ConnectState.CONNECTED else ConnectState.DISCONNECTED

        if(isDisconnected()) {

            // Closing with 1001 keeps onClosed from also reconnecting, so the delayed refresh
            // below is the only retry.
            webSocket.close(NO_RECONNECTION_STATUS,  "")

            GlobalScope.launch {
                delay(reConnectionTimeMillis)
                refreshAccessToken()
            }
        } else {
            Log.d("BLC", "chat ChatWebSocket 연결됨...")
            listener.onConnectSuccess()
        }
    }


    override fun onMessage(webSocket: WebSocket, text: String){
        super.onMessage(webSocket, text)
        onMessage(text)
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        super.onMessage(webSocket, bytes)
        // Binary frames are read as UTF-8 text and then parsed as JSON exactly like text frames.
        onMessage(bytes.utf8())
    }

    /**
     * The listener gets the raw text before any parsing, including error frames.
     */
    fun onMessage(text: String){
        listener.onMessage(text)
        val json = JSONObject(text)
        // A frame with result true is not handled further; an errorCode is only logged, with no
        // refresh or reconnect from here.
        if(!json.getBoolean("result")){
            if(json.has("errorCode")) {
                val errorCode = json.getInt("errorCode")
                Log.d("BLC", "chat onMessage chatData errorCode : " + errorCode)
                if (errorCode == 9001) {
                    Log.d("BLC", "chat onMessage chatData 채팅 사용자 토큰 만료 됨..")
                }
                return
            }
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        Log.d("BLC", "chat ChatWebSocket onClosing： " + code);
        Log.d("BLC", "chat ChatWebSocket onClosing：" + reason);

        // Answering with 1000 completes the close handshake, and the state is reset before
        // onClosed arrives.
        webSocket.close(NORMAL_CLOSURE_STATUS, "BLC WebSocket onClosing 연결 종료 함.");
        connectState = ConnectState.DISCONNECTED
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        Log.d("BLC", "chat ChatWebSocket onClosed： " + code);
        Log.d("BLC", "chat ChatWebSocket onClosed：" + reason);
        connectState = ConnectState.DISCONNECTED
        listener.onClose()
        // For example, a peer close with 1000 leads to a refresh and reconnect, while 1001 stops
        // here.
        if(code != NO_RECONNECTION_STATUS) {
            Log.d("BLC", "chat onClosed");
            refreshAccessToken()
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Log.d("BLC", "chat onFailure Error "+isTerminateChat)
        Log.d("BLC", "chat onFailure Error : " + t.message)
        connectState = ConnectState.DISCONNECTED
        // Failures reconnect unless disconnect() has been called.
        if(!isTerminateChat) {
            Log.d("BLC", "chat onFailure connect")
            refreshAccessToken()
        }
    }

}
