package com.dalnoro.apps.common

import android.os.Handler
import android.os.Looper

/**
 * Repeating timer whose ticks run on the main thread: the first after delay ms, then every
 * period ms, until stop(). Its owner stops it when its view goes and discards it when it is
 * replaced.
 */
class LifecycleAwareTimer(
    private val delay: Long,
    private val period: Long,
    private var callback: TimerCallback?
) {
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            onTick()
            // Re-posting after onTick counts the period from each tick's end, so ticks drift by
            // the callback's run time.
            handler.postDelayed(this, period)
        }
    }

    fun start() {
        // Removing first means two start() calls don't run two tick chains.
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, delay)
    }

    fun stop() {
        handler.removeCallbacks(tick)
    }

    fun onTick() {
        callback?.onTick()
    }

    /** Stops the timer for good; later start() calls tick nothing. */
    fun discardTimer() {
        stop()
        callback = null
    }
}
