/*
 * Holds a single image URL string from a library JSON entry.
 */
package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

data class VodLibraryModel(
    @SerializedName("thumHeightImgUploadFileUrl")
    val thumHeightImgUploadFileUrl: String
)
