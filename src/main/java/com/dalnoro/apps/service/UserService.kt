package com.dalnoro.apps.service

import android.content.Context
import android.util.Base64
import com.dalnoro.apps.common.ContextEnv
import com.dalnoro.apps.data.model.AuthModel
import com.google.gson.Gson
import org.json.JSONObject

/**
 * The signed-in user of the native pages. authInfo is the OAuth answer as JSON; the tokens, the
 * uuid (user_name of the access token) and the login state are read from it. The refresh token is
 * kept in the "login" preferences, where the web pages' auto login reads it too.
 *
 * Callers use both property and getter forms (uuid and getUuid()), so each property has its JVM
 * accessors renamed and the getter form is written out.
 */
object UserService {

    private const val LOGIN_PREFERENCES = "login"
    private const val REFRESH_TOKEN_KEY = "refreshToken"

    @get:JvmName("authInfoValue")
    @set:JvmName("authInfoValue")
    var authInfo: String? = null
        set(value) {
            field = value
            // A null authInfo clears the model, and isLoginState becomes false.
            authModel = value?.let { Gson().fromJson(it, AuthModel::class.java) }
            loginPreferences().edit().apply {
                // A missing or blank token is removed, so refreshToken can't fall back to an older
                // stored one.
                if (authModel?.refreshToken.isNullOrBlank()) remove(REFRESH_TOKEN_KEY)
                else putString(REFRESH_TOKEN_KEY, authModel!!.refreshToken)
                // apply writes to disk in the background, but reads in this process see the change
                // at once.
                apply()
            }
        }

    private var authModel: AuthModel? = null

    /**
     * This falls back to the stored token, so it can be read before authInfo is set.
     */
    @get:JvmName("refreshTokenValue")
    val refreshToken: String?
        get() = authModel?.refreshToken ?: loginPreferences().getString(REFRESH_TOKEN_KEY, null)

    /**
     * The uuid is empty, never null, when signed out or when the token can't be read.
     */
    @get:JvmName("uuidValue")
    val uuid: String
        get() = tokenPayload()?.optString("user_name").orEmpty()

    @get:JvmName("loginStateValue")
    val isLoginState: Boolean
        get() = !authModel?.accessToken.isNullOrBlank()

    /**
     * Only an exact "Y" counts.
     */
    val isTestUser: Boolean
        get() = authModel?.testUserYn == "Y"

    fun getAuthInfo(): String? = authInfo

    fun setAuthInfo(authInfo: String?) {
        this.authInfo = authInfo
    }

    fun getAuthModel(): AuthModel? = authModel

    fun getAccessToken(): String? = authModel?.accessToken

    fun getRefreshToken(): String? = refreshToken

    fun getUuid(): String = uuid

    fun isLoginState(): Boolean = isLoginState

    private fun tokenPayload(): JSONObject? {
        // The claims are in the middle of the three dot-separated JWT parts.
        val payload = authModel?.accessToken?.split(".")?.getOrNull(1) ?: return null
        return runCatching {
            // The claims part is decoded as URL-safe Base64, as JWT uses. Any decode or JSON error
            // gives null.
            JSONObject(String(Base64.decode(payload, Base64.URL_SAFE), Charsets.UTF_8))
        }.getOrNull()
    }

    private fun loginPreferences() =
        ContextEnv.instance.context.getSharedPreferences(LOGIN_PREFERENCES, Context.MODE_PRIVATE)
}
