package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * A sticker pack; limitYn "Y" packs are usable until useEndDt.
 */
data class StickerInfoModel(
    @SerializedName("siIdx")
    val siIdx: Int,
    @SerializedName("stickerName")
    val stickerName: String,
    @SerializedName("limitYn")
    val limitYn: String,
    @SerializedName("useEndDt")
    val useEndDt: String?,
    @SerializedName("imgUploadFileUrl")
    val imgUploadFileUrl: String,
    @SerializedName("stickerMetaList")
    val stickerMetaList: ArrayList<StickerMetaModel>
)
