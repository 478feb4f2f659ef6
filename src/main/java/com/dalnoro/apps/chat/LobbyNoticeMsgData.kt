package com.dalnoro.apps.chat

/**
 * The board's notice, shown for duration seconds in the user's language.
 */
data class LobbyNoticeMsgData(
    val uuid: String,
    val duration: Int,
    val koMsg: String?,
    val jaMsg: String?,
    val enMsg: String?
)
