/*
 * Implements the upload operations. Each call builds a fresh authenticated client and UploadApi
 * proxy, then hands the client and the request to a typed RetrofitCallBack. Inquiry uploads come
 * back as LiveData, and profile uploads and the host check report through the caller's callback.
 * Both attachment uploads share the single AttachFileModel helper.
 */
package com.dalnoro.apps.data.repository

import androidx.lifecycle.LiveData
import com.dalnoro.apps.data.api.UploadApi
import com.dalnoro.apps.data.model.AttachFileDetailModel
import com.dalnoro.apps.data.model.AttachFileModel
import com.dalnoro.apps.data.model.RequestBodyModel
import com.dalnoro.apps.network.Resource
import com.dalnoro.apps.network.RetrofitBuilder
import com.dalnoro.apps.network.RetrofitCallBack
import okhttp3.MultipartBody

class UploadRepositoryImpl : UploadRepository {

    private val attachFileModelCallBack = RetrofitCallBack<AttachFileModel>()
    private val attachFileDetailModelCallBack = RetrofitCallBack<AttachFileDetailModel>()
    private val checkHostCallBack = RetrofitCallBack<RequestBodyModel>()

    override fun postInquiryAttachFile(file: MultipartBody.Part): LiveData<Resource<AttachFileModel>> {
        // The client is created inside each call rather than kept in a field, so every request
        // uses whatever createClientAuth returns at that moment.
        val client     = RetrofitBuilder.createClientAuth(UploadApi::class.java)
        val uploadApi  = client.create(UploadApi::class.java)

        return attachFileModelCallBack.makeCallBack(client, uploadApi.postInquiryAttachFile(file))
    }

    override fun postProfileAttachFile(file: MultipartBody.Part, callback: ((Resource<AttachFileModel>) -> Unit)) {
        val client     = RetrofitBuilder.createClientAuth(UploadApi::class.java)
        val uploadApi  = client.create(UploadApi::class.java)

        attachFileModelCallBack.makeCallBackModel(client, uploadApi.postProfileAttachFile(file), callback)
    }

    override fun checkHost(callback: ((Resource<RequestBodyModel>) -> Unit)) {
        val client     = RetrofitBuilder.createClientAuth(UploadApi::class.java)
        val uploadApi  = client.create(UploadApi::class.java)

        // The host check has its own RequestBodyModel helper because its result type differs from
        // the attachment uploads.
        checkHostCallBack.makeCallBackModel(client, uploadApi.checkHost(), callback)
    }

}
