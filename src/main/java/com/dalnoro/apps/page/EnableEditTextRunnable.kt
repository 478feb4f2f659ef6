/*
 * Re-enables the wrapped EditText when run, as a task posted to the UI thread.
 */
package com.dalnoro.apps.page

import android.widget.EditText

internal class EnableEditTextRunnable(private val editText: EditText) : Runnable{
    override fun run() {
        editText.isEnabled = true
    }
}
