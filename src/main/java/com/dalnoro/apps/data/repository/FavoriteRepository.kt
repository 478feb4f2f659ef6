/*
 * Declares reading a content item's heart count and posting a heart update as a request body, both
 * reported through Resource callbacks.
 */
package com.dalnoro.apps.data.repository

import com.dalnoro.apps.data.model.FavoriteModel
import com.dalnoro.apps.network.Resource

import okhttp3.RequestBody

interface FavoriteRepository {
    fun getHeartCount(ciIdx:Int,
                      callback: (Resource<FavoriteModel>) -> Unit)
    fun upRequestHeart(ciIdx:Int, heartCnt: RequestBody,
                       callback: (Resource<FavoriteModel>) -> Unit)
}
