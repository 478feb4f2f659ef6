/*
 * Holds one chat message's sender profile, nickname, text and two extra URLs.
 */
package com.dalnoro.apps.chat

data class ChatMessageData (

        var profileUrl:String,

        var nickName: String,

        var message: String
){
        var displayUrl:String = ""
        var chatUrl:String = ""
}
