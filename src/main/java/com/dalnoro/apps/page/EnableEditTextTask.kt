/*
 * Re-enables an EditText from a Timer thread by handing EnableEditTextRunnable to the activity's
 * UI thread, where views may be changed.
 */
package com.dalnoro.apps.page

import android.widget.EditText
import java.util.TimerTask

class EnableEditTextTask(private val activity : ConcertDetailPageActivityNoLogin, private val editText: EditText) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(EnableEditTextRunnable(editText))
    }


}
