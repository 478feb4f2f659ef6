/*
 * Shows a horizontal pager of BeyondNextModel banners, sized for the device, and drops banners
 * whose concert has ended. setBeyondNextList copies the list, prunes ended banners, rebuilds the
 * pager and its adapter, then hands the list to the adapter. refreshList follows the same path
 * when a timer check finds something to drop. The Timer is started in onResume and cancelled in
 * onPause; it runs on its own thread and posts refreshList to the main thread through
 * mainThreadHandler. The lateinit homeBeyondNextAdapter is assigned only inside
 * updateHomeBeyondNextViewPager, so that method must run before the adapter is used.
 */
package com.dalnoro.apps.page

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.dalnoro.apps.R
import com.dalnoro.apps.common.ConcertStateUtil
import com.dalnoro.apps.common.ContextEnv
import com.dalnoro.apps.common.DisplayUtil
import com.dalnoro.apps.common.ViewPagerOffsetPageTransformer
import com.dalnoro.apps.data.model.BeyondNextModel
import com.dalnoro.apps.data.viewmodel.HomePageViewModel
import com.dalnoro.apps.databinding.FragmentHomeBeynondNextBinding
import com.dalnoro.apps.service.TimeService
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class HomeBeyondNextFragment : Hilt_HomeBeyondNextFragment<FragmentHomeBeynondNextBinding>(R.layout.fragment_home_beynond_next) {
    /**
     * Scoped to the host activity, so this fragment and the activity share one HomePageViewModel.
     */
    private val mainViewModel : HomePageViewModel by activityViewModels()

    override fun initView() {
        super.initView()
        binding.viewModel = mainViewModel
        // Lets LiveData used in the layout follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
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

    /**
     * Pager position, reset on each rebuild and then kept up to date by the page callback.
     */
    private var currentPosition = 0
    private var itemWidthPixels = 0
    private var itemHeightPixels = 0
    private var beyondNextList = mutableListOf<BeyondNextModel>()

    private var firstBeyondNextModel : BeyondNextModel? = null
    private var pageChangeCallback : ViewPager2.OnPageChangeCallback? = null
    private lateinit var homeBeyondNextAdapter : HomeBeyondNextAdapter

    /**
     * Ended banners are pruned before the pager is rebuilt, so the layout uses the size after
     * pruning. The adapter gets the list only after updateHomeBeyondNextViewPager has created it.
     */
    fun setBeyondNextList(list : List<BeyondNextModel>) {
        if(list.isNullOrEmpty() == false) {
            beyondNextList.clear()
            beyondNextList.addAll(list)
            firstBeyondNextModel = beyondNextList.get(0)
        }
        else {
            beyondNextList.clear()
            firstBeyondNextModel = null
        }

        removeBannerEndDisplay()
        updateHomeBeyondNextViewPager(beyondNextList.size)
        homeBeyondNextAdapter.setDataList(beyondNextList)
    }

    private fun updateHomeBeyondNextViewPager(itemCount : Int) {
        // Starts far into the page range at a multiple of itemCount: with 3 items this is
        // 3,000,000, which is 0 modulo 3. With no items it is 0.
        currentPosition = itemCount * 1000000

        val deviceWidth = DisplayUtil.getDisplayWidthPixels(requireContext())
        val deviceHeight = DisplayUtil.getDisplayHeightPixels(requireContext())

        val visibleSlotCount : Int
        val pageMargin : Int
        val sideOffsetPx = if(ContextEnv.getInstance().isTablet()) {
            pageMargin = 20
            // Tablet slot count: landscape gives 4 with fewer than three banners and 5 otherwise;
            // portrait gives 3.
            visibleSlotCount = if(deviceWidth > deviceHeight) {
                if(beyondNextList.size < 3) {
                    4
                }
                else {
                    5
                }
            } else {
                3
            }
            // Example: a width of 2000 px with 5 slots gives items of 2000 / 4 = 500 px and a side
            // offset of (2000 - 500) / 2 = 750 px.
            itemWidthPixels = deviceWidth / (visibleSlotCount - 1)
            val offsetPx = (deviceWidth - itemWidthPixels) / 2

            offsetPx
        }
        else {
            // On phones each item is the width less 7 dp on both sides, the same 7 dp is the page
            // margin, and the side offset is 20 dp.
            val diffPixel = DisplayUtil.convertDpToPixel(requireContext(), 7f).toInt()
            itemWidthPixels = deviceWidth - diffPixel * 2
            pageMargin = diffPixel
            visibleSlotCount = 3

            DisplayUtil.convertDpToPixel(requireContext(),20f).toInt()
        }

        val adapter = HomeBeyondNextAdapter(requireActivity(), requireContext()).apply {
            setImageSize(itemWidthPixels, itemHeightPixels)
        }
        binding.viewPager.adapter = adapter

        // Passes the real count when the list is shorter than visibleSlotCount - 1, e.g. one
        // banner on a phone, where the limit is 2.
        if(beyondNextList.size < visibleSlotCount - 1) {
            adapter.setItemCount(beyondNextList.size)
        }

        homeBeyondNextAdapter = adapter

        val viewPager = binding.viewPager
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.offscreenPageLimit = visibleSlotCount
        viewPager.setPageTransformer(ViewPagerOffsetPageTransformer(sideOffsetPx, pageMargin))

        viewPager.requestDisallowInterceptTouchEvent(true)
        viewPager.setCurrentItem(currentPosition, true)
        // A new page callback is added each time this method runs, in place of the one added
        // before. It only stores the selected position.
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
            }
        }.also { pageChangeCallback = it })

        // On a landscape tablet with exactly three banners, setItemCount(3) was applied above.
        // After 500 ms the pager moves to page 1, the middle of the three, and the callback stores
        // 1 as currentPosition.
        if(ContextEnv.getInstance().isTablet() && deviceWidth > deviceHeight && beyondNextList.size == 3) {
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                viewPager.setCurrentItem(1)
            }
        }
    }

    private var bannerEndDisplayCheckTimer : Timer? = null
    private val mainThreadHandler = Handler(Looper.getMainLooper())
    private fun bannerEndDisplayCheckStop() {
        bannerEndDisplayCheckTimer?.cancel()
    }

    // Drops banners whose concert state is past 3
    private fun removeBannerEndDisplay() : Boolean {
        // Returns true only when at least one banner was removed. The device-server time
        // difference is read again for each banner.
        return beyondNextList.removeAll {
            val timerDiffTime = TimeService.shared.getDifferenceBetweenDeviceAndServer()
            val isBannerEnd = ConcertStateUtil.getConcertState(it.startDt, it.endDt, timerDiffTime)
            return@removeAll isBannerEnd > 3
        }
    }

    // 지난 공연 배너 빼기 처리 (최초 5초 후에, 반복은 10초마다)
    fun bannerEndDisplayCheckStart() {
        bannerEndDisplayCheckStop()
        bannerEndDisplayCheckTimer = Timer()
        // The task runs on the Timer's own thread, so the list work is posted to the main thread,
        // where the pager and adapter are changed.
        bannerEndDisplayCheckTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Skips the run when there is no first banner, its headerDate is blank, or the
                // list is empty.
                if(firstBeyondNextModel == null ) return
                if(firstBeyondNextModel!!.headerDate.orEmpty().isBlank()) return
                if(beyondNextList.isNullOrEmpty()) return

                mainThreadHandler.post {
                    refreshList()
                }

            }
        }, 5000, 10000) // 5초 후에 10초마다 작업 수행
    }

    private fun refreshList() {
        // If nothing was removed, the pager is left as it is; otherwise it is rebuilt at the new
        // size.
        if(removeBannerEndDisplay() == false)   return

        if(beyondNextList.isEmpty()) {
            // A null first banner makes later timer runs return before posting.
            firstBeyondNextModel = null
        }

        updateHomeBeyondNextViewPager(beyondNextList.size)
        homeBeyondNextAdapter.setDataList(beyondNextList)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
            }
            Configuration.ORIENTATION_PORTRAIT -> {

            }
            else -> {

            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Starting first cancels any earlier Timer. A new Timer is made each time, since a
        // cancelled one cannot be scheduled again.
        bannerEndDisplayCheckStart()
    }

    override fun onPause() {
        super.onPause()

        // Stops the checks while the fragment is not in the foreground.
        bannerEndDisplayCheckStop()
    }
}
