package com.dalnoro.apps.chat

/**
 * A page of earlier comments, newest first.
 */
data class BaseCommentPrevListData(val msgType: String, val prevList: List<BaseCommentData>)
