/*
 * A shared zero-argument callback that does nothing, for places that require one.
 */
package com.dalnoro.apps.page

object NoOpCallback : (() -> Unit) {
    override fun invoke(){
        //empty
    }
}
