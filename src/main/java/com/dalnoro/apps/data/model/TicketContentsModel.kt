/*
 * Holds one content entry decoded from JSON by Gson. Each @SerializedName gives the JSON key that
 * fills its property, and here every key matches its property name. Renaming a Kotlin property
 * therefore leaves the mapping intact, but editing an annotation string changes which key is read.
 * No logic lives here: dates, display switches and codes arrive as raw strings and stay that way,
 * so parsing and comparison are left to callers.
 */
package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equality, hashCode, toString and copy cover every constructor property, so
 * two entries are equal only if all fields match, ciIdx included. openDt is the only property
 * declared nullable, and ciIdx is the only Int. Every other field is a String, so a reader must
 * convert any value that looks numeric, like a date or like a flag.
 */
data class TicketContentsModel(

    @SerializedName("thumHeightImgUploadFileUrl")
    val thumHeightImgUploadFileUrl: String,

    @SerializedName("scheduleDisplayYn")
    val scheduleDisplayYn: String,

    @SerializedName("freeContentsYn")
    val freeContentsYn: String,

    @SerializedName("showVideoTypeAndChat")
    val showVideoTypeAndChat: String,

    @SerializedName("endDt")
    val endDt: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("showHallEndText")
    val showHallEndText: String,

    @SerializedName("newDisplayYn")
    val newDisplayYn: String,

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

    @SerializedName("contentsCharacterCd")
    val contentsCharacterCd: String,

    @SerializedName("actorNm")
    val actorNm: String,

    @SerializedName("actorLogoImgUploadFileUrl")
    val actorLogoImgUploadFileUrl: String,

    @SerializedName("showHallStreaminglabel")
    val showHallStreaminglabel: String,

    @SerializedName("showBuyTicketBtn")
    val showBuyTicketBtn: String,

    @SerializedName("contentsTypeCd")
    val contentsTypeCd: String,

    @SerializedName("showDetailStreaminglabel")
    val showDetailStreaminglabel: String,

    @SerializedName("showContentsViewBtn")
    val showContentsViewBtn: String,

    @SerializedName("qualityCd")
    val qualityCd: String,

    @SerializedName("showListStreaminglabel")
    val showListStreaminglabel: String,

    @SerializedName("showStartText")
    val showStartText: String,

    @SerializedName("showSchedule")
    val showSchedule: String,

    @SerializedName("showCountdown")
    val showCountdown: String,

    @SerializedName("exclusiveDisplayYn")
    val exclusiveDisplayYn: String,

    @SerializedName("showDetailCountdown")
    val showDetailCountdown: String,

    @SerializedName("thumPosterImgUploadFileUrl")
    val thumPosterImgUploadFileUrl: String,

    @SerializedName("showPickup")
    val showPickup: String,

    @SerializedName("startDt")
    val startDt: String,

    @SerializedName("openDt")
    val openDt: String?,

    @SerializedName("supportLang")
    val supportLang: String,

    @SerializedName("showCertifyTicketBtn")
    val showCertifyTicketBtn: String,

    @SerializedName("showEndText")
    val showEndText: String,

    @SerializedName("showDataGuide")
    val showDataGuide: String,

    @SerializedName("contentsStatus")
    val contentsStatus: String
)
