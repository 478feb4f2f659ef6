/*
 * Each timer run posts EnableChatInputRunnable for the activity to its UI thread.
 */
package com.dalnoro.apps.page

import java.util.TimerTask

class EnableChatInputTask(val activity: ConcertDetailPageActivityByLogged) : TimerTask() {
    override fun run(){

        activity.runOnUiThread(EnableChatInputRunnable(activity))
    }
}
