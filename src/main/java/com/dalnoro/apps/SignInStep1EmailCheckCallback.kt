/*
 * Handles the reply to a request that sends a verification code to an email address. The body is
 * parsed as JSON, and only the presence of an "expire_datetime" key decides the outcome. With it,
 * the expiry is stored on the activity and a sent message is shown. Without it, the address is
 * reported as already in use, whatever the HTTP status.
 */
package com.dalnoro.apps

import android.app.Activity
import android.view.View
import android.widget.TextView
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class SignInStep1EmailCheckCallback(
    private val anchorView: View,
    private val signInActivity: SignInStep1Activity,
    private val emailInputSuccess: TextView,
    private val emailInputError: TextView
) : Callback {
    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val activity = anchorView.context as Activity
        // string() consumes the whole body, so it has to run before response.close() below.
        val jsonObject = JSONObject(response.body!!.string())

        if (jsonObject.has("expire_datetime")) {
            signInActivity.expireDatetime = jsonObject.getString("expire_datetime")

            activity.runOnUiThread {
                // show success message
                emailInputSuccess.text = signInActivity.getString(R.string.message_user_msg_email_auth_send)
                emailInputSuccess.visibility = View.VISIBLE
            }
        } else {
            activity.runOnUiThread {
                emailInputError.text = signInActivity.getString(R.string.message_user_msg_email_use_already)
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
