/*
 * Fetches one notice by the nbIdx extra and fills the shared detail layout; showAttachFile, also
 * used by the inquiry detail page, shows a tappable file name only when both the name and the
 * stored path are present.
 */
package com.dalnoro.apps.page

import android.content.Intent
import android.net.Uri
import android.view.View
import com.dalnoro.apps.R
import com.dalnoro.apps.common.extension.formatDateTime
import com.dalnoro.apps.common.extension.toSpanned
import com.dalnoro.apps.data.api.ContentsApi
import com.dalnoro.apps.data.repository.RepositoryUtil
import com.dalnoro.apps.databinding.DetailPageActivityBinding
import com.dalnoro.apps.view.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * One notice (extra nbIdx): its title, date, text and attached file, which a tap opens.
 */
@AndroidEntryPoint(BaseActivity::class)
class NoticeDetailPageActivity : Hilt_NoticeDetailPageActivity<DetailPageActivityBinding>(R.layout.detail_page_activity) {

    @Inject
    lateinit var contentsApi: ContentsApi

    override fun initData() {
        super.initData()
        RepositoryUtil.enqueue(contentsApi.getNoticeDetail(intent.getIntExtra("nbIdx", 0), contextLang), {}) {
            binding.tvTitle.text = it.title
            binding.tvDate.text = it.openDt.formatDateTime(contextLang)
            // Null content leaves the view empty.
            binding.tvContent.text = it.content?.toSpanned()
            showAttachFile(it.originName, it.uploadFileUrl)
        }
    }
}

/**
 * Shows the name of a detail page's attached file; a tap opens the file.
 */
internal fun BaseActivity<DetailPageActivityBinding>.showAttachFile(originName: String?, uploadFileUrl: String?) {
    // A file with only one of the two values stays hidden and gets no click handler.
    if (originName == null || uploadFileUrl == null) return
    binding.tvAttach.text = originName
    binding.tvAttach.visibility = View.VISIBLE
    binding.tvAttach.setOnClickListener {
        // The stored path is joined to fileBaseURL with a slash, so a path x/y.pdf opens as
        // <fileBaseURL>/x/y.pdf in whatever app handles ACTION_VIEW.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.fileBaseURL) + "/" + uploadFileUrl)))
    }
}
