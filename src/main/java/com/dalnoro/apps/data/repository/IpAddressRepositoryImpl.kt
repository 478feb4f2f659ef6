/*
 * Fetches the device IP through a Retrofit API, either as observable LiveData or through a
 * callback. One client and one API proxy are built when the repository is constructed, and both
 * methods reuse them. Both methods also share one RetrofitCallBack and send the same "json"
 * argument.
 */
package com.dalnoro.apps.data.repository

import androidx.lifecycle.LiveData
import com.dalnoro.apps.data.api.IpAddressApi
import com.dalnoro.apps.data.model.IpAddressModel
import com.dalnoro.apps.network.Resource
import com.dalnoro.apps.network.RetrofitBuilder
import com.dalnoro.apps.network.RetrofitCallBack

class IpAddressRepositoryImpl : IpAddressRepository {

    private val retrofitCallBack = RetrofitCallBack<IpAddressModel>()

    private val client = RetrofitBuilder.createClient(IpAddressApi::class.java)

    /**
     * The proxy comes from the same client that is passed to the callback helper with each call.
     */
    private val ipAddressApi = client.create(IpAddressApi::class.java)

    override fun getDeviceIp(): LiveData<Resource<IpAddressModel>> {
        return retrofitCallBack.makeCallBack(client, ipAddressApi.getDeviceIp("json"))
    }

    override fun getDeviceIpOnBackground(callback: ((Resource<IpAddressModel>) -> Unit)) {
        retrofitCallBack.makeCallBackModel(client, ipAddressApi.getDeviceIp("json"), callback)
    }
}
