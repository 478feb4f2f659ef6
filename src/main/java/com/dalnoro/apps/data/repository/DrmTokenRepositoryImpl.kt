/*
 * Fetches the token for a content index through the createClientAuth builder in two styles. The
 * Resource variant hands the call to a shared RetrofitCallBack. The fail/success variant enqueues
 * the call itself and maps each outcome straight to one of its two callbacks.
 */
package com.dalnoro.apps.data.repository

import com.dalnoro.apps.data.api.DrmTokenApi
import com.dalnoro.apps.data.model.RequestBodyModel
import com.dalnoro.apps.network.Resource
import com.dalnoro.apps.network.RetrofitBuilder
import com.dalnoro.apps.network.RetrofitCallBack

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DrmTokenRepositoryImpl :DrmTokenRepository{

    private val drmTokenCallBack = RetrofitCallBack<RequestBodyModel>()

    override fun getDrmToken(
        ciIdx: String,
        callback: (Resource<RequestBodyModel>) -> Unit,
    ) {
        val retrofit = RetrofitBuilder.createClientAuth(DrmTokenApi::class.java)

        val response = retrofit.create(DrmTokenApi::class.java).getDrmToken(ciIdx)
        drmTokenCallBack.makeCallBackModel(retrofit,response,callback)
    }

    override fun getDrmToken(
        ciIdx: String,
        fail: () -> Unit,
        success: (RequestBodyModel) -> Unit,
    ) {
        val response = RetrofitBuilder.createClientAuth(DrmTokenApi::class.java)
            .create(DrmTokenApi::class.java)
            .getDrmToken(ciIdx = ciIdx)

        response.enqueue(object : Callback<RequestBodyModel> {
            override fun onResponse(
                call: Call<RequestBodyModel>,
                response: Response<RequestBodyModel>,
            ) {
                val body: RequestBodyModel? = response.body()
                // A non-2xx code fails, and so does a 2xx response with a null body, so success
                // only ever receives a non-null body.
                if (response.isSuccessful && body != null) {
                    success(body)
                } else {
                    fail()
                }
            }

            // Network errors and response conversion errors arrive here. The Throwable is dropped,
            // so callers cannot tell why the request failed.
            override fun onFailure(call: Call<RequestBodyModel>, t: Throwable) {
                fail()
            }
        })
    }


}
