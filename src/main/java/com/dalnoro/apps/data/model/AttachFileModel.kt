package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of a file upload.
 */
data class AttachFileModel(
    @SerializedName("isSuccess")
    val isSuccess: Boolean,
    @SerializedName("attachFile")
    val attachFile: AttachFileDetailModel
)
