package com.dalnoro.apps.data.model

import com.dalnoro.apps.R
import com.dalnoro.apps.common.ContextEnv
import com.google.gson.annotations.SerializedName

/**
 * One sticker of a pack: the image shown in the picker and the one shown in the chat (may be a gif),
 * as paths below the file server.
 */
data class StickerMetaModel(
    @SerializedName("displayUploadFileUrl")
    val displayUploadFileUrl: String,
    @SerializedName("chatUploadFileUrl")
    val chatUploadFileUrl: String
) {
    fun disUrl(): String = fileUrl(displayUploadFileUrl)

    fun chatUrl(): String = fileUrl(chatUploadFileUrl)

    /**
     * Joins the base and the path with one "/": ".../files" and "a/b.png" give
     * ".../files/a/b.png". ContextEnv's context must be set before this runs.
     */
    private fun fileUrl(path: String) = ContextEnv.instance.context.getString(R.string.fileBaseURL) + "/" + path
}
