/*
 * Keeps a concert page's comments as BaseCommentData.Msg and binds them into item_comment rows.
 * Earlier pages are inserted at the top and live comments are appended at the bottom; after
 * either, onAdded tells the page whether it must scroll. Later frames find their comment by its
 * index field, not its list position, to update favourite counts, report flags or whole comments.
 * The favourite and report taps call back into the page, which must be a
 * ConcertDetailPageActivityByLogged.
 */
package com.dalnoro.apps.chat

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnoro.apps.R
import com.dalnoro.apps.page.ConcertDetailPageActivityByLogged

/**
 * The comments of a concert page's board, oldest first. Ticket holders may favour and report a
 * comment (through the page, ConcertDetailPageActivityByLogged); onAdded(mustScrollDown) runs after
 * comments were added.
 */
class CommentRvAdapter(
    private val activity: Activity,
    private val hasTicket: Boolean,
    private val onAdded: (Boolean) -> Unit
) : RecyclerView.Adapter<CommentRvAdapter.ViewHolder>() {

    private val items = ArrayList<BaseCommentData.Msg>()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val profile: ImageView = itemView.findViewById(R.id.iv_profile)
        val nickname: TextView = itemView.findViewById(R.id.tv_nickname)
        val message: TextView = itemView.findViewById(R.id.tv_message)
        val sticker: ImageView = itemView.findViewById(R.id.iv_sticker)
        val favorite: TextView = itemView.findViewById(R.id.tv_favorite)
        val report: TextView = itemView.findViewById(R.id.tv_report)
    }

    /** Earlier comments, oldest first, go above the ones shown. */
    fun addItem(list: List<BaseCommentData>) {
        // Inserted at 0 in the order given, so the list must already be oldest first: [a, b]
        // placed above [c] gives a, b, c.
        items.addAll(0, list.map { it.msg })
        notifyItemRangeInserted(0, list.size)
        onAdded(false)
    }

    fun addItem(data: BaseCommentData, mustScrollDown: Boolean = false) {
        items.add(data.msg)
        notifyItemInserted(items.size - 1)
        onAdded(mustScrollDown)
    }

    fun updateFavoriteCount(index: Int, fvCount: Int) {
        positionOf(index)?.let {
            items[it].fvCount = fvCount
            notifyItemChanged(it)
        }
    }

    fun toggleReportFlag(index: Int) {
        positionOf(index)?.let {
            items[it].reported = !items[it].reported
            notifyItemChanged(it)
        }
    }

    /** Comments the board changed (hidden after reports) replace the ones shown. */
    fun updateData(data: LobbyMessageListData) {
        for (changed in data.messageList) {
            positionOf(changed.msg.index)?.let {
                items[it] = changed.msg
                notifyItemChanged(it)
            }
        }
    }

    /**
     * A linear search for the first comment whose index matches; it returns null when none does,
     * which makes each update above a no-op for comments not loaded.
     */
    private fun positionOf(index: Int): Int? = items.indexOfFirst { it.index == index }.takeIf { it >= 0 }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_comment, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        Glide.with(activity).load(item.profileUrl).apply(RequestOptions.circleCropTransform()).into(holder.profile)
        holder.nickname.text = item.nickname
        // A blinded comment shows the placeholder text instead of its own, keeps the text view
        // visible, and never shows its sticker.
        holder.message.text = if (item.blind) activity.getString(R.string.concert_comment_blind) else item.msg
        holder.message.visibility = if (item.blind || item.msg.isNotEmpty()) View.VISIBLE else View.GONE
        val chatUrl = item.data?.get("chatUrl")
        holder.sticker.visibility = if (!item.blind && !chatUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (holder.sticker.visibility == View.VISIBLE) Glide.with(activity).load(chatUrl).into(holder.sticker)
        // The count is formatted into whichever string matches whether this user has favoured the
        // comment.
        holder.favorite.text = activity.getString(if (item.fvPost) R.string.concert_comment_favorite_on else R.string.concert_comment_favorite, item.fvCount)
        // The report button shows only for ticket holders, and only until the comment is flagged
        // as reported.
        holder.report.visibility = if (hasTicket && !item.reported) View.VISIBLE else View.GONE
        holder.favorite.setOnClickListener {
            if (!hasTicket) return@setOnClickListener
            // Flips the local flag before sending, so the row rebinds with the new string at once;
            // the count itself changes only through updateFavoriteCount.
            item.fvPost = !item.fvPost
            (activity as ConcertDetailPageActivityByLogged).sendFavorite(item.index, item.fvPost)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
        holder.report.setOnClickListener {
            (activity as ConcertDetailPageActivityByLogged).moveReportActivity(item.index)
        }
    }

    override fun getItemCount(): Int = items.size
}
