// Stand-in for the Firebase Auth Kotlin extension (firebase-auth is not served here).
package com.google.firebase.auth.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.auth.FirebaseAuth

val Firebase.auth: FirebaseAuth get() = FirebaseAuth.getInstance()
