package com.dalnoro.apps

import android.app.Application
import com.dalnoro.apps.common.AppSharedPreference
import com.dalnoro.apps.common.ContextEnv
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class AppApplication : Hilt_AppApplication() {

    override fun onCreate() {
        super.onCreate()
        ContextEnv.instance.init(this)
        sharedPreference = AppSharedPreference(this)
    }

    companion object {
        lateinit var sharedPreference: AppSharedPreference
    }
}
