package com.dalnoro.apps.common

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import java.util.LinkedList

/**
 * Monitors the state of the software keyboard, i.e. opened / closed state
 */
class SoftKeyboardStateWatcher(private val activityRootView: View) : ViewTreeObserver.OnGlobalLayoutListener {

    // Callbacks
    private val listeners = LinkedList<SoftKeyboardStateListener>()

    // To track the initial opening of the soft keyboard
    private var isInitialActionDone = false

    /**
     * Is the software keyboard open
     */
    var isSoftKeyboardOpened = false
        private set

    /**
     * Software keyboard height in pixel
     */
    private var lastSoftKeyboardHeightInPx = 0

    /**
     * Get the last known software keyboard height in pixel
     *
     * @return Last known software keyboard height in pixel
     */
    fun getLastSoftKeyboardHeightInPx(): Int {
        return lastSoftKeyboardHeightInPx
    }

    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int)
        fun onSoftKeyboardClosed()
    }

    init {
        // The watcher registers itself in the constructor and never unregisters, so the caller
        // must remove it from the ViewTreeObserver.
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val r = Rect()

        activityRootView.getWindowVisibleDisplayFrame(r)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val totalHeight = activityRootView.rootView.height
            // On Q and later the top inset is also subtracted. For example, with a root of 2400, a
            // bottom of 1500 and a top of 80, the difference is 820.
            val heightDifference = totalHeight - r.bottom - r.top

            // The first layout only records a baseline and sends no callback, even if the keyboard
            // is already up.
            if (!isInitialActionDone) {
                // Ignore initial action
                isInitialActionDone = true
                lastSoftKeyboardHeightInPx = heightDifference
            } else {
                if (!isSoftKeyboardOpened && heightDifference > 150) { // if more than 150 pixels, its probably a keyboard...
                    isSoftKeyboardOpened = true
                    notifyOnSoftKeyboardOpened(heightDifference)
                } else if (isSoftKeyboardOpened && heightDifference > lastSoftKeyboardHeightInPx) {
                    isSoftKeyboardOpened = true
                    notifyOnSoftKeyboardOpened(heightDifference)
                } else if (isSoftKeyboardOpened && heightDifference < lastSoftKeyboardHeightInPx) {
                    isSoftKeyboardOpened = false
                    notifyOnSoftKeyboardClosed()
                }
            }
        } else {
            // Before Q, only the bottom edge is used and the threshold is 200 px instead of 150.
            val heightDiff = activityRootView.rootView.height - r.bottom

            if (!isInitialActionDone) {
                // Ignore initial action
                isInitialActionDone = true
                lastSoftKeyboardHeightInPx = heightDiff
            } else {
                if (!isSoftKeyboardOpened && heightDiff > 200) { // if more than 200 pixels, its probably a keyboard...
                    isSoftKeyboardOpened = true
                    notifyOnSoftKeyboardOpened(heightDiff)
                } else if (isSoftKeyboardOpened && heightDiff > lastSoftKeyboardHeightInPx) {
                    isSoftKeyboardOpened = true
                    notifyOnSoftKeyboardOpened(heightDiff)
                } else if (isSoftKeyboardOpened && heightDiff < lastSoftKeyboardHeightInPx) {
                    isSoftKeyboardOpened = false
                    notifyOnSoftKeyboardClosed()
                }
            }
        }
    }

    /**
     * Add a new listener for software keyboard
     *
     * @param listener The new listener
     */
    fun addSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
        // Duplicates are not filtered, so a listener added twice gets called twice.
        listeners.add(listener)
    }

    /**
     * Remove listener
     *
     * @param listener The listener to remove
     */
    fun removeSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
        listeners.remove(listener)
    }

    private fun notifyOnSoftKeyboardOpened(keyboardHeightInPx: Int) {
        // The height is stored before listeners run, so they read the new value from
        // getLastSoftKeyboardHeightInPx.
        lastSoftKeyboardHeightInPx = keyboardHeightInPx
        // Listeners must not add or remove listeners from inside a callback, because that changes
        // the LinkedList during iteration.
        for (listener in listeners) {
            listener.onSoftKeyboardOpened(keyboardHeightInPx)
        }
    }

    private fun notifyOnSoftKeyboardClosed() {
        for (listener in listeners) {
            listener.onSoftKeyboardClosed()
        }
    }
}
