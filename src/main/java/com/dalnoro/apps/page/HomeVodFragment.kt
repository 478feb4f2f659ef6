/*
 * Shows a year spinner above a grid of video library thumbnails. Picking a year stores its index
 * in the view model shared with the activity and asks it for that year's data. The result arrives
 * through setHomeVodList, which chooses the column count from the device type and orientation,
 * sizes the images to fill the width, and hands both the size and the data to the adapter, in that
 * order.
 */
package com.dalnoro.apps.page

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.dalnoro.apps.R
import com.dalnoro.apps.common.ContextEnv
import com.dalnoro.apps.common.DisplayUtil
import com.dalnoro.apps.common.widget.BlcRecyclerView
import com.dalnoro.apps.common.widget.ItemOffsetDecoration
import com.dalnoro.apps.data.model.VodModel
import com.dalnoro.apps.data.viewmodel.HomePageViewModel
import com.dalnoro.apps.databinding.FragmentHomeVodBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class HomeVodFragment: Hilt_HomeVodFragment<FragmentHomeVodBinding>(R.layout.fragment_home_vod) {

    private val mainViewModel by activityViewModels<HomePageViewModel>()
    private lateinit var homeVodAdapter: HomeVodAdapter

    override fun initView() {
        super.initView()
        binding.viewModel = mainViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The year list comes from the view model, so spinner positions match the indexes passed
        // to setYearIndex.
        val yearList = mainViewModel.getYearList().map { it.toString() }

        val adapter = ArrayAdapter(requireContext(), R.layout.simple_spinner_item, yearList)
        binding.libYearSpinner.adapter = adapter

        homeVodAdapter = HomeVodAdapter(requireContext())
        binding.rvVod.adapter = homeVodAdapter

        // Android normally reports the first selection once the adapter is set, which also
        // triggers the first load.
        binding.libYearSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                mainViewModel.setYearIndex(position)
                mainViewModel.getHomeVod()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
    }

    fun setHomeVodList(vodModel: VodModel) {
        val displayWidthPixels = DisplayUtil.getDisplayWidthPixels(requireContext())
        val displayHeightPixels = DisplayUtil.getDisplayHeightPixels(requireContext())
        // Tablets show more columns, most in landscape
        val spanCount =
                if (ContextEnv.getInstance().isTablet) {
                    if (displayWidthPixels > displayHeightPixels) {
                        5
                    } else {
                        4
                    }
                } else {
                    3
                }

        // A new layout manager is set on every call, so the column count follows the current
        // orientation.
        binding.rvVod.layoutManager = GridLayoutManager(requireContext(), spanCount)

        // Guards against adding another offset decoration on each refresh, which would stack the
        // spacing.
        if (binding.rvVod.itemDecorationCount == 0) {
            binding.rvVod.addItemDecoration(ItemOffsetDecoration(requireContext(), R.dimen.home_library_grid_p))
        }

        // The width is split into equal columns after 3dp gaps. Example: a 1080 pixel width at 3x
        // density, 3 columns: (1080 - 9 × 2) / 3 = 354 pixels, and the height is 354 × 4 / 3 =
        // 472.
        val imageWidth = ((displayWidthPixels - DisplayUtil.convertDpToPixel(requireContext(), 3.0F) * (spanCount - 1)) / spanCount).toInt()
        val imageHeight = (imageWidth * 4.0 / 3.0).toInt()
        val rowCount = vodModel.vodLibraryList.size / spanCount
        val gridLineResidue = vodModel.vodLibraryList.size % spanCount

        binding.clVod.layoutParams = binding.clVod.layoutParams.apply {
            // Uses the title's current measured height, which is 0 if it has not been laid out
            // yet.
            height = displayHeightPixels + binding.clVodTitle.height
        }

        // Must come before setDataList so the first binds already use the new sizes and column
        // count.
        homeVodAdapter.setImageSize(widthPixels = imageWidth, heightPixels = imageHeight, gridCount = spanCount)
        homeVodAdapter.setDataList(vodModel)
    }

    fun getRecyclerView(): BlcRecyclerView = binding.rvVod
}
