package com.dalnoro.apps.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalnoro.apps.data.api.AuthApi
import com.dalnoro.apps.data.model.AuthUserModel
import com.dalnoro.apps.data.repository.RepositoryUtil
import com.dalnoro.apps.data.viewmodel.event.Event
import com.dalnoro.apps.data.viewmodel.event.EventViewType
import com.dalnoro.apps.network.RetrofitBuilder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The signed-in user's account, as the menu shows it.
 */
@HiltViewModel
class AuthUserViewModel @Inject constructor() : ViewModel() {

    val viewEventView = MutableLiveData<Event<EventViewType>>()
    val authUserModel = MutableLiveData<AuthUserModel?>()

    /**
     * Asks the auth server for the account of uuid; callback gets it, or null when there is none.
     */
    fun getUserInfo(uuid: String, callback: (AuthUserModel?) -> Unit = {}) {
        // A new auth service is built on each call, with RetrofitBuilder's auth client rather than
        // the injected one.
        val api = RetrofitBuilder.createClientAuth(AuthApi::class.java).create(AuthApi::class.java)
        // A failure leaves authUserModel as it was. Only the callback hears of it, with null.
        RepositoryUtil.enqueue(api.getUserInfo(uuid), { callback(null) }) {
            // Set before the callback runs, so the callback and observers see the same account.
            authUserModel.value = it
            callback(it)
        }
    }
}
