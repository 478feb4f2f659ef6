// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served here): a sign-in service
// is not rebuilt. Only what LoginActivity's Apple sign-in calls: signing in with a provider answers at
// once with an OAuth credential for one stand-in Apple account, whose id token (an unsigned JWT with
// sub and email) LoginActivity hands to the app's auth server.
package com.google.firebase.auth

import android.app.Activity
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class AuthCredential

class OAuthCredential(val idToken: String?) : AuthCredential()

class AuthResult(val credential: AuthCredential?)

class OAuthProvider private constructor(val providerId: String) {
    class Builder(private val providerId: String) {
        fun setScopes(scopes: List<String>): Builder = this
        fun build(): OAuthProvider = OAuthProvider(providerId)
    }

    companion object {
        fun newBuilder(providerId: String): Builder = Builder(providerId)
    }
}

class FirebaseAuth private constructor() {
    val pendingAuthResult: Task<AuthResult>? = null

    /**
     * Firebase opens a browser sign-in and completes later; this stub answers at once with a fixed
     * unsigned token.
     */
    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> {
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        val part = { json: String -> Base64.encodeToString(json.toByteArray(), flags) }
        val idToken = part("{\"alg\":\"none\"}") + "." +
            part("{\"iss\":\"${provider.providerId}\",\"sub\":\"$STAND_IN_SUB\",\"email\":\"$STAND_IN_EMAIL\"}") + "."
        return Tasks.forResult(AuthResult(OAuthCredential(idToken)))
    }

    companion object {
        const val STAND_IN_SUB = "apple-stand-in-user"
        const val STAND_IN_EMAIL = "apple.user@example.com"
        private val default by lazy { FirebaseAuth() }
        @JvmStatic fun getInstance(): FirebaseAuth = default
    }
}
