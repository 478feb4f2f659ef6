package com.dalnoro.apps.common.extension

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs loadNext whenever the list shows its end, also when a short list is first laid out: the
 * paged lists ask for their next page then.
 */
fun RecyclerView.onScrolledToEnd(loadNext: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // This fires on every scroll callback while at the end, so loadNext must tolerate
            // repeated calls.
            if (!recyclerView.canScrollVertically(1)) loadNext()
        }
    })
}
