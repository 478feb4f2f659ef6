/*
 * Holds the list of notice entries read from the JSON key noticeList.
 */
package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

data class NoticeHomeListModel(
    @SerializedName("noticeList")
    val noticeList: ArrayList<NoticeHomeModel>
)
