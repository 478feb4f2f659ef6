package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * The OAuth token answer of the auth server; stored as JSON in UserService.authInfo, in the same
 * snake_case form the web pages and the player read.
 */
data class AuthModel(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("token_type")
    val tokenType: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("expires_in")
    val expiresIn: Long?,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("sendbird_access_token")
    val sendbirdAccessToken: String?,
    @SerializedName("user_nickname")
    val userNickname: String?,
    @SerializedName("profile_image_uri")
    val profileImageUri: String?,
    @SerializedName("test_user_yn")
    val testUserYn: String?
)
