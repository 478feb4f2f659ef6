package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * One question and its answer in the chosen language. A list's first row is a copy with fbIdx -1
 * (FaqPageAdapter), drawn as the list's header.
 */
data class FaqDetailModel(
    @SerializedName("fbIdx")
    var fbIdx: Int,
    @SerializedName("faqTypeCd")
    val faqTypeCd: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("regDt")
    val regDt: String
)
