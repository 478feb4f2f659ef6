package com.dalnoro.apps.data.store

import com.dalnoro.apps.data.model.ContentsModel

/**
 * App-wide store of the contents the concert pages showed, with a flag per contents telling that
 * its stored copy was set since the page last applied it.
 */
class SimpleBlcStore private constructor() {
    /**
     * Both maps are plain and unsynchronized, so use the store from one thread.
     */
    private val contentsMap = mutableMapOf<Int, ContentsModel>()
    private val editFlagMap = mutableMapOf<Int, Boolean>()

    fun getContentsModel(ciIdx: Int): ContentsModel? = contentsMap[ciIdx]

    fun setContentsModel(ciIdx: Int, model: ContentsModel) {
        // Setting a model always raises its flag. The page lowers it with setEditFlag(ciIdx,
        // false) once it has applied the copy.
        editFlagMap[ciIdx] = true
        contentsMap[ciIdx] = model
    }

    /**
     * null means nothing was ever set for this ciIdx.
     */
    fun getEditFlag(ciIdx: Int): Boolean? = editFlagMap[ciIdx]

    fun setEditFlag(ciIdx: Int, edit: Boolean) {
        editFlagMap[ciIdx] = edit
    }

    companion object {
        /**
         * Lets Java reach the one instance as a field or through getInstance().
         */
        @JvmField
        val instance = SimpleBlcStore()

        @JvmStatic
        fun getInstance(): SimpleBlcStore = instance
    }
}
