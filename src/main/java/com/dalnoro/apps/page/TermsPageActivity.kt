/*
 * Shows the terms of service in the shared text page layout, with the title and body passed to
 * showText as string resources.
 */
package com.dalnoro.apps.page

import com.dalnoro.apps.R
import com.dalnoro.apps.databinding.TextPageActivityBinding
import com.dalnoro.apps.view.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The terms of service.
 */
@AndroidEntryPoint(BaseActivity::class)
class TermsPageActivity : Hilt_TermsPageActivity<TextPageActivityBinding>(R.layout.text_page_activity) {

    override fun initView() {
        super.initView()
        showText(R.string.menu_terms, R.string.menu_terms_text)
    }
}
