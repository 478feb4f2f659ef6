/*
 * Declares the contents service's calls for concerts, tickets, home-page lists and notices as
 * Retrofit Call objects; none is sent until a caller executes or enqueues it. Every call except
 * the hall one passes a lang query, so the answer's texts come back in that language.
 */
package com.dalnoro.apps.data.api

import com.dalnoro.apps.data.model.BeyondNextModel
import com.dalnoro.apps.data.model.ContentsHallModel
import com.dalnoro.apps.data.model.ContentsModel
import com.dalnoro.apps.data.model.NoticeDetailModel
import com.dalnoro.apps.data.model.NoticeHomeListModel
import com.dalnoro.apps.data.model.NoticeModel
import com.dalnoro.apps.data.model.TicketModel
import com.dalnoro.apps.data.model.VodModel
import com.dalnoro.apps.network.BaseTargetUrl
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@BaseTargetUrl(url = "https://contents.concert-app.example/api/v1.0/")
interface ContentsApi {

    /**
     * ciIdx fills the path, so ciIdx 7 requests contents/7.
     */
    @GET("contents/{ciIdx}")
    fun getContentsDetail(
        @Path("ciIdx") ciIdx: Int,
        @Query("lang") lang: String
    ): Call<ContentsModel>

    /**
     * This is the only call here without a lang parameter.
     */
    @GET("contents/{ciIdx}/hall")
    fun getContentsHall(
        @Path("ciIdx") ciIdx: Int
    ): Call<ContentsHallModel>

    /**
     * All the signed-in user's tickets.
     */
    @GET("tickets")
    fun getMyContentsTicket(
        @Query("lang") lang: String
    ): Call<TicketModel>

    /**
     * Upcoming shows for the home page, soonest first.
     */
    @GET("contents/next")
    fun getBeyondNextList(
        @Query("lang") lang: String
    ): Call<List<BeyondNextModel>>

    /**
     * VOD library of one year.
     */
    @GET("contents/vod")
    fun getHomeVod(
        @Query("year") year: Int,
        @Query("lang") lang: String
    ): Call<VodModel>

    /**
     * Latest notices for the home page.
     */
    @GET("notices/home")
    fun getHomeNoticeList(
        @Query("lang") lang: String
    ): Call<NoticeHomeListModel>

    /**
     * One page of the open notices, major ones first.
     */
    @GET("notices")
    fun getNoticeList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("lang") lang: String
    ): Call<NoticeModel>

    /**
     * nbIdx fills the path the same way, so nbIdx 12 requests notices/12.
     */
    @GET("notices/{nbIdx}")
    fun getNoticeDetail(
        @Path("nbIdx") nbIdx: Int,
        @Query("lang") lang: String
    ): Call<NoticeDetailModel>
}
