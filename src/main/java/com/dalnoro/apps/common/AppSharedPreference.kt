package com.dalnoro.apps.common

import android.content.Context

/**
 * The app's stored settings. The language sits in the "locale" preferences that the web pages use
 * too. Method names keep their callers' spellings (Shard/Shared).
 */
class AppSharedPreference(context: Context) {
    private val locale = context.getSharedPreferences("locale", Context.MODE_PRIVATE)
    private val setting = context.getSharedPreferences("setting", Context.MODE_PRIVATE)

    fun getLocaleSharedString(key: String, defValue: String): String = locale.getString(key, defValue) ?: defValue

    fun setLocaleShardString(key: String, value: String) = locale.edit().putString(key, value).apply()

    fun getChatNoticeShardString(key: String, defValue: String): String = setting.getString(key, defValue) ?: defValue

    fun setChatNoticeShardString(key: String, value: String) = setting.edit().putString(key, value).apply()

    fun getPipSharedBoolean(key: String, defValue: Boolean): Boolean = setting.getBoolean(key, defValue)

    fun getIsProfileChanged(): Boolean = setting.getBoolean(PROFILE_CHANGED, false)

    fun setIsProfileChanged(changed: Boolean) = setting.edit().putBoolean(PROFILE_CHANGED, changed).apply()

    /** Time (ms) of the last comment sent on a concert, for the 30-second block. */
    fun getCommentBlock30Sec(ciIdx: Int): Long = setting.getLong(COMMENT_BLOCK + ciIdx, 0L)

    fun setCommentBlock30Sec(ciIdx: Int, time: Long) = setting.edit().putLong(COMMENT_BLOCK + ciIdx, time).apply()

    private companion object {
        const val PROFILE_CHANGED = "isProfileChanged"
        const val COMMENT_BLOCK = "commentBlock30Sec_"
    }
}
