/*
 * Shows FAQ entries in a RecyclerView, and a tap opens FaqDetailPageActivity with the entry's
 * fbIdx. setDataList starts a fresh list and, for non-empty input, puts a copy of the first entry
 * tagged with fbIdx -1 in front, so three entries become four rows, while empty input leaves no
 * rows. addDataList appends later entries after the existing rows without adding another marker.
 * Both methods redraw the whole list, and the Context passed in must be an Activity for the
 * transition cast.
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
import com.dalnoro.apps.data.model.FaqDetailModel
import com.dalnoro.apps.databinding.ItemFaqPageBinding

class FaqPageAdapter(val context : Context) : RecyclerView.Adapter<FaqPageAdapter.ViewHolder>() {
    private var dataList : MutableList<FaqDetailModel> = mutableListOf()

    inner class ViewHolder(val binding: ItemFaqPageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(model: FaqDetailModel) {
            binding.model = model

            itemView.setOnClickListener {
                val intent = Intent(context, FaqDetailPageActivity::class.java)
                // A tap on the leading marker row passes -1 here.
                intent.putExtra("fbIdx", model.fbIdx)
                context.startActivity(intent)
                (context as Activity).overridePendingTransition(R.anim.right_enter, R.anim.left_exit)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_faq_page, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setDataList(_dataList: List<FaqDetailModel>) {
        dataList = mutableListOf()
        if(!_dataList.isEmpty()){
            // Leading entry is a copy of the first item, marked with fbIdx -1
            val faqDetailModel = _dataList[0].copy()
            faqDetailModel.fbIdx = -1
            dataList.add(faqDetailModel)
            dataList.addAll(_dataList)
        }
        notifyDataSetChanged()
    }

    /**
     * Empty input adds nothing but still redraws the list.
     */
    fun addDataList(_dataList: List<FaqDetailModel>) {
        if(!_dataList.isEmpty())
        {
            dataList.addAll(_dataList)
        }
        notifyDataSetChanged()
    }
}
