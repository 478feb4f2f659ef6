/*
 * Pairs a user's sticker index and end-of-use time with nested sticker details.
 */
package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

data class UserStickerModel(
    @SerializedName("usIdx")
    val usIdx: Int,
    @SerializedName("useEndDt")
    val useEndDt: String,
    @SerializedName("stickerInfo")
    val stickerInfo: StickerInfoModel
)
