package com.dalnoro.apps.page

/**
 * Delayed step that starts chat only for users without a ticket.
 */
class InitChatWithoutTicketRunnable : Runnable {

    val activity : ConcertDetailPageActivityByLogged

    constructor(activity : ConcertDetailPageActivityByLogged) {
        this.activity = activity
    }
    override fun run(){
        if (!this.activity.hasTicket) {
            this.activity.initChat()
        }
    }
}
