package com.dalnoro.apps.data.viewmodel.event

/**
 * A value sent once through a LiveData: an observer that comes back (after a rotation) does not
 * get it again.
 */
class Event<out T>(private val content: T) {
    private var handled = false

    /**
     * Only the first call returns the content; later calls get null, and so does a null content.
     */
    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}
