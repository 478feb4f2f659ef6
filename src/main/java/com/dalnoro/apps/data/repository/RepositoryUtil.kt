package com.dalnoro.apps.data.repository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object RepositoryUtil {

    /**
     * Runs the call; success gets the body of a successful answer, fail gets anything else.
     */
    fun <T> enqueue(call: Call<T>, fail: () -> Unit, success: (T) -> Unit) {
        // On Android, Retrofit runs these callbacks on the main thread, so success and fail may
        // set LiveData values directly.
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                // A successful answer with no body counts as a failure, so success never gets
                // null.
                if (response.isSuccessful && body != null) success(body) else fail()
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Network errors and cancellation end here, and the Throwable is dropped.
                fail()
            }
        })
    }
}
