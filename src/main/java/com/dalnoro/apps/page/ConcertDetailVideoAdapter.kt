/*
 * Shows concert videos in a RecyclerView, each row binding its model, loading a rounded, cropped
 * thumbnail with Glide and opening ContentsVideoPageActivity when tapped. setDataList replaces the
 * whole list, drops reserved videos whose open time has not yet passed, then redraws every row.
 * onBindViewHolder binds a row and sets its side margins from its position modulo division. The
 * Context passed in must be an Activity, because the click handler casts it to run the screen
 * transition.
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
import com.dalnoro.apps.common.ContextEnv
import com.dalnoro.apps.data.model.ContentsModel
import com.dalnoro.apps.data.model.ContentsVideoModel
import com.dalnoro.apps.databinding.ItemConcertDetailVideoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class ConcertDetailVideoAdapter(val context : Context) : RecyclerView.Adapter<ConcertDetailVideoAdapter.ViewHolder>() {
    private var dataList : MutableList<ContentsVideoModel> = mutableListOf()
    /**
     * Items per group for margins: 4 on tablets and 2 otherwise, so on a phone positions 0, 2, 4
     * get the end margin.
     */
    private val division = if(ContextEnv.instance.isTablet()){
        4
    } else {
        2
    }

    inner class ViewHolder(val binding: ItemConcertDetailVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(model: ContentsVideoModel) {
            binding.model = model
            // The thumbnail URL is the fileBaseURL string resource, a slash, then the model's
            // relative path; it is center-cropped and then its corners are rounded by 15.
            Glide.with(context)
                .load(context.getString(R.string.fileBaseURL) + "/" + model.thumImgUploadFileUrl)
                .fitCenter()
                .transform(CenterCrop(), RoundedCorners(15))
                .into(binding.ivVideoThumImg)

            // Only the video's mediaUrl is passed to the video page.
            itemView.setOnClickListener {
                val intent = Intent(context, ContentsVideoPageActivity::class.java)
                intent.putExtra("mediaUrl", model.mediaUrl)
                context.startActivity(intent)
                (context as Activity).overridePendingTransition(R.anim.right_enter, R.anim.left_exit)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_concert_detail_video, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(dataList[position])

        (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            // With division 2 or 4, only positions at the start of each group of division items
            // get an end margin; every other item gets a start margin of 20. The other margin is
            // cleared, as a recycled view may carry it.
            if (position % division == 0) {
                this.marginEnd = 20
                this.marginStart = 0
            } else {
                this.marginStart = 20
                this.marginEnd = 0
            }
            // Setting layoutParams again makes the view request a new layout, so the changed
            // margins take effect.
            holder.itemView.layoutParams = this
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    // Reserved videos stay hidden until their open time has passed
    fun setDataList(contentsModel: ContentsModel , dataList: List<ContentsVideoModel>) {
        // Videos not marked "Y" always stay; a reserved one stays only when its open time compares
        // as earlier than now.
        this.dataList = dataList.filter {
            if(it.reserved == "Y"){
                currentDateTimeCompare(it.openDt)<0
            }else{
                true
            }
        }.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Gives a negative result when openDateTime is before the current Tokyo time, 0 when both fall
     * in the same second and a positive result when it is later.
     */
    private fun currentDateTimeCompare(openDateTime: String) : Int{
        val tokyoTimeZone = TimeZone.getTimeZone("Asia/Tokyo")
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        df.timeZone = tokyoTimeZone
        // Formatting now and parsing it back cuts off milliseconds, so both sides are whole
        // seconds; a video opening in the current second returns 0 and stays hidden, and an openDt
        // not in the pattern makes parse throw.
        return df.parse(openDateTime).compareTo(df.parse(df.format(Date())))
    }
}
