package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * One inquiry of the user; answerYn "Y" once it is answered.
 */
data class InquiryDetailModel(
    @SerializedName("ibIdx")
    val ibIdx: Int,
    @SerializedName("inquiryTypeCd")
    val inquiryTypeCd: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("originName")
    val originName: String?,
    @SerializedName("uploadFileUrl")
    val uploadFileUrl: String?,
    @SerializedName("answerYn")
    val answerYn: String,
    @SerializedName("answer")
    val answer: String?,
    @SerializedName("regDt")
    val regDt: String
)
