/*
 * When run, re-enables the activity's chatInput field.
 */
package com.dalnoro.apps.page

internal class EnableChatInputRunnable(private val activity: ConcertDetailPageActivityByLogged) : Runnable {
    override fun run ()  {
        activity.binding.chatInput.isEnabled = true
    }
}
