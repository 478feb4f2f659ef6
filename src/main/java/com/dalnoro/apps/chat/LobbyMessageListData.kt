package com.dalnoro.apps.chat

/**
 * Comments that changed (hidden after reports): {result, type:"update", messageList:[…]}.
 */
data class LobbyMessageListData(val messageList: List<BaseCommentData>)
