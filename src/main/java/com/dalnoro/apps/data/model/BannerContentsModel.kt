package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * The concert a home banner points to; dates are "yyyy-MM-dd HH:mm:ss".
 */
data class BannerContentsModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("actorNm")
    val actorNm: String,
    @SerializedName("startDt")
    val startDt: String,
    @SerializedName("endDt")
    val endDt: String,
    @SerializedName("contentsCharacterCd")
    val contentsCharacterCd: String,
    @SerializedName("scheduleDisplayYn")
    val scheduleDisplayYn: String,
    @SerializedName("thumPosterImgUploadFileUrl")
    val thumPosterImgUploadFileUrl: String,
    @SerializedName("actorLogoImgUploadFileUrl")
    val actorLogoImgUploadFileUrl: String
)
