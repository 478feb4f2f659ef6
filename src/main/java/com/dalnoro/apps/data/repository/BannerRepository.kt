/*
 * Declares the banner fetch contract: a language code in, observable Resource-wrapped BannerModel
 * out.
 */
package com.dalnoro.apps.data.repository

import androidx.lifecycle.LiveData

import com.dalnoro.apps.data.model.BannerModel
import com.dalnoro.apps.network.Resource

interface BannerRepository {
    fun getHomeBanner(lang:String)
            : LiveData<Resource<BannerModel>>
}
