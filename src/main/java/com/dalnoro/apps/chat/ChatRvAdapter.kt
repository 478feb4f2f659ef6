/*
 * Holds the player's chat rows and turns each into a list item. Socket frames arrive as JSONObject
 * and SendBird messages as BaseMessage; both become ChatMessageData rows appended to one list. The
 * Holder binds each row into a nickname, HTML-decoded text, a profile image and an optional
 * sticker. After adding, the adapter calls back into PlayerActivity to scroll to the end: always
 * for SendBird messages, and only on request for frames.
 */
package com.dalnoro.apps.chat

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalnoro.apps.PlayerActivity
import com.dalnoro.apps.R
import com.sendbird.android.BaseMessage
import org.json.JSONObject

/**
 * Rows of the player's chat, kept as ChatMessageData: frames of the BLC chat socket
 * ({result, msgData{msg, msgType, data{displayUrl, chatUrl}, nickname, profileUrl}}, or a prevList
 * of such msgData) and SendBird messages. One adapter serves the normal and the fullscreen list.
 */
class ChatRvAdapter(private val activity: PlayerActivity) : RecyclerView.Adapter<ChatRvAdapter.Holder>() {
    private val items = ArrayList<ChatMessageData>()

    fun addItem(json: JSONObject, scrollToEnd: Boolean) {
        // getJSONObject throws JSONException when msgData is missing, so every frame passed here
        // must carry it.
        val msgData = json.getJSONObject("msgData")
        if (msgData.has("prevList")) {
            // getPrev asks for the newest first; the list shows the oldest on top.
            val prevList = msgData.getJSONArray("prevList")
            // Walking the array backwards appends the oldest first: prevList [c, b, a] adds a,
            // then b, then c, after any rows already shown.
            for (i in prevList.length() - 1 downTo 0) {
                items.add(toRow(prevList.getJSONObject(i)))
            }
        } else {
            items.add(toRow(msgData))
        }
        // A whole batch may have been added, so the full list is refreshed rather than one range.
        notifyDataSetChanged()
        if (scrollToEnd) activity.chatScrollToEnd()
    }

    fun addItem(message: BaseMessage) {
        val row = ChatMessageData(message.sender.profileUrl, message.sender.nickname, message.message)
        // "emoji" messages carry the sticker's urls as JSON in their data.
        if (message.customType == "emoji") {
            // The parse throws JSONException if an emoji message's data is not a JSON object;
            // optString gives "" for a missing key.
            val data = JSONObject(message.data)
            row.displayUrl = data.optString("displayUrl")
            row.chatUrl = data.optString("chatUrl")
        }
        items.add(row)
        // Only a single row was appended, so only its position is announced.
        notifyItemInserted(items.size - 1)
        activity.chatScrollToEnd()
    }

    fun removeAllItem() {
        items.clear()
        notifyDataSetChanged()
    }

    private fun toRow(msgData: JSONObject): ChatMessageData {
        val row = ChatMessageData(msgData.optString("profileUrl"), msgData.optString("nickname"), msgData.optString("msg"))
        // optString yields "" for absent keys, so a frame without data or msg still makes a row;
        // in bind, an empty message and an empty chatUrl hide their views.
        msgData.optJSONObject("data")?.let {
            row.displayUrl = it.optString("displayUrl")
            row.chatUrl = it.optString("chatUrl")
        }
        return row
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.chat_rv_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position])

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val profile: ImageView = itemView.findViewById(R.id.chat_profile)
        private val nickname: TextView = itemView.findViewById(R.id.chat_nickname)
        private val message: TextView = itemView.findViewById(R.id.chat_message)
        private val sticker: ImageView = itemView.findViewById(R.id.chat_sticker)

        fun bind(item: ChatMessageData) {
            nickname.text = item.nickName
            // Messages travel HTML-entity encoded.
            message.text = Html.fromHtml(item.message, Html.FROM_HTML_MODE_LEGACY)
            message.visibility = if (item.message.isEmpty()) View.GONE else View.VISIBLE
            Glide.with(activity).load(item.profileUrl).into(profile)
            if (item.chatUrl.isEmpty()) {
                sticker.visibility = View.GONE
            } else {
                sticker.visibility = View.VISIBLE
                Glide.with(activity).load(item.chatUrl).into(sticker)
            }
        }
    }
}
