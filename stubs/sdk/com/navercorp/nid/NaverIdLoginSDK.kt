// Stand-in for the Naver login SDK (com.navercorp.nid, not served here): a sign-in service is not
// rebuilt. authenticate reports success at once with a stand-in access token, which the stand-in
// server's Naver profile route (R.string.naverProfileURL) answers with one stand-in Naver account.
package com.navercorp.nid

import android.content.Context
import com.navercorp.nid.oauth.OAuthLoginCallback

object NaverIdLoginSDK {
    private var accessToken: String? = null

    /**
     * Keeps nothing in this stub, unlike the Naver SDK.
     */
    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
    }

    fun authenticate(context: Context, callback: OAuthLoginCallback) {
        accessToken = "stand-in-naver-token"
        callback.onSuccess()
    }

    fun getAccessToken(): String? = accessToken
}
