/*
 * Wraps ContentsApi with an in-memory cache of content details keyed by id, plus a per-id edit
 * flag. A network fetch stores the result and clears the flag, setContentsModel stores a local
 * model and sets the flag, and findContentsModel serves the cache first, falling back to the
 * network. Hall data is never cached and is adapted to a Resource callback.
 */
package com.dalnoro.apps.data.repository

import com.dalnoro.apps.data.api.ContentsApi
import com.dalnoro.apps.data.model.ContentsHallModel
import com.dalnoro.apps.data.model.ContentsModel
import com.dalnoro.apps.network.Resource

import javax.inject.Inject

class BlcContentsRepository @Inject constructor(
    private val service: ContentsApi) : ContentsRepository {
    private val contentsMap = mutableMapOf<Int, ContentsModel>()
    private val editFlagMap = mutableMapOf<Int, Boolean>()

    fun getContentsModel(id: Int,lang:String, fail: () -> Unit, success: (ContentsModel) -> Unit) {
        RepositoryUtil.enqueue(service.getContentsDetail(id,lang), fail) {
            contentsMap[id] = it
            editFlagMap[id] = false
            success(it)
        }
    }

    fun getContentsHallModel(id: Int, fail: () -> Unit, success: (ContentsHallModel) -> Unit) {
        RepositoryUtil.enqueue(service.getContentsHall(id), fail, success)
    }

    override fun getContentsHall(ciIdx: Int, callback: (Resource<ContentsHallModel>) -> Unit) {
        getContentsHallModel(ciIdx, { callback(Resource.error("backendError", null)) }) {
            callback(Resource.success(it))
        }
    }

    fun findContentsModel(id: Int,lang:String, success: (ContentsModel) -> Unit, fail: () -> Unit) {
        // A cached entry is returned whatever lang is passed, so a later call in another language
        // gets the model first stored for that id.
        contentsMap[id]?.let(success) ?: getContentsModel(id,lang, fail, success)
    }
    fun setContentsModel(id: Int, model: ContentsModel) {
        editFlagMap[id] = true
       contentsMap[id] = model
    }

    fun setEditFlag(id: Int, edit: Boolean) {
        editFlagMap[id] = edit
    }

    fun getEditFlag(id: Int) = editFlagMap[id]
}
