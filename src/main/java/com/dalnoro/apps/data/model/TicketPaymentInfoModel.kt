/*
 * Carries one ticket payment record as received in JSON, tying payment identifiers and amounts to
 * payer details, platform and timestamps.
 */
package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is read from the key named in its SerializedName, so a Kotlin rename keeps the
 * same JSON key; Gson can leave a non-null property null when the key is missing. Amount and tax
 * are Float values, and dates, status and codes stay unparsed strings.
 */
data class TicketPaymentInfoModel(
    @SerializedName("paymentUuid")
    val paymentUuid: String,
    @SerializedName("paymentType")
    val paymentType: String,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("sourceCiIdx")
    val sourceCiIdx: Int,
    @SerializedName("giIdx")
    val giIdx: Int,
    @SerializedName("payMethod")
    val payMethod: String,
    @SerializedName("pgTypeCd")
    val pgTypeCd: String,
    @SerializedName("amount")
    val amount: Float,
    @SerializedName("tax")
    val tax: Float,
    @SerializedName("status")
    val status: String,
    @SerializedName("payDt")
    val payDt: String,
    @SerializedName("payDay")
    val payDay: String,
    @SerializedName("sexCode")
    val sexCode: String,
    @SerializedName("birthday")
    val birthday: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("regDt")
    val regDt: String,
    @SerializedName("updDt")
    val updDt: String
)
