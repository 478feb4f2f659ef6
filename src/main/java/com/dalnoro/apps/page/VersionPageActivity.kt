/*
 * Shows the app's version number in the shared text page layout.
 */
package com.dalnoro.apps.page

import com.dalnoro.apps.R
import com.dalnoro.apps.databinding.TextPageActivityBinding
import com.dalnoro.apps.view.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The app's version page.
 */
@AndroidEntryPoint(BaseActivity::class)
class VersionPageActivity : Hilt_VersionPageActivity<TextPageActivityBinding>(R.layout.text_page_activity) {

    override fun initView() {
        super.initView()
        showText(R.string.menu_app_version, R.string.menu_version_text)
        // This runs after showText, so the content ends up as the version text formatted with
        // MenuPageActivity.curAppVerNum.
        binding.tvContent.text = getString(R.string.menu_version_text, MenuPageActivity.curAppVerNum)
    }
}
