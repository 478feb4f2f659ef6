/*
 * Describes one notice from JSON: its index, type code, majorYn flag, open and update times, and
 * its per-language entries.
 */
package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * Dates stay raw strings that nothing here parses.
 */
data class NoticeHomeModel(
    @SerializedName("nbIdx")
    val nbIdx: Int,
    @SerializedName("noticeTypeCd")
    val noticeTypeCd: String,
    @SerializedName("majorYn")
    val majorYn: String,
    @SerializedName("openDt")
    val openDt: String,
    @SerializedName("updDt")
    val updDt: String,
    @SerializedName("noticeBoardLangList")
    val noticeBoardLangList: ArrayList<NoticeBoardLangModel>
)
