/*
 * Pages through the FAQ list: getFaqList runs once at start and again each time the list scrolls
 * to its end. pageNum, hasNext and isLoading keep it to one request at a time, each asking for the
 * page after the last one received, NoticePageActivity.PAGE_SIZE rows long.
 */
package com.dalnoro.apps.page

import com.dalnoro.apps.R
import com.dalnoro.apps.common.extension.onScrolledToEnd
import com.dalnoro.apps.data.repository.InquiryRepository
import com.dalnoro.apps.databinding.ListPageActivityBinding
import com.dalnoro.apps.network.Resource
import com.dalnoro.apps.view.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The frequently asked questions, a page at a time; a tap opens the answer (FaqPageAdapter).
 */
@AndroidEntryPoint(BaseActivity::class)
class FaqPageActivity : Hilt_FaqPageActivity<ListPageActivityBinding>(R.layout.list_page_activity) {

    @Inject
    lateinit var inquiryRepository: InquiryRepository

    private lateinit var faqPageAdapter: FaqPageAdapter
    private var pageNum = 0
    private var hasNext = true
    private var isLoading = false

    override fun initView() {
        super.initView()
        faqPageAdapter = FaqPageAdapter(this)
        binding.rvList.adapter = faqPageAdapter
        binding.rvList.onScrolledToEnd { getFaqList() }
    }

    override fun initData() {
        super.initData()
        getFaqList()
    }

    private fun getFaqList() {
        // Skips while a request is in flight or once the server said there is no next page.
        if (isLoading || !hasNext) return
        isLoading = true
        inquiryRepository.getFaqList(true, NoticePageActivity.PAGE_SIZE, pageNum + 1, contextLang).observe(this) {
            // LOADING is skipped so isLoading stays set until the final answer; an error clears it
            // but keeps pageNum, so the next scroll asks for the same page again.
            if (it.status == Resource.Status.LOADING) return@observe
            isLoading = false
            val model = it.data ?: return@observe
            pageNum = model.pageNum
            hasNext = model.hasNext
            // Page 1 replaces the adapter's list; later pages append.
            if (pageNum == 1) faqPageAdapter.setDataList(model.faqList) else faqPageAdapter.addDataList(model.faqList)
        }
    }
}
