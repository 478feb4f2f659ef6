/*
 * Bundles a user inquiry to be saved: type code, title, content, platform and device info.
 */
package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, including the uploaded file's origin name and URL.
 */
data class InquirySaveModel(
    @SerializedName("inquiryTypeCd")
    val inquiryTypeCd: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("deviceInfo")
    val deviceInfo: String?,
    @SerializedName("originName")
    val originName: String?,
    @SerializedName("uploadFileUrl")
    val uploadFileUrl: String?
)
