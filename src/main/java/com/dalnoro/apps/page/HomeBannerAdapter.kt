/*
 * Drives a banner carousel that appears endless: it reports Int.MAX_VALUE items and maps every
 * position onto the banner list by modulo. Each banner gets a video or image layout depending on
 * whether it has a mobile video URL. Both holder types load images with Glide from the fileBaseURL
 * resource, set the live badge, schedule and countdown visibility from the concert state, and run
 * their own CountDownTimer, which the adapter cancels on bind, detach and recycle. One
 * SimpleExoPlayer field plays the video of the position passed to setCurrentPosition or
 * setDataList. playVideo resets the previously current item, builds and attaches a new muted
 * player, and one second later swaps the still image for the video and starts playback, reporting
 * buffering and end through onVideoEvent.
 */
package com.dalnoro.apps.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalnoro.apps.AppApplication
import com.dalnoro.apps.R
import com.dalnoro.apps.common.ConcertStateUtil
import com.dalnoro.apps.common.ContextEnv
import com.dalnoro.apps.common.CountDownUtil
import com.dalnoro.apps.common.DisplayUtil
import com.dalnoro.apps.common.extension.formatDateTime
import com.dalnoro.apps.data.model.BannerDetailModel
import com.dalnoro.apps.data.model.BannerModel
import com.dalnoro.apps.databinding.ItemHomeImageBannerBinding
import com.dalnoro.apps.databinding.ItemHomeVideoBannerBinding
import com.dalnoro.apps.service.TimeService
import com.dalnoro.apps.service.UserService
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * activity is used only for slide transitions after starting a detail page, and context for Glide,
 * intents, resources and the player. recyclerView lets playVideo find laid-out item views by
 * adapter position, and onVideoEvent receives EVENT_VIDEO_START or EVENT_VIDEO_END.
 */
class HomeBannerAdapter(
    val activity: Activity,
    val context: Context,
    val recyclerView: RecyclerView,
    private var onVideoEvent: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var bannerModel: BannerModel? = null
    /**
     * Stays empty when there are no banners; every lookup below uses position % dataList.size and
     * is guarded by an isNotEmpty check.
     */
    private var dataList: List<BannerDetailModel> = ArrayList()

    var isTablet = ContextEnv.getInstance().isTablet
    /**
     * Adapter position whose video is playing or pending. playVideo reads it as the previous
     * position to reset, so it must still hold the old value while playVideo runs.
     */
    private var currentPosition: Int = 0
    /**
     * When this width is at least the tablet minimum width, holders load the pc background image;
     * otherwise they load the mo image.
     */
    private var screenWidthPixels = DisplayUtil.getDisplayWidthPixels(context)
    private var screenTabletMinWidthPixels = DisplayUtil.getTabletMinWidthPixels(context).toInt()
    /**
     * Released and replaced by a fresh player each time playVideo starts a video.
     */
    private var player: SimpleExoPlayer? = SimpleExoPlayer.Builder(context).build()
    /**
     * Language used when formatting start and end dates, read from the "lang" preference with the
     * device language as the default.
     */
    private var contextLang = AppApplication.sharedPreference.getLocaleSharedString("lang", Locale.getDefault().language)
    /**
     * Either 0 (muted) or 0.2; the speaker button toggles between the two, and every new video
     * starts at 0.
     */
    private var playerVolume = 0F

    companion object {
        private const val TYPE_IMAGE = 0
        private const val TYPE_VIDEO = 1

        /**
         * Codes passed to onVideoEvent: START when the player enters buffering, END when playback
         * ends.
         */
        const val EVENT_VIDEO_START = 10
        const val EVENT_VIDEO_END = 11
    }

    /**
     * viewType comes from getItemViewType, so a banner with a video URL always gets the video
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_VIDEO) {
            val binding = DataBindingUtil.inflate<ItemHomeVideoBannerBinding>(layoutInflater, R.layout.item_home_video_banner, parent, false)
            VideoViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ItemHomeImageBannerBinding>(layoutInflater, R.layout.item_home_image_banner, parent, false)
            ImageViewHolder(binding)
        }
    }

    /**
     * Each branch cancels the holder's timer before binding, because countDown starts a new timer
     * only when none exists. For the current video item, playback is posted one second later; the
     * lambda reads currentPosition when it runs, not when it is posted.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageViewHolder) {
            if (dataList.isNotEmpty()) {
                val banner = dataList[position % dataList.size]
                holder.cancelTimer()
                holder.onBind(banner)
            }
        } else if (holder is VideoViewHolder) {
            if (dataList.isNotEmpty()) {
                val banner = dataList[position % dataList.size]
                holder.cancelTimer()
                holder.onBind(banner)

                if (currentPosition == position) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        playVideo(currentPosition)
                    }, 1000L)
                }
            }
        }
    }

    /**
     * Makes the carousel scroll almost without end. With 3 banners, position 7 shows banner 7 % 3
     * = 1 and position 9 shows banner 0.
     */
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    override fun getItemViewType(position: Int): Int {
        // With no banners, every position is an image item, and onBindViewHolder then binds
        // nothing.
        return if (dataList.isEmpty()) {
            TYPE_IMAGE
        } else {
            val banner = dataList[position % dataList.size]
            // A null or empty mobile video URL makes the banner an image item; only the mo URL is
            // checked, never a pc video URL.
            val hasVideoUrl = if (banner.moVideoUploadFileUrl.isNullOrEmpty()) {
                false
            } else {
                true
            }
            if (hasVideoUrl) TYPE_VIDEO else TYPE_IMAGE
        }
    }

    /**
     * A null model, a null bannerList or an empty bannerList all leave dataList empty; bannerModel
     * is replaced only when a non-null model arrives. The layout is rebound and playback is
     * started for the current position. If the item view is not laid out yet, playVideo finds no
     * PlayerView and does nothing, and the delayed call in onBindViewHolder covers that case.
     */
    fun setDataList(bannerModel: BannerModel?) {
        dataList = ArrayList()
        if (bannerModel != null) {
            this.bannerModel = bannerModel
            bannerModel.bannerList?.let {
                if (it.isNotEmpty()) dataList = it
            }
        }
        notifyDataSetChanged()

        playVideo(currentPosition)
    }

    /**
     * Stops the countdown while the item is off screen, so its ticks no longer update detached
     * views.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ImageViewHolder) {
            if (holder.countDownTimer != null) {
                holder.cancelTimer()
            }
        } else if (holder is VideoViewHolder) {
            if (holder.countDownTimer != null) {
                holder.cancelTimer()
            }
        }
    }

    /**
     * A recycled holder may be bound to another banner, so its old timer is dropped here too.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ImageViewHolder) {
            if (holder.countDownTimer != null) {
                holder.cancelTimer()
            }
        } else if (holder is VideoViewHolder) {
            if (holder.countDownTimer != null) {
                holder.cancelTimer()
            }
        }
    }

    /**
     * Holder for banners without video. isTimerCancelled lets ticks already delivered after a
     * cancel return without touching the views.
     */
    inner class ImageViewHolder(val binding: ItemHomeImageBannerBinding) : RecyclerView.ViewHolder(binding.root) {
        var countDownTimer: CountDownTimer? = null
        var isTimerCancelled: Boolean = false

        fun onBind(banner: BannerDetailModel) {
            binding.model = banner

            // Tablets keep the space of hidden parts with INVISIBLE, while phones collapse them
            // with GONE.
            val visibilityIfNotLive = if (isTablet) View.INVISIBLE else View.GONE

            if (screenTabletMinWidthPixels <= screenWidthPixels) {
                Glide.with(context).load("${context.getString(R.string.fileBaseURL)}/${banner.pcImgUploadFileUrl}")
                    .fitCenter()
                    .into(binding.ivBackground)
            } else {
                Glide.with(context).load("${context.getString(R.string.fileBaseURL)}/${banner.moImgUploadFileUrl}")
                    .fitCenter()
                    .into(binding.ivBackground)
            }

            // Poster and actor logo come from the banner's contents; the logo is cropped to a
            // circle and falls back to the default profile thumbnail on error.
            Glide.with(context).load("${context.getString(R.string.fileBaseURL)}/${banner.contents.thumPosterImgUploadFileUrl}")
                .into(binding.ivMainPoster)

            Glide.with(context).load("${context.getString(R.string.fileBaseURL)}/${banner.contents.actorLogoImgUploadFileUrl}")
                .apply(RequestOptions.circleCropTransform())
                .error(R.drawable.profile_default_thumbnail)
                .into(binding.ivLogo)

            val contents = banner.contents
            val startDt = contents.startDt
            val endDt = contents.endDt
            // The concert state is computed from the start and end times, corrected by the
            // device-to-server time difference.
            val concertState = ConcertStateUtil.getConcertState(startDt, endDt, TimeService.shared.getDifferenceBetweenDeviceAndServer())
            // An ARCHIVE item (case-insensitive) never shows the live badge. Otherwise states 2
            // and 3 show it, and other states use the tablet or phone hidden value.
            binding.ivLive.visibility =
                if ("ARCHIVE".equals(contents.contentsCharacterCd, true)) {
                    View.GONE
                } else if (concertState == 2 || concertState == 3) {
                View.VISIBLE
            } else {
                visibilityIfNotLive
            }

            // The start-date block appears only when scheduleDisplayYn is exactly "Y". The
            // countdown appears and starts only for state 1 on items that are not ARCHIVE.
            if (contents.scheduleDisplayYn == "Y") {
                binding.clStartDt.visibility = View.VISIBLE
                binding.clCountDown.visibility = if (concertState == 1 && !"ARCHIVE".equals(contents.contentsCharacterCd, true)) {
                    val mil = CountDownUtil.calculate(startDt, TimeService.shared.getDifferenceBetweenDeviceAndServer())
                    countDown(mil)
                    View.VISIBLE
                } else {
                    visibilityIfNotLive
                }
            } else {
                binding.clStartDt.visibility = visibilityIfNotLive
                binding.clCountDown.visibility = visibilityIfNotLive
            }
            // ARCHIVE items show a start–end range with " (KST)" removed from the start part, so
            // the zone label appears once. Other items show only the start.
            binding.tvStartDt.text = if ("ARCHIVE".equals(contents.contentsCharacterCd, true)) {
                "${startDt.formatDateTime(contextLang).replace(" (KST)", "")} ~ ${endDt.formatDateTime(contextLang)}"
            } else {
                startDt.formatDateTime(contextLang)
            }

            // The whole item and the concert-info button lead to the same destination, chosen by
            // moveDetailPage.
            itemView.setOnClickListener {
                moveDetailPage(contents.contentsCharacterCd, banner.ciIdx)
            }

            binding.btConcertInfo?.setOnClickListener {
                moveDetailPage(contents.contentsCharacterCd, banner.ciIdx)
            }
        }

        private fun countDown(mil: Long) {
            // When a timer already exists it is only cancelled and no new one is started in the
            // same call. onBindViewHolder cancels the timer before binding, so in practice a new
            // timer starts on each bind.
            if (countDownTimer != null) {
                cancelTimer()
            } else {
                isTimerCancelled = false
                // Ticks once a second, counting down from mil, the time until the start.
                countDownTimer = object : CountDownTimer(mil, 1000) {
                    override fun onTick(millis: Long) {
                        if (isTimerCancelled) return

                        // Splits the remaining time into hours, minutes and seconds. For example,
                        // 3,723,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3723 % 60 = 3
                        // seconds.
                        val hours = TimeUnit.MILLISECONDS.toHours(millis)
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1)
                        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)

                        binding.tvHours.text = CountDownUtil.formatTo2Digits(hours)
                        binding.tvMin.text = CountDownUtil.formatTo2Digits(minutes)
                        binding.tvSec.text = CountDownUtil.formatTo2Digits(seconds)

                        // Below ten minutes (600,000 ms) the timer stops and the item is rebound,
                        // so onBind recomputes the state and visibility from the current time.
                        if (millis < 10 * 60 * 1000L) {
                            cancelTimer()
                            notifyItemChanged(bindingAdapterPosition)
                        }
                    }

                    // Reached only if the ticks never drop below ten minutes before the end; it
                    // hides the countdown block with the tablet or phone hidden value.
                    override fun onFinish() {
                        cancelTimer()
                        binding.clCountDown.visibility = if (isTablet) View.INVISIBLE else View.GONE
                    }
                }.start()
            }
        }

        /**
         * The flag is set before cancelling, so any tick still arriving is ignored. With no timer,
         * only the flag changes.
         */
        fun cancelTimer() {
            isTimerCancelled = true
            countDownTimer?.let {
                it.cancel()
            }
            countDownTimer = null
        }
    }

    /**
     * Holder for banners with a mobile video. It binds like the image holder, with a few
     * differences. It resets the video-related views to the still-image state, has no error image
     * for the logo and sets no item click. Its info button always opens a concert detail page,
     * even for ARCHIVE items.
     */
    inner class VideoViewHolder(val binding: ItemHomeVideoBannerBinding) : RecyclerView.ViewHolder(binding.root) {
        var countDownTimer: CountDownTimer? = null
        var isTimerCancelled: Boolean = false

        fun onBind(banner: BannerDetailModel) {
            binding.model = banner

            val visibilityIfNotLive = if (isTablet) View.INVISIBLE else View.GONE

            if (screenTabletMinWidthPixels <= screenWidthPixels) {
                Glide.with(context).load("${context.getString(R.string.fileBaseURL)}/${banner.pcImgUploadFileUrl}")
                    .fitCenter()
                    .into(binding.ivBackground)
            } else {
                Glide.with(context).load("${context.getString(R.string.fileBaseURL)}/${banner.moImgUploadFileUrl}")
                    .fitCenter()
                    .into(binding.ivBackground)
            }

            Glide.with(context).load("${context.getString(R.string.fileBaseURL)}/${banner.contents.thumPosterImgUploadFileUrl}")
                .into(binding.ivMainPoster)

            // A recycled holder may still carry the playing-state visibilities set by playVideo,
            // so every bind starts from the still image and poster.
            binding.ivBackground.visibility = View.VISIBLE
            binding.vvBackground.visibility = View.GONE
            binding.clMainPoster.visibility = View.VISIBLE
            binding.clActor.visibility = View.VISIBLE
            binding.clTitle.visibility = View.VISIBLE
            binding.clStartDt.visibility = View.VISIBLE
            binding.clConcertInfo.visibility = View.GONE

            Glide.with(context).load("${context.getString(R.string.fileBaseURL)}/${banner.contents.actorLogoImgUploadFileUrl}")
                .apply(RequestOptions.circleCropTransform())
                .into(binding.ivLogo)

            val contents = banner.contents
            val startDt = contents.startDt
            val endDt = contents.endDt
            val concertState = ConcertStateUtil.getConcertState(startDt, endDt, TimeService.shared.getDifferenceBetweenDeviceAndServer())
            binding.ivLive.visibility =
                if ("ARCHIVE".equals(contents.contentsCharacterCd, true)) {
                    View.GONE
                } else if (concertState == 2 || concertState == 3) {
                View.VISIBLE
            } else {
                visibilityIfNotLive
            }

            if (banner.contents.scheduleDisplayYn == "Y") {
                binding.clStartDt.visibility = View.VISIBLE
                binding.clCountDown.visibility = if (concertState == 1 && !"ARCHIVE".equals(contents.contentsCharacterCd, true)) {
                    val mil = CountDownUtil.calculate(startDt, TimeService.shared.getDifferenceBetweenDeviceAndServer())
                    countDown(mil)
                    View.VISIBLE
                } else {
                    visibilityIfNotLive
                }
            } else {
                binding.clStartDt.visibility = visibilityIfNotLive
                binding.clCountDown.visibility = visibilityIfNotLive
            }

            // The detail page depends on the login state and receives ciIdx, followed by a
            // right-enter, left-exit slide.
            binding.btConcertInfo.setOnClickListener {
                val concertInfoIntent = Intent(context,
                    if (UserService.isLoginState()) ConcertDetailPageActivityByLogged::class.java else ConcertDetailPageActivityNoLogin::class.java)
                concertInfoIntent.putExtra("ciIdx", banner.ciIdx)

                context.startActivity(concertInfoIntent)
                activity.overridePendingTransition(R.anim.right_enter, R.anim.left_exit)
            }
        }

        /**
         * Same rule as the image holder: an existing timer is only cancelled, and a new one starts
         * only when none is held.
         */
        private fun countDown(mil: Long) {
            if (countDownTimer != null) {
                cancelTimer()
            } else {
                isTimerCancelled = false
                countDownTimer = object : CountDownTimer(mil, 1000) {
                    override fun onTick(millis: Long) {
                        if (isTimerCancelled) return

                        val hours = TimeUnit.MILLISECONDS.toHours(millis)
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1)
                        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)

                        binding.tvHours?.text = CountDownUtil.formatTo2Digits(hours)
                        binding.tvMin?.text = CountDownUtil.formatTo2Digits(minutes)
                        binding.tvSec?.text = CountDownUtil.formatTo2Digits(seconds)

                        // The same ten-minute cutoff as the image holder; rebinding lets onBind
                        // decide the countdown's visibility again.
                        if (millis < 10 * 60 * 1000L) {
                            cancelTimer()
                            notifyItemChanged(bindingAdapterPosition)
                        }
                    }

                    override fun onFinish() {
                        cancelTimer()
                        if (isTablet) binding.clCountDown?.visibility = View.INVISIBLE else binding.clCountDown?.visibility = View.GONE
                    }
                }.start()
            }
        }

        /**
         * Setting the flag first makes ticks that are already queued return without updating the
         * views.
         */
        fun cancelTimer() {
            isTimerCancelled = true
            countDownTimer?.let {
                it.cancel()
            }
            countDownTimer = null
        }
    }

    /**
     * The order matters: playVideo resets the item at the old currentPosition, and only then is
     * the new position stored.
     */
    fun setCurrentPosition(position: Int) {
        playVideo(position)
        currentPosition = position
    }

    /**
     * Runs in two stages: it restores the previous item's views and releases its player, then
     * prepares the item at position and starts it after a delay.
     */
    private fun playVideo(position: Int) {
        // Null when the previous item is not laid out or is an image banner; in both cases nothing
        // is reset.
        val prevPositionVisiblePV = recyclerView.layoutManager!!.findViewByPosition(currentPosition)?.findViewById<PlayerView>(R.id.vv_background)
        if (prevPositionVisiblePV != null) {
            val prevPositionVisibleIvBackground = recyclerView.layoutManager!!.findViewByPosition(currentPosition)?.findViewById<ImageView>(R.id.iv_background)
            val prevPositionVisibleClMainPoster = recyclerView.layoutManager!!.findViewByPosition(currentPosition)?.findViewById<ConstraintLayout>(R.id.cl_main_poster)
            val prevPositionVisibleIbSpeaker = recyclerView.layoutManager!!.findViewByPosition(currentPosition)?.findViewById<ImageButton>(R.id.ib_speaker)
            val prevPositionVisibleClActor = recyclerView.layoutManager!!.findViewByPosition(currentPosition)?.findViewById<ConstraintLayout>(R.id.cl_actor)
            val prevPositionVisibleClConcertInfo = recyclerView.layoutManager!!.findViewByPosition(currentPosition)?.findViewById<ConstraintLayout>(R.id.cl_concert_info)
            val prevPositionVisibleClStartDt = recyclerView.layoutManager!!.findViewByPosition(currentPosition)?.findViewById<ConstraintLayout>(R.id.cl_start_dt)
            val prevPositionVisibleClCountDown = recyclerView.layoutManager!!.findViewByPosition(currentPosition)?.findViewById<ConstraintLayout>(R.id.cl_count_down)
            val prevPositionVisibleClLive = recyclerView.layoutManager!!.findViewByPosition(currentPosition)?.findViewById<ConstraintLayout>(R.id.cl_live)

            // Puts the previous item back into its still state: image and poster shown, video and
            // speaker hidden.
            prevPositionVisibleIvBackground?.visibility = View.VISIBLE
            prevPositionVisiblePV.visibility = View.GONE
            prevPositionVisibleClMainPoster?.visibility = View.VISIBLE
            prevPositionVisibleIbSpeaker?.visibility = View.GONE
            prevPositionVisibleClActor?.visibility = View.VISIBLE
            prevPositionVisibleClStartDt?.visibility = View.VISIBLE
            prevPositionVisibleClLive?.visibility = View.VISIBLE

            if (isTablet) {
                prevPositionVisibleClConcertInfo?.visibility = View.VISIBLE
                prevPositionVisibleClCountDown?.visibility = View.INVISIBLE
            } else {
                prevPositionVisibleClConcertInfo?.visibility = View.GONE
                prevPositionVisibleClCountDown?.visibility = View.GONE
            }

            // Releases the shared player only when it is attached to this view; releasePlayer also
            // sets the field to null.
            if (prevPositionVisiblePV.player != null) {
                releasePlayer()
            }
        }

        // Null when the new position is not currently laid out, in which case nothing starts.
        val currentPositionIV = recyclerView.layoutManager!!.findViewByPosition(position)
        val currentPositionPV = currentPositionIV?.findViewById<PlayerView>(R.id.vv_background)

        // Image banners have no vv_background, so this branch runs only for video holders, and only
        // while there are banners to take the video from. The !! lookups below assume the video
        // layout contains every listed view id.
        if (currentPositionPV != null && dataList.isNotEmpty()) {
            val positionVisibleIvBackground = recyclerView.layoutManager!!.findViewByPosition(position)?.findViewById<ImageView>(R.id.iv_background)
            val positionVisibleClMainPoster = recyclerView.layoutManager!!.findViewByPosition(position)?.findViewById<ConstraintLayout>(R.id.cl_main_poster)
            val positionVisibleIbSpeaker = recyclerView.layoutManager!!.findViewByPosition(position)?.findViewById<ImageButton>(R.id.ib_speaker)
            val positionVisibleClActor = recyclerView.layoutManager!!.findViewByPosition(position)?.findViewById<ConstraintLayout>(R.id.cl_actor)
            val positionVisibleClConcertInfo = recyclerView.layoutManager!!.findViewByPosition(position)?.findViewById<ConstraintLayout>(R.id.cl_concert_info)
            val positionVisibleClStartDt = recyclerView.layoutManager!!.findViewByPosition(position)?.findViewById<ConstraintLayout>(R.id.cl_start_dt)
            val positionVisibleClCountDown = recyclerView.layoutManager!!.findViewByPosition(position)?.findViewById<ConstraintLayout>(R.id.cl_count_down)
            val positionVisibleClLive = recyclerView.layoutManager!!.findViewByPosition(position)?.findViewById<ConstraintLayout>(R.id.cl_live)

            // The new item first shows its still state. The visible swap to video happens in the
            // delayed block below.
            positionVisibleIvBackground!!.visibility = View.VISIBLE
            currentPositionPV.visibility = View.GONE
            positionVisibleClMainPoster!!.visibility = View.VISIBLE
            positionVisibleIbSpeaker!!.visibility = View.GONE
            positionVisibleClActor!!.visibility = View.VISIBLE
            positionVisibleClStartDt!!.visibility = View.VISIBLE
            positionVisibleClLive!!.visibility = View.VISIBLE

            if (isTablet) {
                positionVisibleClConcertInfo!!.visibility = View.VISIBLE
                positionVisibleClCountDown!!.visibility = View.INVISIBLE
            } else {
                positionVisibleClConcertInfo!!.visibility = View.GONE
                positionVisibleClCountDown!!.visibility = View.GONE
            }

            // A fresh player is built for each start because the previous one may have been
            // released above. One still held (the player created at construction, or one whose
            // view is no longer laid out) is released before it is replaced.
            player?.release()
            player = SimpleExoPlayer.Builder(context).build()
            currentPositionPV.player = player

            // The video URL is fileBaseURL followed by the mo video path of banner position %
            // size, for example banner 1 for position 4 with 3 banners.
            val uri = Uri.parse("${context.getString(R.string.fileBaseURL)}/${dataList[position % dataList.size].moVideoUploadFileUrl}")
            val mediaSource = buildMediaSource(uri)
            Log.d("BLC", "${context.getString(R.string.fileBaseURL)}/${dataList[position % dataList.size].moVideoUploadFileUrl}")
            player?.let {
                it.addMediaSource(mediaSource)

                // Each new player gets one listener, which turns buffering into EVENT_VIDEO_START
                // and the ended state into EVENT_VIDEO_END.
                it.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        when (playbackState) {
                            Player.STATE_BUFFERING -> {
                                onVideoEvent.invoke(EVENT_VIDEO_START)
                            }
                            Player.STATE_ENDED -> {
                                onVideoEvent.invoke(EVENT_VIDEO_END)
                            }
                        }
                    }
                })

                // Every new video starts muted, and the speaker icon is set to match.
                playerVolume = 0F
                it.volume = playerVolume // 음소거
                positionVisibleIbSpeaker.setImageDrawable(if (playerVolume > 0) context.getDrawable(R.drawable.ic_speaker_circle_on) else context.getDrawable(R.drawable.ic_speaker_circle_off))
                // The button switches between mute and 0.2 volume on whichever player the field
                // holds when it is tapped.
                positionVisibleIbSpeaker.setOnClickListener {
                    if(playerVolume > 0) {
                        playerVolume = 0F
                        player!!.volume = playerVolume // 음소거
                        positionVisibleIbSpeaker.setImageDrawable(context.getDrawable(R.drawable.ic_speaker_circle_off))
                    } else {
                        playerVolume = 0.2F
                        player!!.volume = playerVolume
                        positionVisibleIbSpeaker.setImageDrawable(context.getDrawable(R.drawable.ic_speaker_circle_on))
                    }
                }
            }

            // For one second the poster and still image stay visible while the player is attached.
            // The swap to the video view and initializePlayer run together after that delay, unless
            // another start or a release replaced this player meanwhile.
            val startedPlayer = player
            // The delay is one second, the same as the delayed start posted from onBindViewHolder.
            Handler(Looper.getMainLooper()).postDelayed({
                if (startedPlayer !== player) return@postDelayed
                // 이미지 클로킹
                positionVisibleClMainPoster?.visibility = if (isTablet) View.GONE else View.INVISIBLE

                // 비디오 Visible
                positionVisibleIvBackground?.visibility = View.GONE
                currentPositionPV.visibility = View.VISIBLE
                positionVisibleIbSpeaker?.visibility = View.VISIBLE
                positionVisibleClActor?.visibility = View.GONE
                positionVisibleClConcertInfo?.visibility = View.VISIBLE
                positionVisibleClStartDt?.visibility = View.GONE
                positionVisibleClLive?.visibility = View.INVISIBLE

                // Playback actually begins only here, after the views have switched to the video.
                this.initializePlayer()
            }, 1000L)
        }
    }

    /**
     * Builds a progressive source that streams a single media file at the URI, using the default
     * data source factory with the given user-agent string.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val dataSourceFactory = DefaultDataSourceFactory(context, "exoplayer-codelab")
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(uri))
    }

    /**
     * Sets playWhenReady, rewinds to the start and prepares, so playback starts as soon as
     * preparation finishes. It does nothing while the field is null.
     */
    private fun initializePlayer() {
        player?.let {
            it.playWhenReady = true
            it.seekTo(0L)
            it.prepare()
        }
    }

    /**
     * Leaves the field null, so initializePlayer does nothing until playVideo builds a new player.
     */
    fun releasePlayer() {
        player?.let {
            it.release()
        }
        player = null
    }

    /**
     * ARCHIVE items (case-insensitive) open ArchivePageActivity whatever the login state. Other
     * items open the logged-in or no-login concert detail page. Each destination receives ciIdx
     * and gets a right-enter, left-exit slide.
     */
    private fun moveDetailPage(contentsCharacterCd: String, ciIdx: Int) {
        val intent = Intent(context, if ("ARCHIVE".equals(contentsCharacterCd, true)) {
            ArchivePageActivity::class.java
        } else if (UserService.isLoginState()) {
            ConcertDetailPageActivityByLogged::class.java
        } else {
            ConcertDetailPageActivityNoLogin::class.java
        })
        intent.putExtra("ciIdx", ciIdx)

        context.startActivity(intent)
        activity.overridePendingTransition(R.anim.right_enter, R.anim.left_exit)
    }
}
