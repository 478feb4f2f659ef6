/*
 * Gson decodes one JSON object into this, building the nested contentsInfo and userTicket objects
 * from their own keys; now and headerDate stay unparsed strings.
 */
package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

data class ContentsHallModel(
    @SerializedName("contentsInfo")
    val contentsInfo: ContentsModel,
    @SerializedName("headerDate")
    val headerDate: String,
    @SerializedName("licenseToken")
    val licenseToken: String,
    @SerializedName("now")
    val now: String,
    @SerializedName("heartCount")
    val heartCount: Int,
    @SerializedName("userTicket")
    val userTicket: ContentsHallUserTicket
) {
}
