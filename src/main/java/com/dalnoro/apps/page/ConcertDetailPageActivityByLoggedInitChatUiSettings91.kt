package com.dalnoro.apps.page

/**
 * Re-enables the second chat input; must run on the UI thread.
 */
internal class ConcertDetailPageActivityByLoggedInitChatUiSettings91(private val activity: ConcertDetailPageActivityByLogged) : Runnable {
    override fun run ()  {
        activity.binding.chatInput2.isEnabled = true
    }
}
