// Stand-in for the Kakao SDK (com.kakao.sdk, not served here): a sign-in service is not rebuilt.
// Only the member LoginActivity calls; there is nothing to set up.
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    /**
     * Empty here; the Kakao SDK keeps the app key for its later calls.
     */
    fun init(context: Context, appKey: String) {
    }
}
