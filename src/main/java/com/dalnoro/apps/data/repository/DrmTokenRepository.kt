/*
 * Declares two ways to fetch the token for a ciIdx: one Resource-based callback, or separate fail
 * and success callbacks.
 */
package com.dalnoro.apps.data.repository

import com.dalnoro.apps.data.model.RequestBodyModel
import com.dalnoro.apps.network.Resource

interface DrmTokenRepository {
    fun getDrmToken(ciIdx:String,
                    callback: (Resource<RequestBodyModel>) -> Unit)

    fun getDrmToken(ciIdx: String,
                    fail: () -> Unit,
                    success: (RequestBodyModel) -> Unit)
}
