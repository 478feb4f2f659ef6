/*
 * Feeds a RecyclerView with inquiry rows. The owning screen passes InquiryDetailModel lists in
 * through setDataList or addDataList, and each row binds its model to the item layout. Tapping a
 * row opens InquiryDetailPageActivity for that inquiry's ibIdx.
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
import com.dalnoro.apps.data.model.InquiryDetailModel
import com.dalnoro.apps.databinding.ItemInquiryPageBinding

class InquiryPageAdapter(
    val context: Context
) : RecyclerView.Adapter<InquiryPageAdapter.ViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; setDataList swaps in a fresh
     * instance while addDataList appends to the current one.
     */
    private var dataList = mutableListOf<InquiryDetailModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_inquiry_page, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Replaces all rows: an empty input leaves zero rows, and the whole list is redrawn either
     * way.
     */
    fun setDataList(_dataList: List<InquiryDetailModel>) {
        dataList = mutableListOf()
        if (_dataList.isNotEmpty()) {
            dataList.addAll(_dataList)
        }
        notifyDataSetChanged()
    }

    /**
     * Appends after the existing rows, so 10 shown plus 5 given gives 15; the full redraw still
     * runs when nothing is added.
     */
    fun addDataList(_dataList: List<InquiryDetailModel>) {
        if (_dataList.isNotEmpty()) {
            dataList.addAll(_dataList)
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        val binding: ItemInquiryPageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(model: InquiryDetailModel) {
            binding.model = model

            itemView.setOnClickListener {
                val intent = Intent(context, InquiryDetailPageActivity::class.java)
                intent.putExtra("ibIdx", model.ibIdx)
                // The cast below requires the adapter's context to be an Activity; any other
                // Context type throws ClassCastException on tap.
                context.startActivity(intent)
                (context as Activity).overridePendingTransition(
                    R.anim.right_enter,
                    R.anim.left_exit
                )
            }
        }
    }
}
