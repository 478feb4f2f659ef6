/*
 * Carries one language's text for a content item: title, actor name, synopsis, caution, concept,
 * extra info and playlist.
 */
package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each field maps to the JSON key of the same name. Only concept is declared nullable. The lang
 * value tells which language a record belongs to.
 */
data class ContentsLangModel(
    @SerializedName("regDt")
    val regDt: String,
    @SerializedName("regNm")
    val regNm: String,
    @SerializedName("updDt")
    val updDt: String,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("actorNm")
    val actorNm: String,
    @SerializedName("actorFanclubUrl")
    val actorFanclubUrl: String,
    @SerializedName("synopsis")
    val synopsis: String,
    @SerializedName("caution")
    val caution: String,
    @SerializedName("concept")
    val concept: String?,
    @SerializedName("etcInfo")
    val etcInfo: String,
    @SerializedName("chatChannelUrl")
    val chatChannelUrl: String,
    @SerializedName("playList")
    val playList: String
)
