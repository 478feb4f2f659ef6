/*
 * Handles the server's reply to a request that sends a sign-in code to an email address, as an
 * OkHttp Callback given the step-1 activity and the views it updates. onResponse parses the body
 * off the UI thread, then posts one UI block that either records the sent state and reveals code
 * entry, or shows an address-in-use error. The activity's emailIsSended, emailPassed and
 * expireDatetime fields are the state it writes.
 */
package com.dalnoro.apps

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class SignInStep1EmailSendCallback internal constructor(
    private val view: View,
    private val signInActivity: SignInStep1Activity,
    private val emailStr: String,
    private val emailInputButton: Button,
    private val emailResendButton: Button,
    private val emailInputError: TextView,
    private val codeInputView: ConstraintLayout,
    private val codeInput: EditText,
    private val emailInputSuccess: TextView
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
    }

    /**
     * A reply with expire_datetime means the code was sent; any other reply, a body that is not
     * JSON included, is treated as the address already being in use.
     */
    override fun onResponse(call: Call, response: Response) {
        // The cast throws ClassCastException unless the view's context is an Activity; that
        // activity is used only to reach the UI thread.
        val activity = view.context as Activity
        val body = response.body!!.string()
        val json = try { JSONObject(body) } catch (e: JSONException) { JSONObject() }
        if (json.has("expire_datetime")) {
            // State is written on the UI thread, with the UI update.
            activity.runOnUiThread {
                signInActivity.emailIsSended = true
                signInActivity.emailPassed = emailStr
                signInActivity.expireDatetime = json.getString("expire_datetime")
                emailInputButton.visibility = View.GONE
                emailResendButton.visibility = View.VISIBLE
                emailInputError.visibility = View.GONE
                codeInputView.visibility = View.VISIBLE
                codeInput.setEnabled(true)
                // The code field is cleared and enabled, so a resend starts from an empty code.
                codeInput.setText("")
                emailInputSuccess.setText(signInActivity.getString(R.string.message_user_msg_email_auth_send))
                emailInputSuccess.visibility = View.VISIBLE
            }
        } else {
            activity.runOnUiThread {
                // Clearing emailPassed drops any earlier accepted address, while emailIsSended and
                // the success text are left as they were.
                signInActivity.emailPassed = null
                emailInputError.setText(signInActivity.getString(R.string.message_user_msg_email_use_already))
                emailInputError.visibility = View.VISIBLE
            }
        }
        try {
            response.close()
        } catch (e: Throwable) {
        }
    }
}
