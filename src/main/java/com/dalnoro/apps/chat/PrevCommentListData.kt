/*
 * Holds a boolean result flag alongside a BaseCommentPrevListData message payload.
 */
package com.dalnoro.apps.chat

data class PrevCommentListData(val result: Boolean, val msgData: BaseCommentPrevListData)
