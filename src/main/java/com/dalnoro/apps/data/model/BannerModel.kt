/*
 * Gson maps one page of banner results onto this class, binding each property to the JSON key
 * named in @SerializedName.
 */
package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a key missing from the JSON can leave a non-null property
 * null.
 */
data class BannerModel(
    @SerializedName("numberOfElements") val numberOfElements: Int,
    @SerializedName("bannerList") val bannerList: ArrayList<BannerDetailModel>,
    @SerializedName("hasPrevious") val hasPrevious: Boolean,
    @SerializedName("hasNext") val hasNext: Boolean,
    @SerializedName("lang") val lang: String,
    @SerializedName("pageNum") val pageNum: Int,
    @SerializedName("totalElements") val totalElements: Int,
    @SerializedName("headerDate") val headerDate: String
)
