package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * An uploaded file: uploadFileUrl is its path below the file server, fileUrl its whole address.
 */
data class AttachFileDetailModel(
    @SerializedName("originName")
    val originName: String,
    @SerializedName("uploadFileUrl")
    val uploadFileUrl: String,
    @SerializedName("fileUrl")
    val fileUrl: String
)
