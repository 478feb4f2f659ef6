// Stand-in for the Kakao SDK's token model (com.kakao.sdk, not served here).
package com.kakao.sdk.auth.model

data class OAuthToken(val accessToken: String)
