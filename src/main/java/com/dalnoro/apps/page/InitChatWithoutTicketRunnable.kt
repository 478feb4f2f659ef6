/*
 * Starts chat only if the activity has no ticket, checking hasTicket when the runnable runs rather
 * than when it is created.
 */
package com.dalnoro.apps.page

class InitChatWithoutTicketRunnable(val activity: ConcertDetailPageActivityByLogged) : Runnable {

    override fun run(){
        if (!activity.hasTicket) {
            activity.initChat()
        }
    }
}
