package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * One page of the user's inquiries, newest first (pages count from 1).
 */
data class InquiryModel(
    @SerializedName("hasNext")
    val hasNext: Boolean,
    @SerializedName("pageNum")
    val pageNum: Int,
    @SerializedName("inquiryList")
    val inquiryList: ArrayList<InquiryDetailModel>
)
