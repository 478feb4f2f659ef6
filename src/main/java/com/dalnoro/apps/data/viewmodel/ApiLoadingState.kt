package com.dalnoro.apps.data.viewmodel

/**
 * State of an API call a page waits for.
 */
enum class ApiLoadingState {
    /**
     * Set before the answer comes. Success or Fail ends it.
     */
    Loading,
    Success,
    Fail
}
