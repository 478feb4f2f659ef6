package com.dalnoro.apps.chat

/**
 * The user as the comment board knows them (msgType "userInfo").
 */
data class BaseUserData(
    val msgType: String,
    val profileUrl: String,
    val nickname: String,
    val userUuid: String,
    val index: Int?
)
