package com.dalnoro.apps.page

/**
 * No-op callback for cases where nothing should happen.
 */
object ConcertDetailPageActivityByLoggedGetUserSticker1 : (() -> Unit) {
    override fun invoke(){
        //empty
    }
}
