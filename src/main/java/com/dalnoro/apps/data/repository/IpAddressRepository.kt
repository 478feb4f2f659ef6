/*
 * Declares two ways to get the device IP: as observable LiveData, or delivered to a callback
 * through getDeviceIpOnBackground.
 */
package com.dalnoro.apps.data.repository

import androidx.lifecycle.LiveData

import com.dalnoro.apps.data.model.IpAddressModel
import com.dalnoro.apps.network.Resource

interface IpAddressRepository {
    fun getDeviceIp()
            : LiveData<Resource<IpAddressModel>>

    fun getDeviceIpOnBackground(
        callback: (Resource<IpAddressModel>) -> Unit,
    )
}
