package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * The user's account as the auth server describes it (GET users/{uuid}); accountLocked is
 * "TRUE" or "FALSE".
 */
data class AuthUserModel(
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("profile_image_uri")
    val profileImageUri: String?,
    @SerializedName("join_channel_code")
    val joinChannelCode: String?,
    @SerializedName("account_locked")
    val accountLocked: String?
)
