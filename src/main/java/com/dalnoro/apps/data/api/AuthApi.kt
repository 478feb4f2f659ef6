package com.dalnoro.apps.data.api

import com.dalnoro.apps.data.model.AuthModel
import com.dalnoro.apps.data.model.AuthUserModel
import com.dalnoro.apps.network.BaseTargetUrl
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

@BaseTargetUrl(url = "https://auth.concert-app.example/")
interface AuthApi {

    /**
     * Trades the refresh token for new tokens; grantType is "refresh_token".
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun getRefreshAccessToken(
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String?
    ): Call<AuthModel>

    /**
     * The user's account (needs the user's bearer token: RetrofitBuilder.createClientAuth).
     */
    @GET("users/{uuid}")
    fun getUserInfo(@Path("uuid") uuid: String): Call<AuthUserModel>
}
