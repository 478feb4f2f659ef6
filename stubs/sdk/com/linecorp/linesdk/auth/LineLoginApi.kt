// Stand-in for the LINE login SDK (com.linecorp.linesdk, not served here): a sign-in service is not
// rebuilt. The login intent opens a stand-in login screen that answers at once, as the Kakao stand-in
// does, with the unsigned id token (sub, email) of one stand-in LINE account; a result intent counts
// as a success when it carries an id token.
package com.linecorp.linesdk.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import com.linecorp.linesdk.Scope

class LineAuthenticationParams private constructor() {
    class Builder {
        fun scopes(scopes: List<Scope>): Builder = this
        fun build(): LineAuthenticationParams = LineAuthenticationParams()
    }
}

class LineIdToken(private val rawString: String) {
    fun getRawString(): String = rawString
}

class LineLoginResult(val lineIdToken: LineIdToken?) {
    val isSuccess: Boolean get() = lineIdToken != null
}

object LineLoginApi {
    /**
     * Ignores channelId and params, which the LINE SDK uses for its login request.
     */
    fun getLoginIntent(context: Context, channelId: String, params: LineAuthenticationParams): Intent =
        Intent(context, LineLoginActivity::class.java)

    fun getLoginResultFromIntent(intent: Intent?): LineLoginResult =
        LineLoginResult(intent?.getStringExtra("id_token")?.let { LineIdToken(it) })
}

/** LINE's login screen (declared in the app's manifest): signs in the stand-in LINE account and finishes. */
class LineLoginActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        val part = { json: String -> Base64.encodeToString(json.toByteArray(), flags) }
        val idToken = part("{\"alg\":\"none\"}") + "." +
            part("{\"iss\":\"https://access.line.me\",\"sub\":\"$STAND_IN_SUB\",\"email\":\"$STAND_IN_EMAIL\"}") + "."
        setResult(RESULT_OK, Intent().putExtra("id_token", idToken))
        finish()
    }

    companion object {
        const val STAND_IN_SUB = "line-stand-in-user"
        const val STAND_IN_EMAIL = "line.user@example.com"
    }
}
