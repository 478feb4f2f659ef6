package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * One concert (contents) as the contents service describes it; dates are "yyyy-MM-dd HH:mm:ss".
 * The stream URLs are filled only in the hall answer.
 */
data class ContentsModel(
    @SerializedName("ciIdx")
    val ciIdx: Int,
    @SerializedName("contentsTypeCd")
    val contentsTypeCd: String,
    @SerializedName("contentsCharacterCd")
    val contentsCharacterCd: String,
    @SerializedName("startDt")
    val startDt: String,
    @SerializedName("endDt")
    val endDt: String,
    @SerializedName("scheduleDisplayYn")
    val scheduleDisplayYn: String,
    @SerializedName("freeContentsYn")
    val freeContentsYn: String,
    @SerializedName("goodsSalesStartDt")
    val goodsSalesStartDt: String,
    @SerializedName("goodsSalesEndDt")
    val goodsSalesEndDt: String,
    @SerializedName("supportLang")
    val supportLang: String,
    @SerializedName("qualityCd")
    val qualityCd: String,
    @SerializedName("thumWidthImgUploadFileUrl")
    val thumWidthImgUploadFileUrl: String,
    @SerializedName("thumHeightImgUploadFileUrl")
    val thumHeightImgUploadFileUrl: String,
    @SerializedName("actorLogoImgUploadFileUrl")
    val actorLogoImgUploadFileUrl: String,
    @SerializedName("contentsLangList")
    val contentsLangList: ArrayList<ContentsLangModel>,
    @SerializedName("contentsVideoList")
    val contentsVideoList: ArrayList<ContentsVideoModel>,
    @SerializedName("singleHdUrl")
    val singleHdUrl: String?,
    @SerializedName("singleHdDashUrl")
    val singleHdDashUrl: String?,
    @SerializedName("single4kUrl")
    val single4kUrl: String?,
    @SerializedName("single4kDashUrl")
    val single4kDashUrl: String?,
    @SerializedName("multiHdUrl")
    val multiHdUrl: String?,
    @SerializedName("multi4kUrl")
    val multi4kUrl: String?,
    @SerializedName("chatServerType")
    val chatServerType: String?,
    @SerializedName("headerDate")
    val headerDate: String
)
