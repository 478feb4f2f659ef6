/*
 * Declares the Retrofit request that fetches home banners, returning a Call that the caller must
 * enqueue or execute.
 */
package com.dalnoro.apps.data.api

import com.dalnoro.apps.data.model.BannerModel
import com.dalnoro.apps.network.BaseTargetUrl
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

@BaseTargetUrl(url = "https://banner.concert-app.example/api/v1.0/")
interface BannerApi {

    /**
     * Every filter argument goes out as a query parameter, and Boolean values are sent as "true"
     * or "false".
     */
    @GET("banners")
    fun getHomeBanner(
        @Query("lang") lang: String,
        @Query("paginating") paginating: Boolean,
        @Query("bannerLocationCd") bannerLocationCd: String,
        @Query("sort") sort: String,
        @Query("useYn") useYn: String,
        @Query("isApp") isApp: Boolean,
        @Query("filter") filter: String
    ): Call<BannerModel>
}
