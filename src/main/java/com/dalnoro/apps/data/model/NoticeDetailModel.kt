package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * One notice in the chosen language; the list leaves content out. A list's first row is a copy
 * with nbIdx -1 (NoticePageAdapter), drawn as the list's header.
 */
data class NoticeDetailModel(
    @SerializedName("nbIdx")
    var nbIdx: Int,
    @SerializedName("majorYn")
    val majorYn: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String?,
    @SerializedName("originName")
    val originName: String?,
    @SerializedName("uploadFileUrl")
    val uploadFileUrl: String?,
    @SerializedName("openDt")
    val openDt: String
)
