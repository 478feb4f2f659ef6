/*
 * Shows a horizontally paged banner carousel with dot indicators. It advances the carousel on
 * ticks from a LifecycleAwareTimer and pauses that timer while the user drags or a banner video
 * plays. setHomeBanner is the entry point for data: it stores the model, drops banners whose
 * display has ended, sets up the ViewPager2 for one or many banners and hands the list to
 * HomeBannerAdapter. With more than one banner, paging starts at a large multiple of the banner
 * count, so each position modulo the count gives the banner and indicator index. While resumed, a
 * java.util.Timer rechecks end dates and posts setHomeBanner back to the main thread when banners
 * expire.
 */
package com.dalnoro.apps.page

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalnoro.apps.R
import com.dalnoro.apps.common.ConcertStateUtil
import com.dalnoro.apps.common.LifecycleAwareTimer
import com.dalnoro.apps.common.TimerCallback
import com.dalnoro.apps.data.model.BannerDetailModel
import com.dalnoro.apps.data.model.BannerModel
import com.dalnoro.apps.data.viewmodel.HomePageViewModel
import com.dalnoro.apps.databinding.FragmentHomeBannerBinding
import com.dalnoro.apps.service.TimeService
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint(BaseFragment::class)
class HomeBannerFragment : Hilt_HomeBannerFragment<FragmentHomeBannerBinding>(R.layout.fragment_home_banner),
    TimerCallback {

    private val mainViewModel: HomePageViewModel by activityViewModels()
    private lateinit var homeBannerAdapter: HomeBannerAdapter

    /**
     * Passed as both timing arguments of LifecycleAwareTimer in initView.
     */
    private var intervalTime: Long = 5000 // millisecond
    private var timer: LifecycleAwareTimer? = null

    private var bannerModel: BannerModel? = null
    /**
     * Set once a tick finds one banner or fewer; after that, onTick returns early.
     */
    private var isStoppedAutoSwipe = false
    /**
     * Absolute ViewPager2 item, not a banner index; the banner index is this value modulo the
     * banner count.
     */
    private var currentPosition = 0

    /**
     * Runs on its own background thread; it is created in bannerEndDisplayCheckStart and cancelled
     * in onPause.
     */
    private var bannerEndDisplayCheckTimer: Timer? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Lets the end-check timer thread hand view work back to the main thread.
     */
    val mainThreadHandler: Handler = Handler(Looper.getMainLooper())


    override fun initView() {
        super.initView()

        binding.apply {
            viewModel = mainViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        homeBannerAdapter =
            HomeBannerAdapter(requireActivity(), requireContext(), recyclerView = binding.viewPager[0] as RecyclerView) {
                if (it == HomeBannerAdapter.EVENT_VIDEO_START) {
                    timer?.stop()
                } else if (it == HomeBannerAdapter.EVENT_VIDEO_END) {
                    timer?.start()
                }
            }
        binding.viewPager.apply {
            adapter = homeBannerAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }

        // Discards any earlier timer so only one drives onTick when the view is built again.
        timer?.discardTimer()
        timer = LifecycleAwareTimer(intervalTime, intervalTime, this).apply {
            start()
        }

    }

    override fun initEventListener() {
        super.initEventListener()

    }

    override fun initData() {
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
    }

    fun setHomeBanner(bannerModel: BannerModel) {

        this.bannerModel = bannerModel
        // Runs before the pager is set up, so the adapter gets the list with expired banners
        // already removed; it reads the field set just above.
        removeBannerEndDisplay()

        bannerModel?.let {
            setHomeBannerViewPager(it.bannerList.size)
            homeBannerAdapter.setDataList(bannerModel)

            // With a single banner, the page is shown at 0 and one tick runs at once; that tick
            // sets isStoppedAutoSwipe, so later ticks do nothing.
            if (it.bannerList.size == 1) {
                binding.viewPager.setCurrentItem(0,true)
                timer?.onTick()
            }
        }
    }

    private fun setHomeBannerViewPager(size: Int) {

        if (size <= 1) {
            // 배너가 한개도 없거나 1개 일 경우
            currentPosition = 0

            binding.viewPager.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                setCurrentItem(currentPosition, false)
                isUserInputEnabled = false
            }
        } else {

            // Starting far from item 0 leaves room to swipe backwards. Example: 3 banners give
            // 3,000,000, and 3,000,000 % 3 = 0, so the first banner and the first indicator are
            // shown.
            currentPosition = (size * 1_000_000)

            homeBannerAdapter.setCurrentPosition(currentPosition)

            binding.viewPager.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                offscreenPageLimit = 5
                isUserInputEnabled = true
                setHasTransientState(false)
                setCurrentItem(currentPosition, false)
                // A new callback is registered on each call with more than one banner, in place of
                // the one registered before.
                pageChangeCallback?.let { unregisterOnPageChangeCallback(it) }
                registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {

                    // Marks that the current scroll began with a user drag, so settling after a
                    // programmatic smooth scroll does not restart the timer.
                    var drag = false

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        currentPosition = position
                        homeBannerAdapter.setCurrentPosition(currentPosition)
                        // Example: with 3 banners, position 3,000,004 lights indicator 1.
                        setCurrentIndicator(position % size)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        when(state) {
                            ViewPager2.SCROLL_STATE_IDLE -> {
                                if (drag) {
                                    timer?.start()
                                    drag = false
                                }
                            }
                            ViewPager2.SCROLL_STATE_DRAGGING -> {
                                drag = true
                                timer?.stop()
                            }
                        }
                    }
                }.also { pageChangeCallback = it })

            }
        }

        setupIndicators(size)
    }



    private fun bannerEndDisplayCheckStop() {
        bannerEndDisplayCheckTimer?.cancel()
    }

    /**
     * Returns true only when at least one banner was removed; callers use this to decide whether
     * to rebuild. Banners missing a start or end date are never removed.
     */
    private fun removeBannerEndDisplay(): Boolean {

        var displayRemove = false
        val removeList = mutableListOf<BannerDetailModel>()

        Date().apply {
            // Takes the device-to-server offset off device time so the end check uses server time.
            val currentTime = Date(time - TimeService.shared.differenceBetweenDeviceAndServer)
            for (bannerDetailModel in bannerModel!!.bannerList) {
                if (bannerDetailModel.contents.endDt.isNullOrBlank() || bannerDetailModel.contents.startDt.isNullOrBlank()) {
                    continue
                }

                if (ConcertStateUtil.isHomeBannerEndDisplay(bannerDetailModel, currentTime)) {
                    // Matches are collected here and removed after the loop, because removing from
                    // the list inside the for loop would break its iterator.
                    removeList.add(bannerDetailModel)
                }
            }

            if (removeList.size > 0) {
                displayRemove = true
                for (bannerDetailModel in removeList) {
                    bannerModel!!.bannerList.remove(bannerDetailModel)
                }
            }

        }

        return displayRemove
    }

    fun bannerEndDisplayCheckStart() {

        if (bannerModel == null) {
            return
        }

        // Runs on the Timer thread, so setHomeBanner, which touches views, is posted to the main
        // thread. Banners are only pruned while headerDate is set.
        var timerTask: TimerTask? = object: TimerTask() {
            override fun run() {
                bannerModel?.let {
                    if (!it.headerDate.isNullOrBlank() && removeBannerEndDisplay()) {
                        mainThreadHandler.post {
                            setHomeBanner(it)
                        }
                    }
                }
            }
        }

        bannerEndDisplayCheckTimer = Timer().apply {
            // First check after 5000 ms, then every 3000 ms, until onPause cancels it.
            schedule(timerTask, 5000, 3000)
        }

    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Steps one item back and then returns, both without animation, so the pager sets the
            // current page again after the change. Example: at position 1 the first jump goes to
            // 0, since 1 - 1 is not above 0.
            binding.viewPager.setCurrentItem(if (currentPosition - 1 > 0) currentPosition - 1 else 0, false)
            binding.viewPager.setCurrentItem(currentPosition, false)
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("BLC", "HomeBannerFragment onResume..")
        // Position 0 means no multi-banner setup has happened, so nothing is sent to the adapter.
        if (currentPosition != 0) {
            homeBannerAdapter.setCurrentPosition(currentPosition)
        }
        // Paired with bannerEndDisplayCheckStop in onPause; each resume schedules a new Timer.
        bannerEndDisplayCheckStart()
    }

    override fun onPause() {
        super.onPause()
        Log.d("BLC", "HomeBannerFragment onPause..")
        bannerEndDisplayCheckStop()
        // Releases the adapter's video player while the fragment is paused.
        homeBannerAdapter.releasePlayer()
    }


    private fun setupIndicators(count: Int) {

        binding.layoutIndicators.removeAllViews()

        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // setMargins takes pixels, so the gap is 8 px rather than 8 dp. One params object is
        // shared by every indicator.
        params.setMargins(8, 8, 8, 8)

        for (i in 0..<count) {
            val indicator = ImageView(context)
            indicator.scaleType = ImageView.ScaleType.CENTER_INSIDE
            indicator.layoutParams = params

            // Each dot starts inactive; the active one is chosen after the loop.
            Glide.with(this@HomeBannerFragment)
                .load(R.drawable.bg_indicator_inactive)
                .into(DrawableImageViewTarget(indicator))

            binding.layoutIndicators.addView(indicator)
        }

        if (count > 0) {
            // Example: 4 banners at position 4,000,000 light the first dot, since 4,000,000 % 4 =
            // 0.
            setCurrentIndicator(currentPosition % count)
        }
    }

    /**
     * Loads the active drawable into the dot at index and the inactive one into every other dot.
     */
    private fun setCurrentIndicator(index: Int) {
        val childCount = binding.layoutIndicators.childCount
        for (i in 0..<childCount) {

            val imageView: View = binding.layoutIndicators.getChildAt(i)

            if (imageView is ImageView) {
                Glide.with(this@HomeBannerFragment)
                    .load(if (i == index) R.drawable.bg_indicator_active else R.drawable.bg_indicator_inactive)
                    .into(DrawableImageViewTarget(imageView))
            }
        }
    }

    override fun onTick() {

        // Skips ticks while the fragment is not added to an activity.
        if (isAdded.not()) {
            return
        }

        bannerModel?.let {
            if (it.bannerList == null) {
                return
            }

            if (isStoppedAutoSwipe) {
                return
            }

            // This tick still advances the pager once; the flag stops the ticks after it.
            if (it.bannerList.size <= 1) {
                isStoppedAutoSwipe = true
            }

            // Pre-increment stores the next item before moving to it, so onPageSelected and later
            // ticks see the same position.
            binding.viewPager.setCurrentItem(++currentPosition, true)
        }
    }
}
