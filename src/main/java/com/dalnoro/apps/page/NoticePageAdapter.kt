/*
 * Lists notices and opens the detail page for a tapped one, passing its nbIdx. setDataList
 * rebuilds the list with a copy of the first notice on top, and addDataList appends later pages
 * after it.
 */
package com.dalnoro.apps.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalnoro.apps.R
import com.dalnoro.apps.data.model.NoticeDetailModel
import com.dalnoro.apps.databinding.ItemNoticePageBinding

class NoticePageAdapter(val context: Context) :
    RecyclerView.Adapter<NoticePageAdapter.ViewHolder>() {

    private var dataList: MutableList<NoticeDetailModel> = mutableListOf()

    inner class ViewHolder(val binding: ItemNoticePageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(model: NoticeDetailModel) {
            binding.model = model

            // The context must be an Activity, because it is cast for the slide transition;
            // tapping the top copy passes -1 as nbIdx.
            itemView.setOnClickListener {
                val intent = Intent(context, NoticeDetailPageActivity::class.java)
                intent.putExtra("nbIdx", model.nbIdx)
                context.startActivity(intent)
                (context as Activity).overridePendingTransition(R.anim.right_enter, R.anim.left_exit)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemNoticePageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_notice_page,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    fun setDataList(dataList: List<NoticeDetailModel>) {
        // Replaces the previous items; an empty input leaves the list empty, with no copy added.
        this.dataList = mutableListOf()
        // 첫 공지사항의 사본을 최상단에 붙임.
        if (dataList.isNotEmpty()) {
            var notice = dataList[0].copy()
            // 사본은 nbIdx -1로 구분
            notice.nbIdx = -1
            this.dataList.add(notice)
            // Three notices give four items, with the copy at position 0 and the original first
            // notice at position 1.
            this.dataList.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    /**
     * Appends to the current list without adding another copy, then refreshes every row.
     */
    fun addDataList(dataList: List<NoticeDetailModel>) {
        if (dataList.isNotEmpty()) {
            this.dataList.addAll(dataList)
        }
        notifyDataSetChanged()
    }
}
