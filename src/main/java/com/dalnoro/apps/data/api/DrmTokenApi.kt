/*
 * Declares one Retrofit GET that fetches a license token for a content index, parsed into
 * RequestBodyModel.
 */
package com.dalnoro.apps.data.api

import com.dalnoro.apps.data.model.RequestBodyModel
import com.dalnoro.apps.network.BaseTargetUrl
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

@BaseTargetUrl(url = "https://bff.concert-app.example/app/contents/")
interface DrmTokenApi {

    @GET("licenseToken/{ciIdx}")
    fun getDrmToken(
        @Path("ciIdx") ciIdx: String
    ): Call<RequestBodyModel>
}
