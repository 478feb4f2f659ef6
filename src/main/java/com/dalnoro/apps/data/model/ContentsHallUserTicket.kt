/*
 * Holds one JSON record of stream addresses for a ticket: URL strings for single HD, single 4K and
 * multi HD, plus singleYn, single4kYn and multiYn strings.
 */
package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * Single HD and 4K each have plain, DASH and HLS URLs; multi HD has one URL.
 */
data class ContentsHallUserTicket(
    @SerializedName("singleHdDashUrl")
    val singleHdDashUrl: String,
    @SerializedName("single4kYn")
    val single4kYn: String,
    @SerializedName("singleYn")
    val singleYn: String,
    @SerializedName("multiHdUrl")
    val multiHdUrl: String,
    @SerializedName("single4kUrl")
    val single4kUrl: String,
    @SerializedName("single4kDashUrl")
    val single4kDashUrl: String,
    @SerializedName("singleHdUrl")
    val singleHdUrl: String,
    @SerializedName("multiYn")
    val multiYn: String,
    @SerializedName("singleHdHlsUrl")
    val singleHdHlsUrl: String,
    @SerializedName("single4kHlsUrl")
    val single4kHlsUrl: String
)
