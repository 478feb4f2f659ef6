/*
 * Fetches the device's public IP, and the absolute URL makes Retrofit bypass any base URL.
 */
package com.dalnoro.apps.data.api

import com.dalnoro.apps.data.model.IpAddressModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface IpAddressApi {
    @GET("https://api.ipify.org/")
    fun getDeviceIp(
        @Query("format") format: String
    ): Call<IpAddressModel>
}
