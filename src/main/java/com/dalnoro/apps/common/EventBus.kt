/*
 * Passes event names to all current collectors of events; an event sent while nothing collects is
 * lost, since nothing is replayed.
 */
package com.dalnoro.apps.common

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide events between pages (GlobalEventBus names them).
 */
class EventBus {
    private val _events = MutableSharedFlow<String>(extraBufferCapacity = 16)
    val events: SharedFlow<String> = _events.asSharedFlow()

    fun emitEvent(event: String) {
        // If a slow collector already has 16 unread events, tryEmit returns false and this event
        // is dropped instead of waiting.
        _events.tryEmit(event)
    }
}
