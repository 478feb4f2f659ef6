package com.dalnoro.apps.data.api

import com.dalnoro.apps.data.model.StickerModel
import com.dalnoro.apps.network.BaseTargetUrl
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * This service has its own host, so it gets its own Retrofit. RepositoryModule still gives it the
 * same client.
 */
@BaseTargetUrl(url = "https://sticker.concert-app.example/api/v1.0/")
interface StickerApi {

    /** Every sticker pack on offer. */
    @GET("stickers")
    fun getStickers(@Query("lang") lang: String): Call<StickerModel>

    /** The packs the signed-in user may use now: the free ones and the limited ones they hold. */
    @GET("stickers/my")
    fun getUserStickers(@Query("lang") lang: String): Call<StickerModel>
}
