/*
 * Declares Retrofit calls that read and post one content item's heart count, keyed by its index in
 * the path.
 */
package com.dalnoro.apps.data.api

import com.dalnoro.apps.data.model.FavoriteModel
import com.dalnoro.apps.network.BaseTargetUrl
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

@BaseTargetUrl(url = "https://favorite.concert-app.example/api/v1.0/favorite/")
interface FavoriteApi {

    @GET("{ciIdx}")
    fun getHeart(
        @Path("ciIdx") ciIdx: Int
    ): Call<FavoriteModel>

    /**
     * The body is sent as given, so the caller builds the RequestBody and its media type.
     */
    @POST("{ciIdx}")
    fun postHeart(
        @Path("ciIdx") ciIdx: Int,
        @Body heartCnt: RequestBody
    ): Call<FavoriteModel>
}
