package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * One page of the notice list (pages count from 1).
 */
data class NoticeModel(
    @SerializedName("hasNext")
    val hasNext: Boolean,
    @SerializedName("pageNum")
    val pageNum: Int,
    @SerializedName("noticeList")
    val noticeList: ArrayList<NoticeDetailModel>
)
