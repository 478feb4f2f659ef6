package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * Sticker packs: all packs on sale, or those the user may use in comments.
 */
data class StickerModel(
    @SerializedName("stickerList")
    val stickerList: ArrayList<StickerInfoModel>
)
