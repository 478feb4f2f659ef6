/*
 * Reads and posts heart data through FavoriteApi, routing both calls through one shared
 * RetrofitCallBack that reports a Resource to the caller's callback.
 */
package com.dalnoro.apps.data.repository

import com.dalnoro.apps.data.api.FavoriteApi
import com.dalnoro.apps.data.model.FavoriteModel
import com.dalnoro.apps.network.Resource
import com.dalnoro.apps.network.RetrofitBuilder
import com.dalnoro.apps.network.RetrofitCallBack

import okhttp3.RequestBody

class FavoriteRepositoryImpl :FavoriteRepository{

    private val favoriteModelCallBack = RetrofitCallBack<FavoriteModel>()

    override fun getHeartCount(ciIdx: Int, callback: (Resource<FavoriteModel>) -> Unit) {
        val retrofit = RetrofitBuilder.createClient(FavoriteApi::class.java)

        val response = retrofit.create(FavoriteApi::class.java).getHeart(ciIdx)
        favoriteModelCallBack.makeCallBackModel(retrofit,response,callback)
    }

    override fun upRequestHeart(ciIdx: Int,heartCnt:RequestBody,
                                callback: (Resource<FavoriteModel>) -> Unit) {
        // Only the post uses createClientAuth; getHeartCount builds its client with createClient.
        val retrofit = RetrofitBuilder.createClientAuth(FavoriteApi::class.java)

        val response = retrofit.create(FavoriteApi::class.java).postHeart(ciIdx, heartCnt)
        favoriteModelCallBack.makeCallBackModel(retrofit,response,callback)
    }

}
