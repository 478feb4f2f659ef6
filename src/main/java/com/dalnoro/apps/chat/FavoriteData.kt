package com.dalnoro.apps.chat

/**
 * A comment's new favourite count: {result, type:"favorite", index, fvCount}.
 */
data class FavoriteData(val index: Int, val fvCount: Int)
