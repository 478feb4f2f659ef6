package com.dalnoro.apps.data.viewmodel.event

import androidx.lifecycle.Observer

/**
 * Observes a LiveData of events and hands each one on once.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        // A null result means the event was already taken, so the callback is skipped.
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
