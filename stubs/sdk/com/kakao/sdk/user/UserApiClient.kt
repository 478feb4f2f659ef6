// Stand-in for the Kakao SDK's UserApiClient (com.kakao.sdk, not served here): a sign-in service is
// not rebuilt. There is no KakaoTalk app, and the account login answers at once with one stand-in
// Kakao account, so LoginActivity goes on to the app's auth server as after a real sign-in.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.Account
import com.kakao.sdk.user.model.User

class UserApiClient {
    /**
     * Always false here; the Kakao SDK checks whether KakaoTalk is installed.
     */
    fun isKakaoTalkLoginAvailable(context: Context): Boolean = false

    fun loginWithKakaoTalk(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(null, IllegalStateException("KakaoTalk is not installed"))
    }

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(OAuthToken("stand-in-kakao-token"), null)
    }

    fun me(callback: (user: User?, error: Throwable?) -> Unit) {
        callback(User(STAND_IN_ID, Account(STAND_IN_EMAIL, null)), null)
    }

    companion object {
        const val STAND_IN_ID = 1001L
        const val STAND_IN_EMAIL = "kakao.user@example.com"
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
