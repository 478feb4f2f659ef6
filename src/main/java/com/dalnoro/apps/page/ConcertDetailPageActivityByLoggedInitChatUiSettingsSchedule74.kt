package com.dalnoro.apps.page

import java.util.TimerTask

/**
 * Timer callback for the second input; posts to the UI thread because views cannot be touched from
 * the timer thread.
 */
class ConcertDetailPageActivityByLoggedInitChatUiSettingsSchedule74(val activity: ConcertDetailPageActivityByLogged) : TimerTask() {
    override fun run(){

        activity.runOnUiThread(ConcertDetailPageActivityByLoggedInitChatUiSettings91(activity))
    }
}
