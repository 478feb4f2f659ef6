package com.dalnoro.apps.data.repository

import com.dalnoro.apps.data.model.ContentsHallModel
import com.dalnoro.apps.network.Resource

/**
 * Contents calls of the concert pages.
 */
interface ContentsRepository {
    /**
     * The callback gets a Resource, so the caller sees the status as well as the hall.
     */
    fun getContentsHall(ciIdx: Int, callback: (Resource<ContentsHallModel>) -> Unit)
}
