/*
 * An Android singleton that keeps one OkHttp WebSocket to a chat server, passes its frames to a
 * ChatMessageListener and retries after failures. init must run first, because it builds the
 * client and the handshake request and stores the listener that connect, sendMessage and the
 * callbacks read. The socket's listener sets the shared connected flag on a 101 open and clears it
 * on closing, closed or failure. A failure calls reconnect unless isConnectStop was set by close,
 * stop or an interrupted-I/O failure. A non-101 open always calls reconnect, which waits three
 * seconds, counts the attempt and calls connect again.
 */
package com.dalnoro.apps.chat

import android.util.Log
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * 웹 소켓 서버 연결 및 해제, 데이터 전송 관리.
 */
object ChatWebSocketManager {
    private const val TAG = "BLC"
    /**
     * This is the only state isConnect reports. It becomes true only in onOpen on status 101, and
     * it becomes false in close, stop and the closing, closed and failure callbacks.
     */
    private var connected = false
    /**
     * Counts reconnect attempts for the logs. It is reset on a successful open and on closing or
     * closed, but not on failure, so back-to-back failures raise it 1, 2, 3 and so on.
     */
    private var connectNum = 0

    private lateinit var messageListener: ChatMessageListener

    private lateinit var client: OkHttpClient
    private lateinit var request: Request
    // The socket of the last connect; callbacks of a socket that is no longer it are ignored, so a
    // socket stopped for a new board cannot mark the new one closed or open a second one.
    @Volatile private lateinit var mWebSocket: WebSocket

    /**
     * Delay in milliseconds that reconnect sleeps before each new attempt.
     */
    private val MILLIS = 3000

    /**
     * When true, onFailure does not reconnect. init and every connect clear it again.
     */
    private var isConnectStop = false

    fun init(url: String, accessToken: String?, deviceUUIDStr: String, listener: ChatMessageListener) {
        client = OkHttpClient.Builder()
            .writeTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .connectTimeout(3, TimeUnit.SECONDS)
            .pingInterval(60, TimeUnit.SECONDS)
            .build()

        Log.d(TAG, "ChatWebSocketManager init.. $deviceUUIDStr")

         val requestBuilder = Request.Builder().url(url)
             .addHeader("Sec-WebSocket-Protocol" , "chat, $accessToken, $deviceUUIDStr")

        request = requestBuilder.build()
        messageListener = listener
        isConnectStop = false
    }

    /**
     * Returns early while connected, so repeated calls do not open a second socket. Replacing
     * mWebSocket makes the callbacks of any earlier socket be ignored.
     */
    fun connect() {
        if (isConnect()) {
            Log.d(TAG, "ChatWebSocket 연결 되어 있음.."+connectNum)
            return
        }



        // Clearing the flag here turns automatic retry back on, even after an earlier stop or
        // close.
        isConnectStop = false
        mWebSocket = client.newWebSocket(request, createListener())
    }

    fun reconnect() {
        try {
            Log.d(TAG, "ChatWebSocket 재연결.. 재시도 횟수: " + connectNum)
            // Blocks the calling thread for 3000 ms. An interrupt skips both the count and the
            // connect.
            Thread.sleep(MILLIS.toLong())
            connectNum++
            connect()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun isConnect(): Boolean {
        return connected
    }

    fun sendMessage(text: String) : Boolean{
        // Checking connected first keeps the lateinit mWebSocket from being read before any connect
        // has set it.
        return  if (!isConnect()) false else mWebSocket.send(text)
    }

    fun sendMessage(byteString: ByteString) : Boolean{
        return  if (!isConnect()) false else mWebSocket.send(byteString)
    }

    /**
     * Sends normal closure code 1000 and then cancels the socket at once. The dispatcher's
     * executor is shut down only if the socket was connected, whereas stop shuts it down in every
     * case.
     */
    fun close() {
        isConnectStop = true
        if (isConnect()) {
            Log.d(TAG, "ChatWebSocket 닫힘...")
            mWebSocket.close(1000, "BLC WebSocket 연결 종료 함.")
            mWebSocket.cancel()
            connected = false
            client.dispatcher.executorService.shutdown()
        }
    }

    fun stop() {
        Log.d(TAG, "ChatWebSocket stop..." + isConnect())
        isConnectStop = true
        if (isConnect()) {
            Log.d(TAG, "ChatWebSocket 닫힘...")
            mWebSocket.close(1000, "BLC WebSocket 연결 종료 함.")
            mWebSocket.cancel()
            connected = false
        }
        client.dispatcher.executorService.shutdown()
    }

    private fun createListener(): WebSocketListener {
        return object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                // Events from a socket other than the latest one are dropped here and in every
                // callback below.
                if (webSocket !== mWebSocket) return
                super.onOpen(webSocket, response)
                Log.d(TAG, "ChatWebSocket Response : $response")
                // Only the 101 Switching Protocols status counts as connected.
                connected = response.code == 101
                if ( !connected){ // 웹 소켓 연결 되지 않으면 재연결 시도.
                    reconnect()
                }
                else {
                    Log.d(TAG, "ChatWebSocket 연결됨...")
                    connectNum = 0
                    messageListener.onConnectSuccess()
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                if (webSocket !== mWebSocket) return
                super.onMessage(webSocket, text)
                messageListener.onMessage(text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                if (webSocket !== mWebSocket) return
                super.onMessage(webSocket, bytes)
                // Binary frames reach the listener as their UTF-8 text, so a single String
                // callback serves both frame types.
                messageListener.onMessage(bytes.utf8())
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                if (webSocket !== mWebSocket) return
                super.onClosing(webSocket, code, reason)
                // The flag is cleared before the listener is told, so a send made from inside
                // onClose returns false.
                connected = false
                connectNum = 0
                Log.d(TAG, "ChatWebSocket onClosing：$code")
                Log.d(TAG, "ChatWebSocket onClosing：$reason")
                messageListener.onClose()
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                if (webSocket !== mWebSocket) return
                super.onClosed(webSocket, code, reason)
                connected = false
                connectNum = 0
                Log.d(TAG, "ChatWebSocket onClosed：$code")
                Log.d(TAG, "ChatWebSocket onClosed：$reason")
                // onClosing, which comes before it, has told the listener already.
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (webSocket !== mWebSocket) return
                super.onFailure(webSocket, t, response)
                response?.let {
                    Log.d(TAG, "ChatWebSocket onFailure：" + it.message)
                }
                Log.d(TAG, "ChatWebSocket throwable：" + isConnectStop)
                // The match is on the exact class name, so subclasses such as
                // SocketTimeoutException do not stop retries.
                if (t.javaClass.name == "java.io.InterruptedIOException") {
                    isConnectStop = true
                }
                Log.d(TAG, "ChatWebSocket throwable：" + response?.message)
                t.printStackTrace()
                Log.d(TAG, "ChatWebSocket throwable：" + Unit)
                Log.d(TAG, "ChatWebSocket throwable：" + t.message)
                Log.d(TAG, "ChatWebSocket throwable：" + t.javaClass.name)
                Log.d(TAG, "ChatWebSocket throwable：" + isConnectStop)

                connected = false
                // The listener hears of the failure before the retry's three-second wait begins.
                messageListener.onConnectFailed()
                if (!isConnectStop) {
                    reconnect()
                }
            }
        }
    }
}
