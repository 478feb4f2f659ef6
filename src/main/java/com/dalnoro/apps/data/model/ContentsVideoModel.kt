package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * A video shown on a concert's detail page.
 */
data class ContentsVideoModel(
    @SerializedName("thumImgUploadFileUrl")
    val thumImgUploadFileUrl: String,
    @SerializedName("mediaUrl")
    val mediaUrl: String
)
