/*
 * Shows the home page's notice list in a RecyclerView, plus a link that opens the full notice page
 * with a slide animation. The view model is shared with the host activity and bound into the
 * layout. initView creates the adapter, and the owner of this fragment later pushes the language
 * and notice list in through setHomeNoticeList, so that call only works once the view has been
 * initialised.
 */
package com.dalnoro.apps.page

import android.content.Intent
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.dalnoro.apps.R
import com.dalnoro.apps.data.model.NoticeHomeListModel
import com.dalnoro.apps.data.viewmodel.HomePageViewModel
import com.dalnoro.apps.databinding.FragmentHomeNoticeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class HomeNoticeFragment: Hilt_HomeNoticeFragment<FragmentHomeNoticeBinding>(R.layout.fragment_home_notice) {

    private val mainViewModel by activityViewModels<HomePageViewModel>()
    /**
     * Created in initView; calling setHomeNoticeList before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var homeNoticeAdapter: HomeNoticeAdapter

    override fun initView() {
        super.initView()
        binding.viewModel = mainViewModel
        // Ties the layout's data-bound values to the view's lifecycle, so they stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        val rvNoticePage: RecyclerView = binding.rvNoticePage
        homeNoticeAdapter = HomeNoticeAdapter(requireActivity(), requireContext())
        rvNoticePage.adapter = homeNoticeAdapter
    }

    override fun initEventListener() {
        super.initEventListener()

        binding.llAllPageMove.setOnClickListener {
            startActivity(Intent(activity, NoticePageActivity::class.java))
            // Must run right after startActivity so the slide animation applies to this
            // transition.
            requireActivity().overridePendingTransition(R.anim.right_enter, R.anim.left_exit)
        }
    }

    override fun initData() {
        super.initData()

    }

    override fun initObserver() {
        super.initObserver()
    }

    /**
     * Sets the language before the list so the adapter has it when the new rows are bound.
     */
    fun setHomeNoticeList(lang: String, noticeModel: NoticeHomeListModel) {
        homeNoticeAdapter.setLang(lang)
        homeNoticeAdapter.setDataList(noticeModel.noticeList)
    }
}
