/*
 * Fetches one FAQ entry by the fbIdx extra in the page language and fills the shared detail
 * layout's title, date and content views.
 */
package com.dalnoro.apps.page

import com.dalnoro.apps.R
import com.dalnoro.apps.common.extension.toSpanned
import com.dalnoro.apps.data.repository.InquiryRepository
import com.dalnoro.apps.databinding.DetailPageActivityBinding
import com.dalnoro.apps.view.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * One question (extra fbIdx) and its answer.
 */
@AndroidEntryPoint(BaseActivity::class)
class FaqDetailPageActivity : Hilt_FaqDetailPageActivity<DetailPageActivityBinding>(R.layout.detail_page_activity) {

    @Inject
    lateinit var inquiryRepository: InquiryRepository

    override fun initData() {
        super.initData()
        inquiryRepository.getFaqDetail(intent.getIntExtra("fbIdx", 0), contextLang).observe(this) {
            // Updates without data, such as LOADING or an error, leave the views as they are.
            val model = it.data ?: return@observe
            binding.tvTitle.text = model.title
            // The date view shows the FAQ type code.
            binding.tvDate.text = model.faqTypeCd
            binding.tvContent.text = model.content.toSpanned()
        }
    }
}
