/*
 * Fetches home banners by building a client with the plain createClient builder, calling BannerApi
 * with fixed query settings, and handing the prepared call to one shared RetrofitCallBack that
 * turns it into LiveData.
 */
package com.dalnoro.apps.data.repository

import androidx.lifecycle.LiveData

import com.dalnoro.apps.data.api.BannerApi
import com.dalnoro.apps.data.model.BannerModel
import com.dalnoro.apps.network.Resource
import com.dalnoro.apps.network.RetrofitBuilder
import com.dalnoro.apps.network.RetrofitCallBack

class BannerRepositoryImpl :BannerRepository {
    private val bannerModelCallBack = RetrofitCallBack<BannerModel>()

    override fun getHomeBanner(lang:String): LiveData<Resource<BannerModel>> {
        // A new client is built on every call; nothing is cached in this class.
        val retrofit = RetrofitBuilder.createClient(BannerApi::class.java)
        val response = retrofit
            .create(BannerApi::class.java)
            .getHomeBanner(lang = lang,
                paginating = false,
                bannerLocationCd = "main",
                sort = "IFNULL(SORT_NO, 9999) ASC, BI_IDX DESC",
                useYn = "Y",
                isApp = true,
                // only banners whose display period includes the current time
                filter = "\$(display_start_dt lte now() or display_start_dt eq null )$ " +
                        "and \$(display_end_dt gte now() or display_end_dt eq null )$")
        return bannerModelCallBack.makeCallBack(retrofit,response)
    }
}
