package com.dalnoro.apps

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Authenticator
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.Route
import org.json.JSONObject

/**
 * Base activity that provides OAuth token management functionality.
 * 
 * <p>This class extends AppCompatActivity and implements token refresh capabilities.
 * It provides common token management operations that can be used by activities
 * that need to handle OAuth authentication.</p>
 * 
 */
open class TokenActivity : AppCompatActivity() {
    var uuid: String? = null                 // User unique identifier
    var accessToken: String? = null          // Current OAuth access token
    var refreshToken: String? = null         // OAuth refresh token for token renewal
    var authInfo: String? = null             // Full authentication information JSON
    
    /**
     * Creates and returns an OkHttpClient configured to automatically handle
     * authentication and token refresh when requests fail with 401 Unauthorized.
     * 
     * <p>The returned client uses an AccessTokenAuthenticator that will automatically
     * attempt to refresh the access token when a 401 response is received.</p>
     * 
     * @return OkHttpClient configured with automatic token refresh capabilities
     */
    val client: OkHttpClient
        get() = OkHttpClient.Builder()
            .authenticator(AccessTokenAuthenticator(this))
            .build()

    suspend fun httpCall(client: OkHttpClient, request: Request): Response {
        val newCoroutineContext = CoroutineScope(Dispatchers.IO)
        return withContext(newCoroutineContext.coroutineContext) {
            client.newCall(request).execute()
        }
    }

    // One refresh at a time: each reads the refresh token the one before it stored, since the
    // auth server keeps only the newest refresh token valid.
    @Synchronized
    fun refreshAccessToken(): Boolean {
        val url : String = getString(R.string.authURL) + "/oauth/token"

        // A plain client without the authenticator, so a 401 from the token endpoint ends here
        // instead of triggering another refresh.
        var client = OkHttpClient()

        val formBody : RequestBody = FormBody.Builder()
            .add("grant_type", "refresh_token")
            .add("refresh_token", refreshToken!!)
            .build()

        val request = Request.Builder()
            .header("Content-Type", "application/x-www-form-urlencoded")
            .header("Authorization", getString(R.string.auth_basic))
            .url(url)
            .post(formBody)
            .build()

        var response : Response? = null
        // Blocks the calling thread until the token call returns, since the authenticator must
        // return synchronously; the network call itself runs on the IO dispatcher.
        runBlocking {
            response = httpCall(client, request)
        }

        val success : Boolean

        // Only a successful response is read; its body is consumed by string(), and a missing
        // access_token or refresh_token key throws JSONException.
        if (response!!.isSuccessful) {
            val bodyString = response!!.body!!.string()
            val jsonObject = JSONObject(bodyString)
            accessToken = jsonObject.getString("access_token")
            refreshToken = jsonObject.getString("refresh_token")

            authInfo = jsonObject.toString()

            success = true
        }
        else {
            try {
                // An unsuccessful response is closed so its connection is released; any error
                // while closing is ignored and the result stays false.
                response!!.close()
            } catch (e: Throwable) {

            }

            success = false
        }

        return success
    }

    /**
     * Runs after every successful refresh, before the retried request is sent; override to persist
     * the new tokens.
     */
    open fun callBackRefreshAccessToken() {

    }

    private class AccessTokenAuthenticator(val context: TokenActivity) : Authenticator {
        override fun authenticate(route: Route?, response: Response): Request? {
            var request : Request? = null
            // OkHttp calls this after a response arrives; returning null gives up and hands the
            // 401 to the caller. The retry is built from the failed request, keeping its URL and
            // body.
            if (response.code == 401 && context.refreshAccessToken()) {
                context.callBackRefreshAccessToken()

                // Replaces any existing Authorization header so the retry carries only the
                // refreshed bearer token.
                request = response.request.newBuilder()
                    .removeHeader("Authorization")
                    .header("Authorization", "Bearer " + context.accessToken)
                    .build()

            }
            return request
        }
    }
}
