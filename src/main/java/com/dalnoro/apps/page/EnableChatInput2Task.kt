/*
 * Each timer run posts EnableChatInput2Runnable for the activity to its UI thread.
 */
package com.dalnoro.apps.page

import java.util.TimerTask

class EnableChatInput2Task(val activity: ConcertDetailPageActivityByLogged) : TimerTask() {
    override fun run(){

        activity.runOnUiThread(EnableChatInput2Runnable(activity))
    }
}
