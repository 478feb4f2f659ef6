// Stand-in for the LINE SDK's Scope (com.linecorp.linesdk, not served here).
package com.linecorp.linesdk

class Scope private constructor(code: String) {
    companion object {
        val PROFILE = Scope("profile")
        val OPENID_CONNECT = Scope("openid")
        val OC_EMAIL = Scope("email")
    }
}
