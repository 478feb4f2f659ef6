package com.dalnoro.apps.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalnoro.apps.R
import com.dalnoro.apps.common.EventBus
import com.dalnoro.apps.page.HomePageActivity
import com.dalnoro.apps.service.UserService
import java.util.Locale
import javax.inject.Inject

/**
 * Base of the native pages: the page's data binding inflated from layoutId, the header of
 * BaseViewActivity, the language the user chose (contextLang, applied to the page's resources),
 * and the steps initView, initEventListener, initData and initObserver run in that order in
 * onCreate.
 */
abstract class BaseActivity<B : ViewDataBinding>(@LayoutRes val layoutId: Int) :
    BaseViewActivity<B>({ inflater -> DataBindingUtil.inflate(inflater, layoutId, null, false) }) {

    @Inject
    lateinit var eventbus: EventBus

    // Set when the page is constructed, before attachBaseContext runs, so it holds the device
    // language until a stored choice overwrites it.
    @JvmField
    var contextLang: String = Locale.getDefault().language

    fun getContextLang(): String = contextLang

    fun setContextLang(lang: String) {
        contextLang = lang
    }

    override fun attachBaseContext(newBase: Context) {
        // No stored language, or an empty one, leaves the context as given, and contextLang stays
        // the device language.
        val lang = newBase.getSharedPreferences("locale", Context.MODE_PRIVATE).getString("lang", "")!!
        if (lang.isEmpty()) {
            super.attachBaseContext(newBase)
            return
        }
        contextLang = lang
        // A copy, so newBase's own configuration is left unchanged and only this page's context
        // gets the chosen locale.
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(Locale(lang))
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the init steps, so LiveData bound in them follows this page's lifecycle.
        binding.lifecycleOwner = this
        initView()
        initEventListener()
        initData()
        initObserver()
    }

    open fun initView() {
    }

    open fun initEventListener() {
    }

    open fun initData() {
    }

    open fun initObserver() {
    }

    /**
     * Signs the user out and leaves for Home, the only page left.
     */
    fun logout() {
        // Cleared before updateLoginState, so the login state it shows is already signed out.
        UserService.setAuthInfo(null)
        updateLoginState()
        startActivity(Intent(this, HomePageActivity::class.java))
        overridePendingTransition(R.anim.left_enter, R.anim.right_exit)
        // Closes every page below this one in the task, so the Home page just started is the only
        // one left.
        finishAffinity()
    }
}
