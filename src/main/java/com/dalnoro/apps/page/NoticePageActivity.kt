/*
 * Pages through the open notices by calling ContentsApi through RepositoryUtil.enqueue. pageNum,
 * hasNext and isLoading let only one request run at a time, each asking for pageNum + 1, and stop
 * once the server reports no next page.
 */
package com.dalnoro.apps.page

import com.dalnoro.apps.R
import com.dalnoro.apps.common.extension.onScrolledToEnd
import com.dalnoro.apps.data.api.ContentsApi
import com.dalnoro.apps.data.repository.RepositoryUtil
import com.dalnoro.apps.databinding.ListPageActivityBinding
import com.dalnoro.apps.view.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The open notices, a page at a time: the next page is asked for when the list shows its end.
 * A tap opens the notice (NoticePageAdapter).
 */
@AndroidEntryPoint(BaseActivity::class)
class NoticePageActivity : Hilt_NoticePageActivity<ListPageActivityBinding>(R.layout.list_page_activity) {

    @Inject
    lateinit var contentsApi: ContentsApi

    private lateinit var noticePageAdapter: NoticePageAdapter
    private var pageNum = 0
    private var hasNext = true
    private var isLoading = false

    override fun initView() {
        super.initView()
        noticePageAdapter = NoticePageAdapter(this)
        binding.rvList.adapter = noticePageAdapter
        binding.rvList.onScrolledToEnd { getNoticeList() }
    }

    override fun initData() {
        super.initData()
        getNoticeList()
    }

    private fun getNoticeList() {
        // A scroll that arrives during a request, or after the last page, does nothing.
        if (isLoading || !hasNext) return
        isLoading = true
        // The second argument only clears isLoading, so the flag is released on that path too and
        // a later scroll can retry the same page.
        RepositoryUtil.enqueue(contentsApi.getNoticeList(pageNum + 1, PAGE_SIZE, contextLang), { isLoading = false }) {
            isLoading = false
            pageNum = it.pageNum
            hasNext = it.hasNext
            // Page 1 replaces the adapter's list; later pages append.
            if (pageNum == 1) noticePageAdapter.setDataList(it.noticeList) else noticePageAdapter.addDataList(it.noticeList)
        }
    }

    companion object {
        /**
         * Rows per page, also used by the FAQ and inquiry lists.
         */
        const val PAGE_SIZE = 10
    }
}
