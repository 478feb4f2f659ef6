/*
 * Declares the upload operations. The inquiry upload returns LiveData, while the profile upload
 * and the host check report their Resource through a callback.
 */
package com.dalnoro.apps.data.repository

import androidx.lifecycle.LiveData
import com.dalnoro.apps.data.model.AttachFileModel
import com.dalnoro.apps.data.model.RequestBodyModel
import com.dalnoro.apps.network.Resource
import okhttp3.MultipartBody

interface UploadRepository {

    fun postInquiryAttachFile(file: MultipartBody.Part): LiveData<Resource<AttachFileModel>>

    fun postProfileAttachFile(file: MultipartBody.Part, callback: ((Resource<AttachFileModel>) -> Unit))

    fun checkHost(callback: ((Resource<RequestBodyModel>) -> Unit))
}
