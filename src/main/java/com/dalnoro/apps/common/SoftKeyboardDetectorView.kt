package com.dalnoro.apps.common

import android.app.Activity
import android.view.View

/**
 * A view added over the activity's content that tells when the soft keyboard shows or hides; the
 * detection is SoftKeyboardStateWatcher's, run on this view's window.
 */
class SoftKeyboardDetectorView(activity: Activity) : View(activity) {
    interface OnShowKeyboardListener {
        fun onShowSoftKeyboard()
    }

    interface OnHiddenKeyboardListener {
        fun onHiddenSoftKeyboard()
    }

    private var onShownKeyboard: OnShowKeyboardListener? = null
    private var onHiddenKeyboard: OnHiddenKeyboardListener? = null

    init {
        // Only one listener of each kind is kept. Setting another replaces it, and events before
        // any is set are dropped.
        SoftKeyboardStateWatcher(this).addSoftKeyboardStateListener(object : SoftKeyboardStateWatcher.SoftKeyboardStateListener {
            // The keyboard height is not passed on.
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                onShownKeyboard?.onShowSoftKeyboard()
            }

            override fun onSoftKeyboardClosed() {
                onHiddenKeyboard?.onHiddenSoftKeyboard()
            }
        })
    }

    fun setOnShownKeyboard(listener: OnShowKeyboardListener) {
        onShownKeyboard = listener
    }

    fun setOnHiddenKeyboard(listener: OnHiddenKeyboardListener) {
        onHiddenKeyboard = listener
    }
}
