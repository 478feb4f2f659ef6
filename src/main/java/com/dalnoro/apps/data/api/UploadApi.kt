/*
 * Declares Retrofit calls for a host check and for multipart uploads of profile and inquiry
 * attachments, each upload taking one prepared MultipartBody.Part and returning AttachFileModel.
 */
package com.dalnoro.apps.data.api

import com.dalnoro.apps.data.model.AttachFileModel
import com.dalnoro.apps.data.model.RequestBodyModel
import com.dalnoro.apps.network.BaseTargetUrl
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

@BaseTargetUrl(url = "https://upload.concert-app.example/api/v1.0/")
interface UploadApi {

    /**
     * 임시 도메인 서버 체크
     */
    @GET("host")
    fun checkHost(): Call<RequestBodyModel>

    /**
     * 프로필 첨부 파일 본파일 업로드 API
     */
    @Multipart
    @POST("file/profile")
    fun postProfileAttachFile(
        @Part file: MultipartBody.Part
    ): Call<AttachFileModel>

    /**
     * 1:1 문의 첨부 파일 본파일 업로드 API
     */
    @Multipart
    @POST("file/inquiry")
    fun postInquiryAttachFile(
        @Part file: MultipartBody.Part
    ): Call<AttachFileModel>
}
