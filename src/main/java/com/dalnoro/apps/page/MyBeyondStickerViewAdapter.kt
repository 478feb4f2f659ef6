/*
 * Shows the user's sticker packs as a collapsible list: each row shows a pack's expiry text and
 * hides a five-column grid of its stickers, which a tap on the row opens or closes. The host sets
 * the display width first, which fixes the cell size. It then passes the packs and a language code
 * through setDataList. Each row's ViewHolder owns one grid adapter, and every bind gives that
 * adapter the pack's stickers and the cell width.
 */
package com.dalnoro.apps.page

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalnoro.apps.R
import com.dalnoro.apps.common.extension.formatDateTime
import com.dalnoro.apps.data.model.StickerInfoModel
import com.dalnoro.apps.databinding.ItemStickerBinding

class MyBeyondStickerViewAdapter(val context: Context) :
    RecyclerView.Adapter<MyBeyondStickerViewAdapter.ViewHolder>() {

    private var widthPixels = 0
    /**
     * Width of one sticker cell, a fifth of the display width; it sets both the grid height and
     * the size the grid adapter resizes images to.
     */
    private var stickerWidthPixels = 0
    private var dataList: MutableList<StickerInfoModel> = mutableListOf()
    /**
     * Set only by setDataList, so that call must come before any row is bound, or reading it
     * throws.
     */
    private lateinit var lang: String

    inner class ViewHolder(val binding: ItemStickerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var stickerViewAdapter: MyBeyondStickerGridViewAdapter =
            MyBeyondStickerGridViewAdapter(context)

        fun onBind(model: StickerInfoModel) {
            binding.model = model

            val useEndDt = model.useEndDt
            binding.tvUseDt.text = context.getString(R.string.message_mybeyond_label_period_expirationDate) + " : "
            // A null or blank end, or the exact literal compared here, shows the unlimited label
            // instead of a formatted date.
            if (useEndDt.isNullOrBlank() || "9999-12-31 23:59" == useEndDt) {
                binding.tvUseEndDt.text = context.getString(R.string.message_mybeyond_label_period_unlimited)
            } else {
                binding.tvUseEndDt.text = useEndDt.formatDateTime(lang)
            }

            val divider = 5
            // Ceiling division by the five columns: 12 stickers give 2 rows with a remainder of 2,
            // so 3 rows.
            var rows = model.stickerMetaList.size / divider
            if (model.stickerMetaList.size % divider != 0) rows++

            val gridViewLayoutParams = binding.clGrid.layoutParams as ConstraintLayout.LayoutParams
            // The grid box is sized to hold every row without scrolling; with a 1080 px display
            // each cell is 216 px, so 3 rows give 648 px.
            gridViewLayoutParams.height = stickerWidthPixels * rows
            binding.clGrid.layoutParams = gridViewLayoutParams
            binding.gvSticker.adapter = stickerViewAdapter
            stickerViewAdapter.setStickerWidthPixels(stickerWidthPixels)
            stickerViewAdapter.setDataList(model.stickerMetaList)
            // Each bind starts collapsed with the down chevron, so a recycled row never keeps the
            // open state of the pack it showed before.
            binding.clGrid.visibility = View.GONE
            binding.ivExpansion.setImageResource(R.drawable.ic_chevron_down_gray)
            itemView.setOnClickListener {
                if (binding.clGrid.visibility == View.VISIBLE) {
                    binding.ivExpansion.setImageResource(R.drawable.ic_chevron_down_gray)
                    binding.clGrid.visibility = View.GONE
                } else {
                    binding.ivExpansion.setImageResource(R.drawable.ic_chevron_up_gray)
                    binding.clGrid.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemStickerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_sticker,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(dataList[position])
    }

    override fun getItemCount(): Int {

        return dataList.size
    }

    fun setDisplayWidthPixels(displayWidthPixels: Int) {
        widthPixels = displayWidthPixels
        stickerWidthPixels = widthPixels / 5
    }

    fun setDataList(dataList: List<StickerInfoModel>?, lang: String) {

        this.dataList = mutableListOf()
        this.lang = lang
        if (!dataList.isNullOrEmpty()) {
            this.dataList.addAll(dataList)
        }
        notifyDataSetChanged()
    }
}
