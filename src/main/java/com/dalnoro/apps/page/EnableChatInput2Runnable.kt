/*
 * When run, re-enables the activity's chatInput2 field.
 */
package com.dalnoro.apps.page

internal class EnableChatInput2Runnable(private val activity: ConcertDetailPageActivityByLogged) : Runnable {
    override fun run ()  {
        activity.binding.chatInput2.isEnabled = true
    }
}
