package com.dalnoro.apps.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalnoro.apps.R
import com.dalnoro.apps.common.ContextEnv
import com.dalnoro.apps.data.model.StickerInfoModel
import com.dalnoro.apps.data.model.StickerMetaModel

/**
 * The comment sticker picker: first the user's packs; a tap on a pack shows its stickers
 * (onStickerSelected), a tap on a sticker picks it (onMetaSelected); onStickerSelectMenu goes back
 * to the packs.
 */
class StickerAdapter(
    private val context: Context,
    private val stickerList: List<StickerInfoModel>,
    private val onStickerSelected: () -> Unit,
    private val onMetaSelected: (StickerMetaModel) -> Unit
) : RecyclerView.Adapter<StickerAdapter.ViewHolder>() {

    /** The pack whose stickers are shown, or null while the packs are. */
    private var pack: StickerInfoModel? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.sticker_img)
    }

    /**
     * Going back to the packs changes both the count and the content, so the whole list rebinds.
     */
    fun onStickerSelectMenu() {
        pack = null
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.sticker_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // pack is read once, so the branch and its click lambdas see one value.
        val shown = pack
        if (shown == null) {
            val item = stickerList[position]
            // Pack images come from fileBaseURL + "/" + imgUploadFileUrl, while sticker images use
            // disUrl().
            Glide.with(context).load(ContextEnv.instance.context.getString(R.string.fileBaseURL) + "/" + item.imgUploadFileUrl).into(holder.image)
            holder.itemView.setOnClickListener {
                // The list is told of the switch before onStickerSelected is called.
                pack = item
                notifyDataSetChanged()
                onStickerSelected()
            }
        } else {
            val meta = shown.stickerMetaList[position]
            Glide.with(context).load(meta.disUrl()).into(holder.image)
            // A sticker tap stays in the pack. Only onStickerSelectMenu goes back.
            holder.itemView.setOnClickListener { onMetaSelected(meta) }
        }
    }

    /**
     * The count is the open pack's sticker count, or else the number of packs.
     */
    override fun getItemCount(): Int = pack?.stickerMetaList?.size ?: stickerList.size
}
