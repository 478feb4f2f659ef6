// Stand-in for the LINE login SDK (com.linecorp.linesdk, not served here): a sign-in service is not
// rebuilt. The login intent names LINE's login screen, which this build does not hold; a result
// intent counts as a success when it carries an id token.
package com.linecorp.linesdk.auth

import android.content.Context
import android.content.Intent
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
    fun getLoginIntent(context: Context, channelId: String, params: LineAuthenticationParams): Intent =
        Intent("com.linecorp.linesdk.auth.LOGIN")

    fun getLoginResultFromIntent(intent: Intent?): LineLoginResult =
        LineLoginResult(intent?.getStringExtra("id_token")?.let { LineIdToken(it) })
}
