/*
 * Handles the server's reply to a nickname availability check for the step-1 sign-in screen, as an
 * OkHttp Callback. onResponse parses the body, picks one of three outcomes by the duplicated key,
 * and posts the matching changes to the UI thread, where nicknameIsValid and nicknamePassed on the
 * activity are written.
 */
package com.dalnoro.apps

import android.app.Activity
import android.view.View
import android.widget.TextView

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class SignInStep1NicknameCallback internal constructor(
    private val view: View,
    private val signInActivity: SignInStep1Activity,
    private val nicknameInputError: TextView,
    private val nicknameInputSuccess: TextView,
    private val nickname: String
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
    }

    override fun onResponse(call: Call, response: Response) {
        // Throws ClassCastException unless the view was created with an Activity context.
        val activity = view.context as Activity
        // The body can be read only once; a non-JSON body (an error page) counts as a reply with no
        // "duplicated" flag.
        val body = response.body!!.string()
        val json = try { JSONObject(body) } catch (e: JSONException) { JSONObject() }
        if (json.has("duplicated")) {
            // getBoolean also accepts the strings "true" and "false" and throws JSONException for
            // any other value. For example, {"duplicated":false} marks the nickname valid and
            // stores it, and {"duplicated":true} shows the in-use error.
            if (json.getBoolean("duplicated")) {
                // OkHttp calls onResponse on a background thread, so view and field changes are
                // posted to the UI thread.
                activity.runOnUiThread {
                    signInActivity.nicknameIsValid = false
                    nicknameInputError.setText(signInActivity.getString(R.string.message_user_msg_nickname_use_already))
                    nicknameInputError.visibility = View.VISIBLE
                    nicknameInputSuccess.visibility = View.GONE
                }
            } else {
                activity.runOnUiThread {
                    signInActivity.nicknameIsValid = true
                    signInActivity.nicknamePassed = nickname
                    nicknameInputError.visibility = View.GONE
                    nicknameInputSuccess.visibility = View.VISIBLE
                }
            }
        } else {
            // No "duplicated" flag in the reply: the nickname is rejected
            activity.runOnUiThread {
                // nicknamePassed is left unchanged in both rejecting branches, so nicknameIsValid
                // is what carries the latest result.
                signInActivity.nicknameIsValid = false
                nicknameInputError.setText(signInActivity.getString(R.string.message_user_msg_nickname_banned))
                nicknameInputError.visibility = View.VISIBLE
                nicknameInputSuccess.visibility = View.GONE
            }
        }
        try {
            response.close()
        } catch (e: Throwable) {
        }
    }
}
