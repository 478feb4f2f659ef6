/*
 * Completes a sign-in request. On a successful status it reads the access and refresh tokens from
 * the JSON body, takes the user id from the access token's payload and saves the refresh token. It
 * then opens the success screen with all of these as extras. A response without a successful
 * status is only closed.
 */
package com.dalnoro.apps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.view.View
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class SignInStep1LoginCallback(
    private val anchorView: View,
    private val signInActivity: SignInStep1Activity
) : Callback {

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val activity = anchorView.context as Activity

        if (response.isSuccessful) {
            val result = JSONObject(response.body!!.string())
            val accessToken = result.getString("access_token")
            val refreshToken = result.getString("refresh_token")
            // The access token is treated as a JWT: its second dot-separated segment is the
            // payload, so a token without a dot throws here.
            val jwtPayload = accessToken.split(".")[1].toByteArray()
            val decoded = String(Base64.decode(jwtPayload, Base64.URL_SAFE))
            // The payload's "user_name" claim becomes the "uuid" extra passed on.
            val uuid = JSONObject(decoded).getString("user_name")

            val pref = signInActivity.getSharedPreferences("login", Context.MODE_PRIVATE)
            val edit = pref.edit()

            edit.putString("refreshToken", refreshToken)
            // apply writes in the background, so startActivity below does not wait for the disk.
            edit.apply()

            val intent = Intent(activity, SignInSuccessActivity::class.java)
            intent.putExtra("accessToken", accessToken)
            intent.putExtra("refreshToken", refreshToken)
            intent.putExtra("uuid", uuid)
            intent.putExtra("authInfo", result.toString())
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            signInActivity.startActivity(intent)
            signInActivity.overridePendingTransition(R.anim.right_enter, R.anim.left_exit)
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
