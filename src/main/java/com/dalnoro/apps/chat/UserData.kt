package com.dalnoro.apps.chat

/**
 * The frame that names the connected user: {result, type:"user", msgData:{…}}.
 */
data class UserData(val result: Boolean, val type: String, val msgData: BaseUserData)
