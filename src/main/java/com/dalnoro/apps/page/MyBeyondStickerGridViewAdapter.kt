package com.dalnoro.apps.page

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.dalnoro.apps.R
import com.dalnoro.apps.common.BlcCommonUtils
import com.dalnoro.apps.common.image.ResizeTransformation
import com.dalnoro.apps.data.model.StickerMetaModel
import com.bumptech.glide.Glide

/**
 * Grid of sticker thumbnails; tapping a thumbnail whose chat URL is animated swaps in the GIF
 * view, then swaps back when animateGif calls its completion block.
 */
class MyBeyondStickerGridViewAdapter(private val context: Context) : BaseAdapter() {

    private var dataList: List<StickerMetaModel> = emptyList()
    private var widthPixels = 0
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is bound again, so its images and click target are those of this
        // position.
        val itemView = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.item_sticker_image, parent, false)

        val ivStickerGif = itemView.findViewById<ImageView>(R.id.iv_sticker_gif)
        val ivSticker = itemView.findViewById<ImageView>(R.id.iv_sticker)
        // Both URLs are the stored relative paths below the file server.
        val chatUrl = dataList[position].chatUrl()
        val displayUrl = dataList[position].disUrl()

        ivSticker.setOnClickListener {
            if (BlcCommonUtils.isAnimateImageUrl(chatUrl)) {
                ivStickerGif.visibility = View.VISIBLE
                ivSticker.visibility = View.GONE
                // widthPixels is the value set before this view was bound; setting it later only
                // affects views bound afterwards.
                BlcCommonUtils.animateGif(ivStickerGif, chatUrl, "?cache=gridview", widthPixels) {
                    ivSticker.visibility = View.VISIBLE
                    ivStickerGif.visibility = View.GONE
                }
            }
        }
        Glide.with(itemView.context)
            .load(displayUrl)
            .transform(ResizeTransformation(widthPixels))
            .into(ivSticker)

        return itemView
    }

    fun setDataList(dataList: List<StickerMetaModel>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return dataList.size
    }

    /**
     * Returns the position itself rather than the StickerMetaModel at that position.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setStickerWidthPixels(stickerWidthPixels: Int) {
        widthPixels = stickerWidthPixels
    }
}
