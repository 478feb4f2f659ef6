/*
 * Handles the server's reply to a submitted email verification code and updates the first sign-in
 * screen on the UI thread. A successful status marks the email valid on the activity, keeps the
 * code and locks the code field; any other status shows a mismatch error instead.
 */
package com.dalnoro.apps

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class SignInStep1CertificationCallback(
    private val anchorView: View,
    private val signInActivity: SignInStep1Activity,
    private val code: String,
    private val codeInput: EditText,
    private val emailInputError: TextView,
    private val emailInputSuccess: TextView
) : Callback {
    override fun onResponse(call: Call, response: Response) {
        // The view must belong to an Activity, because the callback needs one to post its view
        // changes to the UI thread.
        val activity = anchorView.context as Activity

        if(response.isSuccessful) {
            activity.runOnUiThread {
                signInActivity.emailIsValid = true
                signInActivity.certificationCode = code
                // Disabling the field keeps the accepted code from being edited after it has been
                // stored on the activity.
                codeInput.isEnabled = false
                emailInputError.visibility = View.GONE
                emailInputSuccess.text = signInActivity.getString(R.string.message_user_msg_email_use_possible)
            }
        } else {
            activity.runOnUiThread {
                emailInputError.text = signInActivity.getString(R.string.message_user_msg_email_not_equal)
                emailInputError.visibility = View.VISIBLE
            }
        }

        try {
            response.close()
        } catch (e: Throwable) {
            // closing failures are ignored
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // do nothing
    }
}
