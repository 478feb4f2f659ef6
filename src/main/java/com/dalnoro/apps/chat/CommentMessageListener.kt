package com.dalnoro.apps.chat

/**
 * Receives what a concert page's comment board sends, one call per kind of frame.
 */
interface CommentMessageListener {
    fun onPrevListData(data: BaseCommentPrevListData)
    fun onChatData(data: BaseCommentData)
    fun onFavoriteData(data: FavoriteData)
    fun onChatNotice(data: LobbyNoticeMsgData)
    /**
     * Unlike the other frame kinds, a ban carries no data.
     */
    fun onBan()
    fun onUserData(data: UserData)
    fun onUpdateData(data: LobbyMessageListData)
}
