/*
 * Binds a list of BeyondNextModel items into RecyclerView rows that show a poster, a round logo, a
 * background colour for the content type, the start date and a per-second countdown before the
 * start. Positions map onto the list by modulo, and the count defaults to Int.MAX_VALUE, so the
 * list repeats endlessly unless setItemCount sets a smaller count. Each ViewHolder holds at most
 * one CountDownTimer. onBindViewHolder and onViewRecycled cancel it before the view is reused, and
 * countDown starts a timer only when none is held. A tap on a row opens an archive or concert
 * detail screen with the item's ciIdx.
 */
package com.dalnoro.apps.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalnoro.apps.AppApplication
import com.dalnoro.apps.R
import com.dalnoro.apps.common.ConcertStateUtil
import com.dalnoro.apps.common.CountDownUtil
import com.dalnoro.apps.common.extension.formatDateTime
import com.dalnoro.apps.data.model.BeyondNextModel
import com.dalnoro.apps.databinding.ItemHomeBeyondNextBinding
import com.dalnoro.apps.service.TimeService
import com.dalnoro.apps.service.UserService
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.Locale
import java.util.concurrent.TimeUnit

class HomeBeyondNextAdapter(
    val activity: Activity,
    val context: Context
) :
    RecyclerView.Adapter<HomeBeyondNextAdapter.ViewHolder>() {

    /**
     * Replaced as a whole by setDataList, never edited in place, and read by modulo in
     * onBindViewHolder.
     */
    private var dataList: MutableList<BeyondNextModel> = mutableListOf()

    private var imageWidthPixels: Int = 0
    private var imageHeightPixels: Int = 0

    /**
     * Reported by getItemCount. With the default, a list of 3 items fills position 7 with item 7 %
     * 3 = 1.
     */
    private var itemCount: Int = Int.MAX_VALUE

    /**
     * Shared by every holder for date formatting. It is read again in onCreateViewHolder, so
     * holders created later pick up a changed "lang" preference.
     */
    private var contextLang: String = AppApplication.sharedPreference.getLocaleSharedString("lang",
        Locale.getDefault().language!!
    )

    /**
     * Inner, so it can read the adapter's context and contextLang and call notifyItemChanged on
     * the adapter.
     */
    inner class ViewHolder(val binding: ItemHomeBeyondNextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Null whenever no countdown runs for this row. cancelTimer resets it to null.
        var countDownTimer: CountDownTimer? = null
        // Checked in onTick so that a tick arriving after cancelTimer writes nothing into views
        // that may already show another item.
        var isTimerCancelled: Boolean = false

        // Sets the images and colour first. Dates, the badge, the countdown and the click target
        // are set only when both startDt and endDt are present.
        fun onBind(data: BeyondNextModel) {
            binding.model = data

            // Image paths in the model are relative and are joined to the fileBaseURL string
            // resource with a slash.
            Glide.with(context)
                .load(context.getString(R.string.fileBaseURL) + "/" + data.listImgUploadFileUrl)
                .optionalFitCenter()
                .into(binding.ivNextPoster)

            Glide.with(context)
                .load(context.getString(R.string.fileBaseURL) + "/" + data.actorLogoImgUploadFileUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.ivLogo)

            when (data.contentsCharacterCd) {
                "restreaming" -> {
                    binding.llBeyondNext.setBackgroundColor(
                        ContextCompat.getColor(
                            context.applicationContext,
                            R.color.home_beyond_next_restreaming
                        )
                    )
                }
                "archive" -> {
                    binding.llBeyondNext.setBackgroundColor(
                        ContextCompat.getColor(
                            context.applicationContext,
                            R.color.home_beyond_next_archive
                        )
                    )
                }
                "vod" -> {
                    binding.llBeyondNext.setBackgroundColor(
                        ContextCompat.getColor(
                            context.applicationContext,
                            R.color.home_beyond_next_vod
                        )
                    )
                }
                "live" -> {
                    binding.llBeyondNext.setBackgroundColor(
                        ContextCompat.getColor(
                            context.applicationContext,
                            R.color.home_beyond_next_live
                        )
                    )
                }
            }

            val startDt = data.startDt
            val endDt = data.endDt

            // Compared without case, so "archive" matches both here and in the colour branch
            // above.
            val isArchive = "ARCHIVE".equals(data.contentsCharacterCd, true)

            if (startDt != null && endDt != null) {
                val concertState: Int = ConcertStateUtil.getConcertState(
                    startDt,
                    endDt,
                    TimeService.shared.differenceBetweenDeviceAndServer
                )

                // states 2 and 3 show the live badge, state 1 is before the start
                binding.ivLive.visibility =
                    if (isArchive) {
                        View.GONE
                    } else if (concertState == 2 || concertState == 3) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }

                if (data.scheduleDisplayYn == "Y") {
                    binding.clStartDt.visibility = View.VISIBLE

                    // Only the state before the start gets a countdown. The value passed on is the
                    // number of milliseconds left, as computed by CountDownUtil from the server
                    // time offset.
                    if (concertState == 1) {
                        val mil = CountDownUtil.calculate(
                            startDt,
                            TimeService.shared.differenceBetweenDeviceAndServer
                        )

                        if (!isArchive) {
                            binding.clCountDown.visibility = View.VISIBLE
                            countDown(mil)
                        } else {
                            binding.clCountDown.visibility = View.GONE
                        }
                    } else {
                        binding.clCountDown.visibility = View.GONE
                    }
                } else {
                    binding.clStartDt.visibility = View.GONE
                    binding.clCountDown.visibility = View.GONE
                }

                // For archives the text shows a range: the " (KST)" suffix is removed from the
                // start date only, so it appears once, after the end date.
                binding.tvStartDt.text = if (isArchive) {
                    "${startDt.formatDateTime(
                        contextLang = contextLang
                    ).replace(" (KST)", "")} ~ ${endDt.formatDateTime(
                        contextLang = contextLang
                    )}"
                } else {
                    startDt.formatDateTime(contextLang = contextLang)
                }

                binding.tvStartDt.text = if (isArchive) {
                    "${startDt.formatDateTime(
                        contextLang = contextLang
                    ).replace(" (KST)", "")} ~ ${endDt.formatDateTime(
                        contextLang = contextLang
                    )}"
                } else {
                    startDt.formatDateTime(contextLang = contextLang)
                }

                // The target screen and login state are resolved when the row is tapped, not when
                // it is bound.
                itemView.setOnClickListener {
                    val cls = if (isArchive)
                        ArchivePageActivity::class.java
                    else if (UserService.isLoginState())
                        ConcertDetailPageActivityByLogged::class.java
                    else
                        ConcertDetailPageActivityNoLogin::class.java

                    val intent = Intent(context,cls)
                    intent.putExtra("ciIdx", data.ciIdx)
                    context.startActivity(intent)
                    activity.overridePendingTransition(
                        R.anim.right_enter,
                        R.anim.left_exit
                    )
                }
            } else {
                // Without both dates the row opens nothing, so a recycled view drops the listener
                // from its previous item.
                itemView.setOnClickListener(null)
                binding.ivLive.visibility = View.INVISIBLE
                binding.clStartDt.visibility = View.GONE
                binding.clCountDown.visibility = View.GONE
            }
        }

        // Starts a timer only when this holder has none. With a timer held, the call only cancels
        // it, which is why onBindViewHolder cancels first.
        private fun countDown(mil: Long) {
            if (countDownTimer != null) {
                cancelTimer()
            } else {
                isTimerCancelled = false

                countDownTimer = object : CountDownTimer(mil, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        if (isTimerCancelled) {
                            return
                        }

                        // Example: 3,725,000 ms left gives hours 1, minutes 62 % 60 = 2 and
                        // seconds 3,725 % 60 = 5. Hours are not wrapped, so 30 hours shows as 30.
                        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1)
                        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1)

                        binding.tvHours.text = CountDownUtil.formatTo2Digits(hours)
                        binding.tvMin.text = CountDownUtil.formatTo2Digits(minutes)
                        binding.tvSec.text = CountDownUtil.formatTo2Digits(seconds)

                        // Below ten minutes (600,000 ms) the ticking stops and the row is rebound,
                        // so onBind works out the state and visibility again from the current
                        // time.
                        if (millisUntilFinished < 600000L) {
                            cancelTimer()
                            notifyItemChanged(bindingAdapterPosition)
                        }
                    }

                    // Reached only if ticking never dropped below ten minutes before the end, for
                    // example when the timer started with less time left.
                    override fun onFinish() {
                        cancelTimer()
                        binding.clCountDown.visibility = View.GONE
                    }
                }
                countDownTimer!!.start()
            }
        }

        // Can be called more than once. The flag is set before cancel so that a tick already in
        // progress is ignored.
        fun cancelTimer() {
            isTimerCancelled = true

            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    /**
     * Refreshing contextLang here changes the shared value that the existing holders also use on
     * their next bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemHomeBeyondNextBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_home_beyond_next,
            parent,
            false
        )

        contextLang = AppApplication.sharedPreference.getLocaleSharedString("lang",
            Locale.getDefault().language!!
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With an empty list nothing is bound and the view keeps whatever it showed before, even
        // though the count stays large.
        if (dataList.isNotEmpty()) {
            val item = dataList[position % dataList.size]
            // The timer of the item bound before is cancelled, so countDown starts a fresh one
            // instead of only cancelling.
            holder.cancelTimer()
            holder.onBind(item)
        }
    }

    /**
     * Copies the given items into a new list, so later changes to the caller's list do not reach
     * the adapter. Every row is then rebound.
     */
    fun setDataList(_dataList: List<BeyondNextModel>) {
        dataList = mutableListOf()
        if (_dataList.isNotEmpty()) {
            dataList.addAll(_dataList)
        }

        notifyDataSetChanged()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Stops the countdown before the holder goes to the pool, so a timer cannot keep writing into
     * views that are bound to something else.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        if (holder.countDownTimer != null) {
            holder.cancelTimer()
        }
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    fun setImageSize(width: Int, height: Int) {
        imageWidthPixels = width
        imageHeightPixels = height
    }

    /**
     * Lets the caller replace the endless default. A count larger than the list size still wraps
     * by modulo.
     */
    fun setItemCount(itemCount: Int) {
        this.itemCount = itemCount
    }
}
