package com.dalnoro.apps.page

import androidx.activity.viewModels
import com.dalnoro.apps.R
import com.dalnoro.apps.data.viewmodel.HomePageViewModel
import com.dalnoro.apps.databinding.HomePageActivityBinding
import com.dalnoro.apps.view.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The native generation's Home page: banners, upcoming shows, notices and the VOD library, each in
 * its fragment, filled from HomePageViewModel (the fragments share it through activityViewModels).
 */
@AndroidEntryPoint(BaseActivity::class)
class HomePageActivity : Hilt_HomePageActivity<HomePageActivityBinding>(R.layout.home_page_activity) {

    private val viewModel: HomePageViewModel by viewModels()

    /**
     * Each of these is looked up on every access. The cast fails if the id holds another fragment
     * type.
     */
    private val bannerFragment
        get() = supportFragmentManager.findFragmentById(R.id.fragment_home_banner) as HomeBannerFragment
    private val beyondNextFragment
        get() = supportFragmentManager.findFragmentById(R.id.fragment_home_beyond_next) as HomeBeyondNextFragment
    private val noticeFragment
        get() = supportFragmentManager.findFragmentById(R.id.fragment_home_notice) as HomeNoticeFragment
    private val vodFragment
        get() = supportFragmentManager.findFragmentById(R.id.fragment_home_vod) as HomeVodFragment

    override fun initData() {
        super.initData()
        // The VOD library is asked for by its fragment once a year is chosen.
        viewModel.getHomeBanner()
        viewModel.getBeyondNextList()
        viewModel.getHomeNoticeList()
    }

    override fun initObserver() {
        super.initObserver()
        // LiveData hands an observer its latest value, so data loaded before this still reaches
        // the fragments.
        viewModel.homeBanner.observe(this) { bannerFragment.setHomeBanner(it) }
        viewModel.beyondNextList.observe(this) { beyondNextFragment.setBeyondNextList(it) }
        viewModel.homeNotice.observe(this) { noticeFragment.setHomeNoticeList(contextLang, it) }
        // homeVod fills only after the VOD fragment asks for a year, so this may stay silent until
        // then.
        viewModel.homeVod.observe(this) { vodFragment.setHomeVodList(it) }
    }
}
