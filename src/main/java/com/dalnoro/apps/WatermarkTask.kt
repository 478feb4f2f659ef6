package com.dalnoro.apps

import java.util.TimerTask

/**
 * Shows the player's watermark each time its timer fires.
 */
class WatermarkTask(private val activity: PlayerActivity) : TimerTask() {
    override fun run() {
        // TimerTask.run executes on the Timer's own thread, not the UI thread.
        activity.showWatermark()
    }
}
