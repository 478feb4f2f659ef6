/*
 * Declares Retrofit calls for the FAQ and one-to-one inquiry features: paged list reads,
 * single-item reads by index, and submitting an inquiry. Each call carries a lang query parameter,
 * and list calls also pass paginating, size and page. Detail calls put the numeric index in the
 * path. Submitting sends an InquirySaveModel as the body and is parsed into the same InquiryModel
 * type as the list call.
 */
package com.dalnoro.apps.data.api

import com.dalnoro.apps.data.model.FaqDetailModel
import com.dalnoro.apps.data.model.FaqModel
import com.dalnoro.apps.data.model.InquiryDetailModel
import com.dalnoro.apps.data.model.InquiryModel
import com.dalnoro.apps.data.model.InquirySaveModel
import com.dalnoro.apps.network.BaseTargetUrl
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@BaseTargetUrl(url = "https://inquiry.concert-app.example/api/v1.0/")
interface InquiryApi {

    /**
     * 자주묻는 질문 리스트 조회 API
     */
    @GET("faq")
    fun getFaqList(
        @Query("paginating") paginating: Boolean,
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("lang") lang: String
    ): Call<FaqModel>

    /**
     * 자주묻는 질문 상세 조회 API
     */
    @GET("faq/{fbIdx}")
    fun getFaqDetail(
        @Path("fbIdx") fbIdx: Int,
        @Query("lang") lang: String
    ): Call<FaqDetailModel>

    /**
     * 1:1 문의 리스트 조회 API
     */
    @GET("inquiry")
    fun getInquiryList(
        @Query("paginating") paginating: Boolean,
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("lang") lang: String,
    ): Call<InquiryModel>

    /**
     * 1:1 문의 상세 조회 API
     */
    @GET("inquiry/{ibIdx}")
    fun getInquiryDetail(
        @Path("ibIdx") ibIdx: Int,
        @Query("lang") lang: String,
    ): Call<InquiryDetailModel>

    /**
     * 1:1 문의 접수 API
     */
    @POST("inquiry")
    fun postInquiry(
        @Body data: InquirySaveModel,
        @Query("lang") lang: String,
    ): Call<InquiryModel>
}
