package com.dalnoro.apps.chat

/**
 * One comment of a concert page's comment board as the chat server frames it:
 * {result, type:"chat", msg:{…}}. data holds a sticker's displayUrl and chatUrl.
 */
data class BaseCommentData(val result: Boolean, val type: String, val msg: Msg) {
    /**
     * fvCount, fvPost and reported are var so that a shown comment can be updated in place. blind
     * replaces the text and hides the sticker.
     */
    data class Msg(
        val index: Int,
        val msgType: String,
        val msg: String,
        val data: Map<String, String>?,
        val msgDate: Long,
        val instanceId: Int,
        val userUuid: String,
        val nickname: String,
        val profileUrl: String,
        var fvCount: Int,
        var fvPost: Boolean,
        var reported: Boolean,
        val blind: Boolean
    )
}
