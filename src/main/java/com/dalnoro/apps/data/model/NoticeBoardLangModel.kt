/*
 * Pairs a language code with a notice board title.
 */
package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

data class NoticeBoardLangModel(
    @SerializedName("lang")
    val lang: String,
    @SerializedName("title")
    val title: String
)
