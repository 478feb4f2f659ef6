/*
 * Shows a modal progress dialog, without a title bar, using the dialog_progress layout.
 */
package com.dalnoro.apps.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import com.dalnoro.apps.R

class ProgressDialog(context: Context?): Dialog(context!!) {
    init {
        // Must come before setContentView, because Android rejects window feature requests after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Back presses do not close it, so the caller must dismiss it in code.
        setCancelable(false)
        setContentView(R.layout.dialog_progress)
    }
}
