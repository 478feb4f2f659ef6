package com.dalnoro.apps.common

/**
 * Names of the events sent through EventBus.
 */
object GlobalEventBus {
    /** A concert detail page was closed. */
    const val DESTROY_CONCERT = "DESTROY_CONCERT"

    /** The user chose another language. */
    const val EVENT_LANG = "EVENT_LANG"
}
