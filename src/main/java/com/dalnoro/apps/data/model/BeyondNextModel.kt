/*
 * Holds one record as Gson decodes it from JSON, where each @SerializedName key matches its Kotlin
 * property name exactly. Nothing is parsed here: the dates and every show or Yn flag stay raw
 * strings, so callers must do any date or yes-no conversion themselves.
 */
package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy cover every property, so two records differ if
 * any single string differs; ciIdx is the only numeric field.
 */
data class BeyondNextModel(
    @SerializedName("contentsTypeCd")
    val contentsTypeCd: String,
    @SerializedName("thumHeightImgUploadFileUrl")
    val thumHeightImgUploadFileUrl: String,
    @SerializedName("scheduleDisplayYn")
    val scheduleDisplayYn: String,
    @SerializedName("endDt")
    val endDt: String,
    @SerializedName("showListStreaminglabel")
    val showListStreaminglabel: String,
    @SerializedName("showSchedule")
    val showSchedule: String,
    @SerializedName("showCountdown")
    val showCountdown: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("listImgOriginName")
    val listImgOriginName: String,
    @SerializedName("listImgUploadFileUrl")
    val listImgUploadFileUrl: String,
    @SerializedName("thumWidthImgUploadFileUrl")
    val thumWidthImgUploadFileUrl: String,
    @SerializedName("showLivelabel")
    val showLivelabel: String,
    @SerializedName("ciIdx")
    val ciIdx: Int,
    @SerializedName("showPickup")
    val showPickup: String,
    @SerializedName("contentsCharacterCd")
    val contentsCharacterCd: String,
    @SerializedName("actorNm")
    val actorNm: String,
    @SerializedName("startDt")
    val startDt: String,
    @SerializedName("openDt")
    val openDt: String,
    @SerializedName("actorLogoImgUploadFileUrl")
    val actorLogoImgUploadFileUrl: String,
    @SerializedName("headerDate")
    val headerDate: String
)
