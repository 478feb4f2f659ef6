package com.dalnoro.apps.page

import android.view.View
import com.dalnoro.apps.R
import com.dalnoro.apps.databinding.TextPageActivityBinding
import com.dalnoro.apps.view.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The privacy policy.
 */
@AndroidEntryPoint(BaseActivity::class)
class PrivacyPageActivity : Hilt_PrivacyPageActivity<TextPageActivityBinding>(R.layout.text_page_activity) {

    /**
     * How a text page is left, as its opener asks in the extra HEADER_VIEW_TYPE: CLOSE gives it a
     * close button.
     */
    enum class HeaderViewType(val type: String) {
        /**
         * The opener puts this string in the extra, and the match is exact and case-sensitive.
         */
        CLOSE("CLOSE")
    }

    override fun initView() {
        super.initView()
        showText(R.string.menu_privacy, R.string.menu_privacy_text)
    }
}

/**
 * Fills a text page: its title and text, and the close button when the opener asks for it.
 */
internal fun BaseActivity<TextPageActivityBinding>.showText(title: Int, text: Int) {
    binding.tvTitle.setText(title)
    binding.tvContent.setText(text)
    // Without the extra, or with any other value, the close button is left as laid out.
    if (intent.getStringExtra("HEADER_VIEW_TYPE") == PrivacyPageActivity.HeaderViewType.CLOSE.type) {
        binding.btClose.visibility = View.VISIBLE
        binding.btClose.setOnClickListener { finish() }
    }
}
