package com.dalnoro.apps.common.extension

import android.content.Context
import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The file a picker handed back, as the attachFile part of an upload.
 */
fun Uri.toAttachFilePart(context: Context): MultipartBody.Part {
    val resolver = context.contentResolver
    // The whole file is read into memory, and a null stream throws. An unknown type sends the part
    // without Content-Type.
    val bytes = resolver.openInputStream(this)!!.use { it.readBytes() }
    return MultipartBody.Part.createFormData(
        "attachFile",
        lastPathSegment ?: "file",
        bytes.toRequestBody(resolver.getType(this)?.toMediaTypeOrNull())
    )
}
