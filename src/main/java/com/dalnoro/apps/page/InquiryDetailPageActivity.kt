/*
 * Fetches one inquiry by the ibIdx extra and fills the shared detail layout: title, registration
 * date formatted for the page language, text, the attached file through showAttachFile, and the
 * answer.
 */
package com.dalnoro.apps.page

import android.view.View
import com.dalnoro.apps.R
import com.dalnoro.apps.common.extension.formatDateTime
import com.dalnoro.apps.data.repository.InquiryRepository
import com.dalnoro.apps.databinding.DetailPageActivityBinding
import com.dalnoro.apps.view.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * One of the user's inquiries (extra ibIdx): what was asked, the attached file and the answer,
 * once there is one.
 */
@AndroidEntryPoint(BaseActivity::class)
class InquiryDetailPageActivity : Hilt_InquiryDetailPageActivity<DetailPageActivityBinding>(R.layout.detail_page_activity) {

    @Inject
    lateinit var inquiryRepository: InquiryRepository

    override fun initData() {
        super.initData()
        inquiryRepository.getInquiryDetail(intent.getIntExtra("ibIdx", 0), contextLang).observe(this) {
            // Only updates that carry data fill the page.
            val model = it.data ?: return@observe
            binding.tvTitle.text = model.title
            binding.tvDate.text = model.regDt.formatDateTime(contextLang)
            binding.tvContent.text = model.content
            showAttachFile(model.originName, model.uploadFileUrl)
            // The answer view is made visible only when answerYn is exactly "Y"; otherwise it is
            // left untouched.
            if (model.answerYn == "Y") {
                binding.tvAnswer.text = model.answer
                binding.tvAnswer.visibility = View.VISIBLE
            }
        }
    }
}
