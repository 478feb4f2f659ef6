package com.dalnoro.apps.common

import android.content.Context

/**
 * The application context and whether the device is a tablet (smallest width of 600 dp or more),
 * set once by AppApplication.
 */
class ContextEnv private constructor() {

    /**
     * Reading this before init() throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
        private set

    @JvmField
    var isTablet: Boolean = false

    fun isTablet(): Boolean = isTablet

    fun init(context: Context) {
        // The application context is kept, not the passed one, so this singleton holds no
        // Activity.
        this.context = context.applicationContext
        isTablet = context.resources.configuration.smallestScreenWidthDp >= 600
    }

    companion object {
        @JvmField
        val instance = ContextEnv()

        @JvmStatic
        fun getInstance(): ContextEnv = instance
    }
}
