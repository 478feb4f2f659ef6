package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * One ticket: its concert, video type ("single", "4ksingle", "multi", "4kmulti") and payment type
 * ("P" purchased, "R" ticket code registered).
 */
data class UserTicketListModel(
    @SerializedName("ciIdx")
    val ciIdx: Int,
    @SerializedName("itemVideoTypeCd")
    val itemVideoTypeCd: String,
    @SerializedName("paymentType")
    val paymentType: String,
    @SerializedName("contents")
    val contents: TicketContentsModel
)
