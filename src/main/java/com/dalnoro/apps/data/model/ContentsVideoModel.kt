package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * A video shown on a concert's detail page; a reserved ("Y") one opens at openDt.
 */
data class ContentsVideoModel(
    @SerializedName("thumImgUploadFileUrl")
    val thumImgUploadFileUrl: String,
    @SerializedName("mediaUrl")
    val mediaUrl: String,
    @SerializedName("reserved")
    val reserved: String,
    @SerializedName("openDt")
    val openDt: String
)
