/*
 * Runs a login screen with six social sign-in choices: LINE, Google, Facebook, Kakao, Naver and
 * Apple. Each button shows a progress dialog and runs that provider's SDK flow. It then posts
 * either a provider token or the fetched profile to the auth server at authURL plus
 * "/users/app/<provider>". A reply holding access_token goes to startMain, which hands tokens back
 * to the caller and finishes. Any other successful reply goes to startSignIn, which opens
 * SignInCountryActivity with the provider's id, email and profile image. The saved "lang"
 * preference picks both the layout and the locale that attachBaseContext applies before onCreate
 * runs.
 */
package com.dalnoro.apps

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.LocaleList
import android.util.Base64
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import com.dalnoro.apps.common.dialog.ProgressDialog
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthCredential
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.user.UserApiClient
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.OAuthLoginCallback
import java.io.IOException
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * OkHttp runs enqueue callbacks on its own background thread, so every onResponse and onFailure
 * below calls startMain, startSignIn and hideProgress off the main thread. The only explicit hop
 * back to the UI thread is the Naver toast.
 */
class LoginActivity : AppCompatActivity() {

    /**
     * Used only by the Apple flow, for startActivityForSignInWithProvider and for its
     * pendingAuthResult check.
     */
    private lateinit var auth: FirebaseAuth
    /**
     * Each failure path logs a "login_error" event with a Bundle holding "channel" (the provider)
     * and "cause" (a short reason text).
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Created when the activity is constructed, so it exists before any click. The same instance
     * is passed both to registerCallback and to logInWithReadPermissions, which is how the login
     * result reaches the registered callback.
     */
    private val facebookCallbackManager = CallbackManager.Factory.create()
    /**
     * Launchers from registerForActivityResult must be registered before the activity is started,
     * which is why both are assigned inside onCreate rather than in the click handlers.
     */
    private lateinit var googleResult: ActivityResultLauncher<Intent>
    private lateinit var lineResult: ActivityResultLauncher<Intent>
    /**
     * The Apple click sets this to false and a successful Apple auth-server reply sets it back to
     * true. While it is false, onRestart keeps the progress dialog open when the activity comes
     * back to the foreground.
     */
    var returnScreen : Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        auth = Firebase.auth
        firebaseAnalytics = Firebase.analytics

        // The same "locale"/"lang" preference is read in attachBaseContext. Here it only chooses
        // the layout: "ko" and "ja" get localized layouts, and any other value, including the ""
        // default, gets login_main.
        val prefs: SharedPreferences = getSharedPreferences("locale", MODE_PRIVATE)
        val savedLang = prefs.getString("lang", "")
        when(savedLang){
            "ko"-> setContentView(R.layout.login_main_ko)
            "ja"-> setContentView(R.layout.login_main_ja)
            else -> {
                setContentView(R.layout.login_main)
            }
        }

        // LINE result handler, fed by lineResult.launch in the LINE button. Only RESULT_OK is
        // handled. A successful login sends the raw ID token to the auth server, and an
        // unsuccessful one just hides the progress dialog.
        lineResult = registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                showProgress()
                val loginResult = LineLoginApi.getLoginResultFromIntent(result.data)
                if (loginResult.isSuccess) {
                    // The LINE button asks for Scope.OPENID_CONNECT, which is what makes LINE
                    // include an ID token. The !! asserts that it is present on a successful
                    // result.
                    val idToken = loginResult.lineIdToken!!
                    val url = "${this.getString(R.string.authURL)}/users/app/line"
                    val authClient = OkHttpClient()
                    val json = JSONObject()
                    // getRawString sends the token in its encoded string form, not as the parsed
                    // object, so the server receives exactly what LINE issued.
                    json.put("id_token", idToken.getRawString())
                    val requestBody = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
                    val request = Request.Builder()
                        .url(url)
                        .post(requestBody)
                        .build()
                    // The same reply pattern repeats for every provider. A 2xx body with
                    // access_token is an existing account, passed to startMain. A 2xx body without
                    // it is a new user, passed to startSignIn. Non-2xx hides progress and logs
                    // "auth server response is failed", and a network IOException logs "auth
                    // server response is not working".
                    authClient.newCall(request).enqueue(object : Callback {

                        override fun onResponse(call: Call, response: Response) {
                            if(response.isSuccessful){
                                // string() reads the whole body once, so the body cannot be read
                                // again later in this callback.
                                val jObject = JSONObject(response.body!!.string())
                                if(jObject.has("access_token")){
                                    startMain(jObject)
                                }else{
                                    // id is read with getString, so the server must send it
                                    // whenever it omits access_token. email and profile_image_uri
                                    // are optional and fall back to "", so startSignIn never
                                    // receives null.
                                    val id = jObject.getString("id")
                                    val email = if(jObject.has("email")) jObject.getString("email") else ""
                                    val profileImageUrl = if(jObject.has("profile_image_uri")) jObject.getString("profile_image_uri") else ""
                                    startSignIn("line", id, email, profileImageUrl)
                                }
                            }else{
                                hideProgress()
                                val param = Bundle()
                                param.putString("channel", "LINE")
                                param.putString("cause", "auth server response is failed")
                                firebaseAnalytics.logEvent("login_error", param)
                            }
                            // Closes the response on both branches, including the non-2xx branch
                            // where the body was never read, so the connection is released.
                            try { response.close() } catch (e:Throwable) {
                                hideProgress()
                            }
                        }
                        override fun onFailure(call: Call, e: IOException) {
                            hideProgress()
                            val param = Bundle()
                            param.putString("channel", "LINE")
                            param.putString("cause", "auth server response is not working")
                            firebaseAnalytics.logEvent("login_error", param)
                        }
                    })
                } else if(!loginResult.isSuccess) {
                    hideProgress()
                }
            }
        }

        // Google result handler. RESULT_OK sends the account's ID token to the auth server, and
        // RESULT_CANCELED hides the dialog the button opened.
        googleResult = registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                try {
                    // getResult throws ApiException when Google sign-in failed. The catch below
                    // only hides the progress dialog.
                    val accountT = task.getResult(ApiException::class.java)!!
                    val idToken = accountT.idToken
                    // The Google account photo is captured here as a fallback for the sign-up
                    // screen, used only when the server supplies no profile_image_uri.
                    val profileImageUrl = accountT.photoUrl
                    val url = "${this.getString(R.string.authURL)}/users/app/google"
                    val authClient = OkHttpClient()
                    val json = JSONObject()
                    json.put("id_token", idToken)
                    val requestBody = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
                    val request = Request.Builder()
                        .url(url)
                        .post(requestBody)
                        .build()
                    authClient.newCall(request).enqueue(object : Callback {

                        override fun onResponse(call: Call, response: Response) {
                            if(response.isSuccessful) {
                                val jObject = JSONObject(response.body!!.string())
                                if(jObject.has("access_token")) {
                                    startMain(jObject)
                                }else{
                                    val id = jObject.getString("id")
                                    // Unlike the LINE and Facebook branches, email is read with
                                    // getString here, so a Google new-user reply must contain it.
                                    val email = jObject.getString("email")
                                    // The profile image is chosen in this order: the server's
                                    // profile_image_uri, then the Google photoUrl, then "". For
                                    // example, if the server omits the key and photoUrl is null,
                                    // the null-safe toString gives null, isNullOrBlank is true,
                                    // and "" is passed on.
                                    val profile = if(jObject.has("profile_image_uri")) jObject.getString("profile_image_uri") else if(profileImageUrl?.toString().isNullOrBlank()) "" else profileImageUrl.toString()
                                    startSignIn("google", id, email, profile)
                                }
                            }else{
                                hideProgress()
                                val param = Bundle()
                                param.putString("channel", "Google")
                                param.putString("cause", "auth server response is failed")
                                firebaseAnalytics.logEvent("login_error", param)
                            }
                            try { response.close() } catch (e:Throwable) {
                                hideProgress()
                            }
                        }
                        override fun onFailure(call: Call, e: IOException) {
                            hideProgress()
                            val param = Bundle()
                            param.putString("channel", "Google")
                            param.putString("cause", "auth server response is not working")
                            firebaseAnalytics.logEvent("login_error", param)
                        }
                    })
                } catch (e: ApiException) {
                    hideProgress()
                }
            }else if(result.resultCode == RESULT_CANCELED){
                hideProgress()
            }
        }

        //facebook
        findViewById<Button>(R.id.facebook_login_button).setOnClickListener {
            showProgress()
            // The callback is registered on each click, before logInWithReadPermissions, so the
            // manager has a handler ready when the Facebook login result arrives.
            LoginManager.getInstance()
                .registerCallback(facebookCallbackManager, object: FacebookCallback<LoginResult>{
                    override fun onSuccess(result: LoginResult) {
                        showProgress()
                        // The token comes from the SDK's current access token rather than from
                        // result. It is sent as "access_token", not as an id_token as in the LINE,
                        // Google and Apple flows.
                        val token = AccessToken.getCurrentAccessToken()!!.token
                        val url = "${this@LoginActivity.getString(R.string.authURL)}/users/app/facebook"
                        val authClient = OkHttpClient()
                        val json = JSONObject()
                        json.put("access_token", token)
                        val requestBody =json.toString().toRequestBody("application/json".toMediaTypeOrNull())
                        val request = Request.Builder()
                            .url(url)
                            .post(requestBody)
                            .build()
                        authClient.newCall(request).enqueue(object : Callback {
                            override fun onResponse(call: Call, response: Response) {
                                if(response.isSuccessful) {
                                    val jObject = JSONObject(response.body!!.string())
                                    if(jObject.has("access_token")){
                                        startMain(jObject)
                                    }else{
                                        val id = jObject.getString("id")
                                        val email = if(jObject.has("email")) jObject.getString("email") else ""
                                        val profileImageUrl = if(jObject.has("profile_image_uri")) jObject.getString("profile_image_uri") else ""
                                        startSignIn("facebook", id, email, profileImageUrl)
                                    }
                                }else{
                                    hideProgress()
                                    val param = Bundle()
                                    param.putString("channel", "Facebook")
                                    param.putString("cause", "auth server response is failed")
                                    firebaseAnalytics.logEvent("login_error", param)
                                }
                                try { response.close() } catch (e:Throwable) {
                                    hideProgress()
                                }
                            }
                            override fun onFailure(call: Call, e: IOException) {
                                hideProgress()
                                val param = Bundle()
                                param.putString("channel", "Facebook")
                                param.putString("cause", "auth server response is not working")
                                firebaseAnalytics.logEvent("login_error", param)
                            }
                        })
                    }

                    // Cancelling or failing the Facebook dialog only closes the progress dialog.
                    // Neither case sends a "login_error" event.
                    override fun onCancel() {
                        hideProgress()
                    }

                    override fun onError(error: FacebookException) {
                        hideProgress()
                    }
                })
            // Asks for public_profile and email read permissions. The outcome arrives through
            // facebookCallbackManager in the callback registered above.
            LoginManager.getInstance().logInWithReadPermissions(this, facebookCallbackManager, listOf("public_profile","email"))
        }

        //kakao
        findViewById<Button>(R.id.kakao_login_button).setOnClickListener {
            showProgress()
            val context = this
            val key = this.getString(R.string.kakao_app_key)
            // The Kakao SDK is initialized on every click with the app key from resources, which
            // must happen before any UserApiClient call below.
            KakaoSdk.init(context, key)
            // One callback serves both login paths at the end of this handler. An error or a
            // missing token only hides progress, and a token leads to fetching the user with me.
            val callback: (OAuthToken?, Throwable?) -> Unit = { token, error ->
                if (error != null || token == null) {
                    hideProgress()
                }else {
                    showProgress()
                    // Kakao does not forward its token. The app reads the user itself and posts
                    // id, email and profile_image to the server, with an APP-KEY header taken from
                    // resources.
                    UserApiClient.instance.me { user, error ->
                        if (error == null) {
                            val id = user?.id
                            val email = user?.kakaoAccount?.email
                            val profileImage = user?.kakaoAccount?.profile?.thumbnailImageUrl
                            val url = "${this.getString(R.string.authURL)}/users/app/kakao"
                            val authClient = OkHttpClient()
                            val json = JSONObject()
                            json.put("id", id.toString())
                            // email may be null when the account shares none. Android's
                            // JSONObject.put removes the key for a null value, so the body then
                            // has no email field.
                            json.put("email", email)
                            // profile_image is always present in the body, as "" when the account
                            // has no thumbnail.
                            if(profileImage != null){
                                json.put("profile_image", profileImage)
                            }
                            else{
                                json.put("profile_image", "")
                            }
                            val requestBody = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
                            val request = Request.Builder()
                                .header("APP-KEY",this.getString(R.string.auth_app_key))
                                .url(url)
                                .post(requestBody)
                                .build()
                            authClient.newCall(request).enqueue(object : Callback {
                                override fun onResponse(call: Call, response: Response) {
                                    if (response.isSuccessful) {
                                        val jObject = JSONObject(response.body!!.string())
                                        if (jObject.has("access_token")) {
                                            startMain(jObject)
                                        } else {
                                            val authId = jObject.getString("id")
                                            val authEmail = if(jObject.has("email")) jObject.getString("email") else ""
                                            val authProfileImageUri = if(jObject.has("profile_image_uri")) jObject.getString("profile_image_uri") else ""
                                            startSignIn("kakao", authId, authEmail, authProfileImageUri)
                                        }
                                    }else{
                                        hideProgress()
                                        val param = Bundle()
                                        param.putString("channel", "Kakao")
                                        param.putString("cause", "auth server response is failed")
                                        firebaseAnalytics.logEvent("login_error", param)
                                    }
                                    try { response.close() } catch (e:Throwable) {
                                        hideProgress()
                                    }
                                }
                                override fun onFailure(call: Call, e: IOException) {
                                    hideProgress()
                                    val param = Bundle()
                                    param.putString("channel", "Kakao")
                                    param.putString("cause", "auth server response is not working")
                                    firebaseAnalytics.logEvent("login_error", param)
                                }
                            })
                        }
                    }
                }
            }
            // Uses the KakaoTalk app when it is available for login, otherwise the Kakao account
            // login. Both report to the same callback.
            if (UserApiClient.instance.isKakaoTalkLoginAvailable(context)) {
                UserApiClient.instance.loginWithKakaoTalk(context, callback = callback)
            } else {
                UserApiClient.instance.loginWithKakaoAccount(context, callback = callback)
            }
        }

        //naver
        val naverCallback = object: OAuthLoginCallback {
            // Naver flow: after the SDK authenticates, its access token is sent as a Bearer header
            // to the profile URL from resources. The returned profile is then posted to the auth
            // server with the APP-KEY header, much like Kakao.
            override fun onSuccess() {
                val accessToken = NaverIdLoginSDK.getAccessToken()
                val user = Request.Builder()
                    .header("Authorization","Bearer ${accessToken}")
                    .url(this@LoginActivity.getString(R.string.naverProfileURL))
                    .build()
                val userApi = OkHttpClient()
                userApi.newCall(user).enqueue(object: Callback{
                    override fun onResponse(call: Call, response: Response) {
                        if (response.isSuccessful) {
                            val jObject = JSONObject(response.body!!.string())
                            // Only a resultcode of "00" leads to reading the nested "response"
                            // object. Any other code skips straight to closing the profile
                            // response.
                            if(jObject.getString("resultcode")=="00"){
                                val res = jObject.getJSONObject("response")
                                // id and email are required and profile is optional. A
                                // JSONException on id or email logs the error, shows a toast and
                                // stops before any auth-server request.
                                var id = "";var email = ""; var profile = ""
                                try{
                                    id = res.getString("id")
                                    email = res.getString("email")
                                    profile = if (res.has("profile_image")) res.getString("profile_image") else ""
                                }catch (e:JSONException){
                                    hideProgress()
                                    val param = Bundle()
                                    param.putString("channel", "Naver")
                                    param.putString("cause", "cannot read user info by Naver open api")
                                    firebaseAnalytics.logEvent("login_error", param)
                                    // The toast is posted through runOnUiThread because this code
                                    // runs on OkHttp's callback thread.
                                    runOnUiThread {
                                        Toast.makeText(applicationContext, getString(R.string.message_login_error), Toast.LENGTH_LONG).show()
                                    }
                                    return
                                }
                                val url = "${this@LoginActivity.getString(R.string.authURL)}/users/app/naver"
                                val authClient = OkHttpClient()
                                val json = JSONObject()
                                json.put("id", id)
                                json.put("email", email)
                                json.put("profile_image", profile)
                                val requestBody = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
                                val request = Request.Builder()
                                    .header("APP-KEY",this@LoginActivity.getString(R.string.auth_app_key))
                                    .url(url)
                                    .post(requestBody)
                                    .build()
                                authClient.newCall(request).enqueue(object : Callback {
                                    override fun onResponse(call: Call, response: Response) {
                                        if(response.isSuccessful){
                                            val jObject = JSONObject(response.body!!.string())
                                            if (jObject.has("access_token")) {
                                                startMain(jObject)
                                            }else{
                                                val authId = jObject.getString("id")
                                                val authEmail = jObject.getString("email")
                                                val authProfileImageUri = if(jObject.has("profile_image_uri")) jObject.getString("profile_image_uri") else ""
                                                startSignIn("naver", authId, authEmail, authProfileImageUri)
                                            }
                                        }else{
                                            hideProgress()
                                            val param = Bundle()
                                            param.putString("channel", "Naver")
                                            param.putString("cause", "auth server response is failed")
                                            firebaseAnalytics.logEvent("login_error", param)
                                        }
                                        try { response.close() } catch (e:Throwable) {
                                            hideProgress()
                                        }
                                    }
                                    override fun onFailure(call: Call, e: IOException) {
                                        hideProgress()
                                        val param = Bundle()
                                        param.putString("channel", "Naver")
                                        param.putString("cause", "auth server response is not working")
                                        firebaseAnalytics.logEvent("login_error", param)
                                    }
                                })
                            }
                        }
                        // Closes the Naver profile response. The inner auth-server call has
                        // already been enqueued by this point and keeps running on its own.
                        try { response.close() } catch (e:Throwable) {
                            hideProgress()
                        }

                    }
                    // An IOException reaching the Naver profile API is logged with its own cause
                    // text, separate from auth-server failures.
                    override fun onFailure(call: Call, e: IOException) {
                        hideProgress()
                        val param = Bundle()
                        param.putString("channel", "Naver")
                        param.putString("cause", "Naver open api response is failed")
                        firebaseAnalytics.logEvent("login_error", param)
                    }
                })
            }
            // Naver login failures only hide the dialog.
            override fun onFailure(httpStatus: Int, message: String) { hideProgress() }
            // onError hides progress and then also calls onFailure, which hides it again.
            override fun onError(errorCode: Int, message: String) {
                hideProgress()
                onFailure(errorCode, message)
            }
        }
        findViewById<Button>(R.id.naver_login_button).setOnClickListener {
            showProgress()
            val context = this
            val naverClientId = this.getString(R.string.naver_client_id)
            val naverClientSecret = this.getString(R.string.naver_client_secret)
            // initialize is called on every click with the client id and secret from resources,
            // and it must come before authenticate. The result arrives in naverCallback.
            NaverIdLoginSDK.initialize(context, naverClientId, naverClientSecret, "Beyond LIVE")
            NaverIdLoginSDK.authenticate(context, naverCallback)
        }

        //line
        val button = findViewById<Button>(R.id.line_login_button)
        button.setOnClickListener {
            showProgress()
            try {
                // Builds the LINE login intent for the channel id in resources, asking for the
                // email, OpenID and profile scopes. Any exception while building or launching it
                // only hides the progress dialog.
                val loginIntent = LineLoginApi.getLoginIntent(
                    button.context,
                    getString(R.string.line_channel_id),
                    LineAuthenticationParams.Builder()
                        .scopes(listOf(Scope.OC_EMAIL, Scope.OPENID_CONNECT, Scope.PROFILE))
                        .build())
                lineResult.launch(loginIntent)
            } catch (e: Exception) {
                hideProgress()
            }
        }

        //google
        findViewById<Button>(R.id.google_login_button).setOnClickListener{
            showProgress()
            // The ID token is requested for the server client id from resources, which is the
            // token the Google result handler forwards. Email and profile are also requested.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(this.getString(R.string.google_server_id))
                .requestEmail()
                .requestProfile()
                .build()
            val googleClient = GoogleSignIn.getClient(this, gso)
            // Signs out before launching, so the previously signed-in account is cleared before
            // the sign-in intent opens.
            googleClient.signOut()
            val signInIntent = googleClient.signInIntent
            googleResult.launch(signInIntent)
        }

        //apple
        val appleCallback: (AuthResult) -> Unit = {
            val credential = it.credential as OAuthCredential
            val idToken = credential.idToken!!
            val url = "${this.getString(R.string.authURL)}/users/app/apple"
            val authClient = OkHttpClient()
            val json = JSONObject()
            json.put("id_token", idToken)
            val requestBody = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
            val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .build()
            authClient.newCall(request).enqueue(object : Callback {
                // The Apple reply sets returnScreen back to true on any 2xx. A new user goes to
                // startSignIn with an empty id and an empty profile image, carrying only the email
                // from the server's reply.
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        returnScreen = true
                        val jObject = JSONObject(response.body!!.string())
                        if(jObject.has("access_token")){
                            startMain(jObject)
                        }else{
                            val authEmail = jObject.getString("email")
                            startSignIn("apple", "", authEmail, "")
                        }
                    }
                    try { response.close() } catch (e:Throwable) {
                        hideProgress()
                    }
                }
                // A network failure to the auth server in the Apple flow only hides progress and
                // logs no analytics event.
                override fun onFailure(call: Call, e: IOException) {
                    hideProgress()
                }
            })
        }
        // returnScreen is set to false before the Apple flow starts, so onRestart does not close
        // the dialog while the sign-in screen is in front of this activity.
        findViewById<Button>(R.id.apple_login_button).setOnClickListener {
            showProgress()
            returnScreen = false
            // The OAuth provider is built for "apple.com" with the email and name scopes.
            OAuthProvider.newBuilder("apple.com").also { p ->
                p.setScopes(listOf("email", "name"))
                // The run block executes only when pendingAuthResult is null, so a new Apple
                // sign-in starts only when no earlier one is still pending.
                auth.pendingAuthResult ?: run {
                    auth.startActivityForSignInWithProvider(this, p.build())
                        .addOnSuccessListener(appleCallback)
                        .addOnFailureListener{ e -> hideProgress() }
                        .addOnCanceledListener{ hideProgress() }
                }
            }
        }

    }

    /**
     * Each showProgress creates a new dialog and overwrites this reference, so hideProgress and
     * dismissDialog act only on the most recently created one.
     */
    private lateinit var customProgressDialog : ProgressDialog
    fun showProgress(){
        customProgressDialog = ProgressDialog(this)
        // The transparent window background means only the dialog's own content is drawn over the
        // login screen.
        customProgressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customProgressDialog.show()
    }
    fun hideProgress(){
        customProgressDialog.dismiss()
    }
    /**
     * The isInitialized guard lets the lifecycle callbacks call this even when no button has been
     * pressed and no dialog exists yet.
     */
    private fun dismissDialog() {
        if ( ::customProgressDialog.isInitialized ) {
            customProgressDialog.dismiss()
        }
    }
    /**
     * onRestart runs when the activity returns from being stopped, for example after a provider
     * screen or after SignInCountryActivity. It closes the dialog unless an Apple sign-in is in
     * progress.
     */
    override fun onRestart() {
        super.onRestart()
        if(returnScreen){
            dismissDialog()
        }
    }
    /**
     * Dismissing on destroy keeps the dialog window from outliving the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
    }

    /**
     * Back reports RESULT_CANCELED to the caller and uses the same slide-down exit animation as a
     * successful login.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        super.onBackPressed()
        overridePendingTransition(R.anim.none, R.anim.bottom_exit)
    }

    /**
     * Requires access_token and refresh_token, and getString throws JSONException if either is
     * missing. The access token must have at least two dot-separated parts: for "aaa.bbb.ccc",
     * split gives three parts and index 1 picks "bbb", the payload. The payload is
     * base64url-decoded to JSON, and its "user_name" claim becomes uuid.
     */
    @Throws(JSONException::class)
    fun startMain(json: JSONObject){
        val accessToken = json.getString("access_token")
        val refreshToken = json.getString("refresh_token")
        val jwtPayload = accessToken.split(".").get(1)
        val jwtPayloadDecoded = Base64.decode(jwtPayload.toByteArray(), Base64.URL_SAFE).toString(Charsets.UTF_8)
        val uuid = JSONObject(jwtPayloadDecoded).getString("user_name")
        val intent = Intent()
        intent.putExtra("accessToken", accessToken)
        intent.putExtra("refreshToken", refreshToken)
        intent.putExtra("uuid", uuid)
        intent.putExtra("authInfo", json.toString())
        // The refresh token is also saved under "refreshToken" in the "login" preferences. apply
        // writes it asynchronously, so the write does not block finishing.
        val AutoLogin: SharedPreferences = getSharedPreferences("login", MODE_PRIVATE)
        val edit = AutoLogin.edit()
        edit.putString("refreshToken", refreshToken)
        edit.apply()
        // The caller receives accessToken, refreshToken, uuid and the server's full reply as
        // "authInfo". finish then closes the login screen.
        setResult(RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.none, R.anim.bottom_exit)
    }

    /**
     * startSignIn does not finish this activity, so the login screen stays underneath
     * SignInCountryActivity. When the user comes back, onRestart dismisses the progress dialog.
     */
    fun startSignIn(joinChannel:String, id: String, email: String, profileImageUrl: String){
        val intent = Intent(this, SignInCountryActivity::class.java)
        intent.apply {
            putExtra("joinChannel", joinChannel)
            putExtra("id", id)
            putExtra("email", email)
            putExtra("profileImageUrl", profileImageUrl)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.right_enter, R.anim.left_exit)
    }

    /**
     * attachBaseContext runs before onCreate, so the wrapped locale already applies to the
     * resources and strings that onCreate loads. An empty saved language leaves the system locale
     * in place.
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs: SharedPreferences = newBase.getSharedPreferences("locale", MODE_PRIVATE)
        val savedLang = prefs.getString("lang", "")!!
        if(savedLang != ""){
            val customContext = this.wrap(newBase, savedLang)
            super.attachBaseContext(customContext)
        }else{
            super.attachBaseContext(newBase)
        }
    }

    /**
     * wrap sets the language on the configuration, sets the process-wide default LocaleList, and
     * returns a context built from that configuration. For example, "ja" becomes Locale("ja") and
     * a one-entry LocaleList containing it.
     */
    private fun wrap(context: Context, language: String): Context {
        val resources: Resources = context.resources
        val configuration: Configuration = resources.configuration
        val locale = Locale(language)
        configuration.setLocale(locale)
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        return ContextWrapper(context.createConfigurationContext(configuration))
    }
}
