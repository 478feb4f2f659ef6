/*
 * Turns an enqueued Retrofit call into a Resource: makeCallBack wraps makeCallBackModel, seeding a
 * LiveData with LOADING and posting the final SUCCESS or ERROR to it. The retrofit argument is
 * read only when the call fails, to name the base URL in the error detail.
 */
package com.dalnoro.apps.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Runs a Retrofit call and hands its outcome on as a Resource, either through a LiveData or a
 * callback.
 */
class RetrofitCallBack<T> {

    fun makeCallBack(retrofit: Retrofit, call: Call<T>): LiveData<Resource<T>> {
        // Observers see LOADING first, until the answer is posted.
        val result = MutableLiveData<Resource<T>>(Resource.loading())
        makeCallBackModel(retrofit, call) { result.postValue(it) }
        return result
    }

    fun makeCallBackModel(retrofit: Retrofit, call: Call<T>, callback: (Resource<T>) -> Unit) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    callback(Resource.success(response.body()))
                } else {
                    // The detail joins the HTTP code and the error body text, giving "404 null"
                    // when there is no error body.
                    callback(Resource.error("backendError", "${response.code()} ${response.errorBody()?.string()}"))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback(Resource.error("unknownError", "${retrofit.baseUrl()}: ${t.message}"))
            }
        })
    }
}
