package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * A plain answer: whether the call succeeded and its data.
 */
data class RequestBodyModel(
    @SerializedName("isSuccess")
    val isSuccess: Boolean,
    @SerializedName("data")
    val data: String?
)
