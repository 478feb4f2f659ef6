/*
 * Sets up process-wide state when the app starts: the shared ContextEnv, one SharedPreference
 * helper published in the companion, and Firebase. The helper wraps five private preference files
 * and gives typed getters and setters for the keys the pages use. Each setter uses apply, so it
 * returns at once and the write to disk happens in the background.
 */
package com.dalnoro.apps

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.dalnoro.apps.common.ContextEnv
import dagger.hilt.android.HiltAndroidApp
import com.google.firebase.FirebaseApp

@HiltAndroidApp(Application::class)
class AppApplication : Hilt_AppApplication() {

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate(), which performs Hilt's injection, and before anything reads
        // sharedPreference.
        ContextEnv.instance.init(this)
        sharedPreference = SharedPreference(this)
        // What FirebaseInitProvider does at the app's start: Firebase from the app's own settings (values/web.xml).
        FirebaseApp.initializeApp(this)
    }

    companion object {
        /**
         * Because it is lateinit, reading it before onCreate has assigned it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sharedPreference: SharedPreference
    }

    /** The small stores the native pages keep; "locale" is the one the web-view screens read too. */
    class SharedPreference(context: Context) {
        private val locale: SharedPreferences = context.getSharedPreferences("locale", Context.MODE_PRIVATE)
        private val chatNotice: SharedPreferences = context.getSharedPreferences("chatNotice", Context.MODE_PRIVATE)
        private val pip: SharedPreferences = context.getSharedPreferences("pip", Context.MODE_PRIVATE)
        private val profile: SharedPreferences = context.getSharedPreferences("profile", Context.MODE_PRIVATE)
        private val commentBlock: SharedPreferences = context.getSharedPreferences("commentBlock", Context.MODE_PRIVATE)

        /**
         * The elvis turns the platform type's possible null into defValue, so callers always get a
         * non-null String.
         */
        fun getLocaleSharedString(key: String, defValue: String): String = locale.getString(key, defValue) ?: defValue

        fun setLocaleShardString(key: String, value: String) = locale.edit().putString(key, value).apply()

        fun getChatNoticeShardString(key: String, defValue: String): String = chatNotice.getString(key, defValue) ?: defValue

        fun setChatNoticeShardString(key: String, value: String) = chatNotice.edit().putString(key, value).apply()

        fun getPipSharedBoolean(key: String, defValue: Boolean): Boolean = pip.getBoolean(key, defValue)

        fun getIsProfileChanged(): Boolean = profile.getBoolean("isProfileChanged", false)

        fun setIsProfileChanged(value: Boolean) = profile.edit().putBoolean("isProfileChanged", value).apply()

        /** Time in ms of the last comment sent in contents ciIdx, 0 if none. */
        fun getCommentBlock30Sec(ciIdx: Int): Long = commentBlock.getLong(ciIdx.toString(), 0L)

        /**
         * Keys are the decimal text of ciIdx, so contents 42 is stored under "42" and each
         * contents keeps its own time.
         */
        fun setCommentBlock30Sec(ciIdx: Int, time: Long) = commentBlock.edit().putLong(ciIdx.toString(), time).apply()
    }
}
