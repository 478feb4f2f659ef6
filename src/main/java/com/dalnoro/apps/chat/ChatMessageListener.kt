package com.dalnoro.apps.chat

/**
 * Receives what a chat socket hands on: every text frame, the connect, the close and a failed
 * connect, which most listeners ignore.
 */
interface ChatMessageListener {
    fun onMessage(text: String)
    fun onConnectSuccess()
    fun onClose()
    /**
     * This has an empty default, so implementers may leave it out.
     */
    fun onConnectFailed() {}
}
