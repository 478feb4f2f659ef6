package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * One page of the FAQ list (pages count from 1).
 */
data class FaqModel(
    @SerializedName("hasNext")
    val hasNext: Boolean,
    @SerializedName("pageNum")
    val pageNum: Int,
    @SerializedName("faqList")
    val faqList: ArrayList<FaqDetailModel>
)
