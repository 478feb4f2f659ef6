/*
 * What LifecycleAwareTimer runs on the main thread at every tick.
 */
package com.dalnoro.apps.common

interface TimerCallback {
    fun onTick()
}
