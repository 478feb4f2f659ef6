/*
 * Runs the main screen as a WebView page and links that page to native login, media, locale and
 * push features. Launch extras or a saved refresh token fill the token fields held by
 * TokenActivity. The page reaches native code through postMessage on the bridge named android, and
 * answers go back as calls to window.onNativeEvent, onNativeToken or onNativeInfo, posted to the
 * UI thread. Background OkHttp chains register the device for push (FCM token, then consent
 * lookup, then PUT or POST) and turn the public IP into a country code. All of these share the
 * login, push and locale SharedPreferences files, and attachBaseContext reads the locale file
 * before onCreate runs.
 */
package com.dalnoro.apps

import android.Manifest
import android.annotation.TargetApi
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.LocaleList
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.exception.ApolloException
import com.dalnoro.apps.data.model.ApiPushDeviceModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class MainActivity : TokenActivity(), SharedPreferences.OnSharedPreferenceChangeListener {


    /**
     * Time of the last back press on the home page. A second press within 2000 ms of this value
     * closes the Activity.
     */
    private var backKeyPressedTime: Long = 0

    /**
     * Launcher shared by selectFile and selectProfileImage. Its callback in onCreate turns the
     * returned intent into URIs for mFileChooserCallback.
     */
    private lateinit var fileChooserResult: ActivityResultLauncher<Intent>

    /**
     * Launched by the bridge's logIn. On RESULT_OK its callback copies the four token values from
     * LoginActivity's result and reloads the page.
     */
    private lateinit var loginResult: ActivityResultLauncher<Intent>

    /**
     * Callback the WebView handed to onShowFileChooser. The page's file input waits until
     * onReceiveValue is called on it, with URIs or with null.
     */
    private var mFileChooserCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Set to true once any camera permission answer arrives. After that, capture requests open the
     * photo chooser even without the grant, and the camera entry is left out of it.
     */
    private var isPermissionQuestion = false

    private lateinit var webView : WebView

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Absolute path of the last temp file from createImageFile. It is used as the result when the
     * camera returns no data URI.
     */
    private var imagePath = ""

    /**
     * Language code from the locale preferences, or "" when none is stored. It picks the title of
     * the photo chooser.
     */
    private var contextLang = ""

    /**
     * A cold start with no token extras shows SplashActivity on top and tries to log in again from
     * the stored refresh token. Launches that carry accessToken start already logged in.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // Must be set before the analytics event logged in the cold start branch below.
        firebaseAnalytics = Firebase.analytics

        Log.d("BLC", "MainActivity onCreate....")
        // Starts the IP then geo country chain, which fills geoCountryCode for postPushLogApi. It
        // runs whatever the login state is.
        getDeviceIp()
        // When no refresh token is saved, this also registers the device for push without a user
        // once the FCM token arrives.
        getFirebaseFCMToken()

        // getStringExtra gives null for a missing extra, so an intent without these leaves the
        // session fields null.
        refreshToken = intent.getStringExtra("refreshToken")
        uuid = intent.getStringExtra("uuid")
        authInfo = intent.getStringExtra("authInfo")

        // Three cases. An accessToken extra means the caller already logged in. certifyBack keeps
        // only the fields read above. Anything else is treated as an app open.
        if(intent.hasExtra("accessToken")){
            Log.d("BLC", "MainActivity onCreate.... 1")
            accessToken = intent.getStringExtra("accessToken")
        }else if(intent.hasExtra("certifyBack")){

        }else{
            Log.d("BLC", "MainActivity onCreate.... 2")
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, null)
            val startIntent = Intent(this, SplashActivity::class.java)
            startActivity(startIntent)
            overridePendingTransition(0,0)
            autoLogin()
        }


        // The fields above are set before super.onCreate, and nothing in them needs the view tree
        // yet.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webview_refresh)

        val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)

        // registerForActivityResult has to be called before the Activity reaches STARTED, so both
        // launchers are registered here in onCreate rather than on demand.
        loginResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                Log.d("BLC","loginResult.. OK..")
                // With RESULT_OK the result is expected to carry an intent; a null one would throw
                // here.
                val data = result.data!!
                accessToken = data.getStringExtra("accessToken")
                refreshToken = data.getStringExtra("refreshToken")
                uuid = data.getStringExtra("uuid")
                authInfo = data.getStringExtra("authInfo")
                // The page is reloaded with the new session, then the marketing consent data and
                // push registration follow for the new uuid.
                webView.reload()
                getPushMarketingEventUserInfo()
            }
        }

        // Maps the picker or camera result to URIs. A cancel gives null and clears the stored
        // callback.
        fileChooserResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result :ActivityResult ->
            if(result.resultCode == RESULT_OK){
                var results: Array<Uri>? = null

                // A camera intent with EXTRA_OUTPUT can return no data intent. In that case the
                // photo is the file at imagePath, for example a JPEG_..._.jpg under the app's
                // Pictures folder, and its file URI is returned.
                if (result.data == null) {
                    val intent = Intent()
                    intent.data = File(imagePath).toUri()
                    results = arrayOf(intent.data!!)
                }else{
                    // Data intent without a URI: fall back to imagePath if one was created.
                    // Otherwise results stays null and the page gets null below.
                    if(result.data!!.data == null){
                        if (imagePath.isNotBlank()) {
                            val intent = Intent()
                            intent.data = File(imagePath).toUri()
                            results = arrayOf(intent.data!!)
                        }
                    }else{
                        results = arrayOf(result.data!!.data!!)
                    }
                }
                // On success the callback is not set to null here. The next selectFile or
                // selectProfileImage call replaces it.
                mFileChooserCallback!!.onReceiveValue(results)

            }else{
                mFileChooserCallback!!.onReceiveValue(null)
                mFileChooserCallback = null
            }
        }


        webView = findViewById(R.id.webView)
        // Kept hidden until onPageCommitVisible, so nothing shows before the first page paints.
        webView.visibility = View.INVISIBLE
        webView.settings.javaScriptEnabled = true            // 자바 스크립트 사용 여부
        webView.settings.domStorageEnabled = true
        webView.settings.textZoom = 100                            // 글자 크기는 고정
        // With multiple windows on, window.open and target=_blank on the page go to
        // MyWebChromeClient.onCreateWindow instead of loading in place.
        webView.settings.setSupportMultipleWindows(true) //새창 관리자 설정

        webView.webViewClient = WebViewClient()
        webView.webChromeClient = MyWebChromeClient()
        // Exposed to page scripts as window.android. postMessage there takes a JSON string with
        // action and arg.
        webView.addJavascriptInterface(AndroidBridge(this), "android")
        webView.loadUrl(getString(R.string.mainURL))

        webView.webViewClient = object : WebViewClient() {
            // Links that start with mainURL load inside this WebView. Any other link goes to an
            // ACTION_VIEW intent and returns true so the WebView does not load it; if no app
            // handles it, nothing happens.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (request.url.toString().startsWith(getString(R.string.mainURL))){
                    return false
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
                    try {
                        view.context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // no app opens this link: the page stays as it is
                    }
                    return true
                }
            }

            // Called when the new page first draws. It shows the WebView and stops the
            // pull-to-refresh spinner started by the listener below.
            override fun onPageCommitVisible(view: WebView, url: String) {
                super.onPageCommitVisible(view, url)
                webView.visibility = View.VISIBLE
                refreshLayout.isRefreshing = false
            }
        }

        refreshLayout.setOnRefreshListener {
            webView.reload()
        }

        // A new-member launch fetches consent data right away, because the autoLogin branch that
        // would do it is not taken when tokens come with the intent.
        if(intent.hasExtra("isNewMember") && intent.getBooleanExtra("isNewMember", false)){
            getPushMarketingEventUserInfo()
        }

        // Handles a link extra from a push that opened the app. onNewIntent does the same for
        // later pushes.
        notification(intent)
    }

    // TokenActivity
    override fun callBackRefreshAccessToken() {
        // Called by TokenActivity after it renews the access token. Here it only runs the IP and
        // country lookup again.
        Log.d("BLC", "getDeviceIp callBackRefreshAccessToken.....")
        getDeviceIp()
    }

    /**
     * Runs for an intent delivered to this running Activity. Both calls read extras from the new
     * intent passed in, not from getIntent(), and the push log is sent before notification moves
     * the page.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("BLC", "onNewIntent...")
        // 푸시로그 API
        postPushLogApi(intent)

        // Notification 이동
        notification(intent)
    }

    /**
     * Back walks the WebView history, except on the home page, where two presses within 2 seconds
     * are needed to leave. A non-home page with no history goes back to home.
     */
    override fun onBackPressed(){
        val web_view : WebView = findViewById(R.id.webView)
        val baseUrl = getString(R.string.mainURL)
        // A URL counts as home when it is at most one character longer than mainURL and contains
        // mainURL minus its last character. With a 20-character base ending in "/", a URL of up to
        // 21 characters containing the first 19 matches, with or without the trailing slash.
        val urlCheck = (web_view.url!!.length - baseUrl.length) < 2 && web_view.url!!.contains(baseUrl.substring(0, baseUrl.length-1))
        // The order matters. A home page with history falls to the exit branch, so back never
        // leaves home through goBack.
        if(web_view.canGoBack() && !urlCheck){
            web_view.goBack()
        }else if(urlCheck){
            // The first press stores the time and shows a hint. A press within 2000 ms of it calls
            // super and closes the Activity.
            if(System.currentTimeMillis() <= backKeyPressedTime + 2000) {
                super.onBackPressed()
            }else {
                backKeyPressedTime = System.currentTimeMillis()
                Toast.makeText(this, getString(R.string.message_main_back), Toast.LENGTH_SHORT).show()
            }
        }else{
            web_view.loadUrl(getString(R.string.mainURL))
        }
    }

    /**
     * Handles HTML5 fullscreen video, popup windows, the video poster and file inputs for the main
     * WebView.
     */
    inner class MyWebChromeClient : WebChromeClient() {

        /**
         * Orientation to restore when fullscreen video ends. While it plays, the sensor decides.
         */
        private var mOriginalOrientation = 0
        private var mCustomViewCallback: CustomViewCallback? = null

        /**
         * One set of match-parent params, used both for the holder inside the decor view and for
         * the video view inside the holder.
         */
        private val COVER_SCREEN_PARAMS = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        private var mFullscreenContainer: FrameLayout? = null
        private var mCustomView: View? = null
        /**
         * The three saved values are -1 until setFullscreen first stores the real ones.
         */
        private var savedSatusBarColor: Int = -1
        private var savedNavigationBarColor: Int = -1
        private var savedSystemUiVisibility: Int = -1


        /**
         * Only one fullscreen view can be shown. A second request is ended at once through its own
         * callback, so the first stays.
         */
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                callback.onCustomViewHidden()
                return
            }
            super.onShowCustomView(view, callback)
            // The orientation is saved before it is changed, so onHideCustomView can put it back.
            mOriginalOrientation = requestedOrientation
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            // The holder goes straight onto the window's decor view, so it covers the WebView, the
            // refresh layout and the system bar areas.
            val decor = window.decorView as FrameLayout
            mFullscreenContainer = FullscreenHolder(baseContext)
            mFullscreenContainer!!.addView(
                view,
                COVER_SCREEN_PARAMS
            )
            decor.addView(mFullscreenContainer, COVER_SCREEN_PARAMS)
            mCustomView = view
            setFullscreen()
            mCustomViewCallback = callback
        }

        /**
         * Undoes onShowCustomView in reverse. It tells the WebView the view is gone, restores the
         * bars, removes the views and restores orientation. Without a shown view it does nothing.
         */
        override fun onHideCustomView() {
            if (mCustomView == null) {
                return
            }
            // Set in onShowCustomView together with mCustomView, so it is non-null whenever
            // mCustomView is.
            mCustomViewCallback!!.onCustomViewHidden()

            cancelFullscreen()


            mFullscreenContainer!!.removeView(
                mCustomView
            )
            mCustomView = null
            val decor = window.decorView as FrameLayout
            decor.removeView(mFullscreenContainer)
            mFullscreenContainer = null
            requestedOrientation = mOriginalOrientation
        }


        /**
         * Black backdrop for fullscreen video. Its touch handler returns true for every event, so
         * taps never reach the page beneath.
         */
        inner class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {
            init {
                setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.black))
            }
            /**
             * Consuming every touch keeps taps from reaching the WebView under the overlay.
             */
            override fun onTouchEvent(evt: MotionEvent): Boolean {
                return true
            }
        }

        /**
         * Bar colors are saved before they are made transparent. Below API 30 the old
         * systemUiVisibility flags are saved too, because showSystemUI restores them only on those
         * versions.
         */
        private fun setFullscreen(){
            savedSatusBarColor = window.statusBarColor
            savedNavigationBarColor = window.navigationBarColor
            // Only these older versions use systemUiVisibility. API 30 and above go through the
            // insets controller instead.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
                savedSystemUiVisibility = window.decorView.systemUiVisibility
            }

            window.statusBarColor = resources.getColor(R.color.transparent,  null)
            window.navigationBarColor = resources.getColor(R.color.transparent,  null)
            hideSystemUI()
        }

        private fun cancelFullscreen(){
            window.statusBarColor = savedSatusBarColor
            window.navigationBarColor =  savedNavigationBarColor
            showSystemUI()
        }

        /**
         * On API 30+, content fits the system windows again and both bar types are shown. Below
         * that, the flags saved in setFullscreen are written back.
         */
        private fun showSystemUI(){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(true)
                window.insetsController?.let {
                    it.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                }
            } else {
                window.decorView.systemUiVisibility = savedSystemUiVisibility
            }

        }

        /**
         * Hides the status and navigation bars. On API 30+ a swipe shows them for a short time; on
         * older versions the IMMERSIVE flag keeps them hidden until the user swipes.
         */
        private fun hideSystemUI(){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false)
                window.insetsController?.let {
                    it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                window.decorView.systemUiVisibility = ( View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE)
            }
        }

        /**
         * Creates the WebView for a popup and hands it back through the message's transport. The
         * popup page then loads into it inside a full-size Dialog.
         */
        override fun onCreateWindow(view: WebView, isDialog: Boolean, userGesure: Boolean, resultMsg: Message): Boolean {
            val newWebView = WebView(view.context)
            // The message sent for onCreateWindow carries a WebViewTransport, and the new WebView
            // must be set on it before sendToTarget.
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = newWebView
            // Sending the message returns the new WebView to the opener, which then starts loading
            // the popup URL into it.
            resultMsg.sendToTarget()
            newWebView.webViewClient = MyWebViewClient()
            // the new window shows over the page in a dialog, which back closes
            Dialog(this@MainActivity).apply {
                setContentView(newWebView)
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Dismissing the dialog, for example with back, destroys the popup WebView so it
                // stops loading and frees its resources.
                setOnDismissListener { newWebView.destroy() }
                show()
            }

            return true
        }

        private inner class MyWebViewClient : WebViewClient() {
            /**
             * Returning false keeps every link the popup follows inside the popup WebView.
             */
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }
            /**
             * Any load error inside a popup replaces its content with a small built-in "Page not
             * found" page.
             */
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String) {
                val errorHtml = "<html><body><h1>Page not found</h1></body></html>"
                view!!.loadDataWithBaseURL(null, errorHtml, "text/html", "UTF-8", null)
            }
        }

        /**
         * A 10x10 ARGB_8888 bitmap starts fully transparent, so video elements without a poster
         * show nothing instead of the WebView's default placeholder.
         */
        override fun getDefaultVideoPoster(): Bitmap {
            return Bitmap.createBitmap(
                10,
                10,
                Bitmap.Config.ARGB_8888
            )
        }


        /**
         * Returning true means the app takes charge of filePathCallback, which then has to get a
         * value from one of the paths below.
         */
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {

            // With no params, or a plain file input, the general picker opens. Only inputs with
            // capture enabled go to the camera and gallery chooser.
            when (fileChooserParams) {
                null -> selectFile(filePathCallback)
                else -> if (fileChooserParams.isCaptureEnabled){
                    // The chooser opens once the camera is granted or any permission answer has
                    // come in. Without a grant the camera entry is dropped from it.
                    if(isGrantImagePermission() || isPermissionQuestion ){
                        selectProfileImage(filePathCallback)
                    }else{
                        // The current request is answered with null so the page is not left
                        // waiting. The user has to trigger the input again after answering the
                        // permission prompt.
                        filePathCallback?.onReceiveValue(null)
                        requestPermission()
                    }
                }else{
                    selectFile(filePathCallback)
                }
            }

            return true
        }

    }



    /**
     * Logs in from the stored refresh token. With none stored it only sends the push log.
     * Otherwise it exchanges the token at authURL/oauth/token, and on a failure or a non-2xx reply
     * it clears the login preferences.
     */
    private fun autoLogin() {
        Log.d("BLC", "autoLogin..")
        val loginPref = getSharedPreferences("login", Context.MODE_PRIVATE)
        // The refresh token is stored under this key in the login preferences by a successful
        // login, and logOut clears that file.
        val refreshToken = loginPref.getString("refreshToken", "")

        // A logged-out start still logs the push open that launched the app. postPushLogApi
        // returns early if there is no piIdx extra.
        if (refreshToken == "" || refreshToken == null) {
            Log.d("BLC", "autoLogin.. 미로그인..")
            postPushLogApi(intent)
            // 미로그인
        } else {

            val url = getString(R.string.authURL) + "/oauth/token"

            val client = OkHttpClient()

            // An OAuth refresh_token grant sent as a form body. The Authorization header comes
            // from a string resource.
            val body = FormBody.Builder()
            body.add("grant_type", "refresh_token")
            body.add("refresh_token", refreshToken)

            val formBody = body.build()

            // The form body already sets its content type, and this header states it again.
            val request: Request = Request.Builder()
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("Authorization", getString(R.string.auth_basic))
                .url(url)
                .post(formBody)
                .build()

            // enqueue runs the call on OkHttp's threads. The callbacks below are not on the UI
            // thread.
            client.newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        if (response.isSuccessful) {
                            Log.d("BLC", "autoLogin.. Successful..")
                            // The token fields are read by the bridge and other callbacks on other
                            // threads once they are assigned here.
                            val resp = response.body!!.string()
                            val message = JSONObject(resp)
                            accessToken = message.getString("access_token")
                            this@MainActivity.refreshToken = message.getString("refresh_token")

                            // A JWT is three dot-separated parts, and the middle one is the
                            // URL-safe Base64 payload. For a token "h.p.s" the part "p" is decoded
                            // and parsed for user_name, which becomes uuid.
                            val payLoad = String(Base64.decode((accessToken!!.split(".")[1]),Base64.URL_SAFE), charset("UTF-8"))
                            val payloadObj =  JSONObject(payLoad)
                            uuid =payloadObj.getString("user_name")
                            // authInfo keeps the whole token response as JSON text. getToken
                            // passes it to the page, and readDeviceData reads country_code from
                            // it.
                            authInfo = message.toString()

                            // The server's refresh token may differ from the one sent, so the new
                            // one is saved for the next launch.
                            loginPref.edit().apply {
                                putString("refreshToken", this@MainActivity.refreshToken)
                                apply()
                            }

                            // WebView methods must run on the UI thread, so the reload is posted
                            // there from the OkHttp callback.
                            runOnUiThread {
                                webView.reload()
                            }
                            getPushMarketingEventUserInfo()

                            // 푸시로그 API
                            postPushLogApi(intent);    // Push Log 전송
                        } else {
                            // Any non-2xx reply wipes the login preferences, so the next launch
                            // starts logged out.
                            loginPref.edit().apply {
                                clear()
                                apply()
                            }
                        }

                    }
                }

                // A network failure also clears the stored login, the same as a refused refresh.
                override fun onFailure(call: Call, e: IOException) {
                    loginPref.edit().apply {
                        clear()
                        apply()
                    }
                }
            })
        }
    }


    /**
     * Link of the push being handled, reset on each notification call. After a CONTENTS prefix is
     * rewritten it holds the rewritten path.
     */
    private var notificationLink : String? = null
    /**
     * Routes a push link. An absent link or the text "null" does nothing. A link starting with
     * http in any case opens outside the app. "HOME" reloads mainURL, and any other non-blank link
     * is loaded as a path under mainURL.
     */
    private fun notification(intent : Intent){
        notificationLink = null
        Log.d("BLC", "Main.. notification.. ")
        if(intent.hasExtra("link")){
            notificationLink = intent.getStringExtra("link")
            Log.d("BLC", "Main.. notificationLink.. $notificationLink")
            val link = notificationLink

            // The string "null" is treated like a missing link.
            if(link == "null" || link == null){
            }else if(link.uppercase(Locale.ROOT).startsWith("HTTP")){
                // http 로 시작하면 외부 browser 실행
                val outIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                outIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                startActivity(outIntent)
                overridePendingTransition(0,0)
            }else{
                // A "/" is added only when the link does not start with one. For example
                // "notice/5" loads mainURL + "/notice/5".
                if (link.isNotBlank()) {
                    val slash = if (link.startsWith("/")){
                        ""
                    }else{
                        "/"
                    }
                    // Replaces every CONTENTS, in any case, with CONCERT. For example
                    // "contents/12" loads mainURL + "/CONCERT/12". The slash was chosen from the
                    // original link.
                    if(link.uppercase(Locale.ROOT).startsWith("CONTENTS")){
                        notificationLink = link.replace("CONTENTS","CONCERT", ignoreCase = true)
                    }
                    //Main Home 리프레쉬면서 페이지 이동됨
                    if(notificationLink == "HOME"){
                        // Only the exact text HOME matches here; "home" goes to the path branch
                        // below.
                        webView.loadUrl(getString(R.string.mainURL))
                    }else{
                        webView.loadUrl(getString(R.string.mainURL)+ slash + notificationLink)
                    }
                }
            }
        }
    }

    /**
     * True only if notifications are enabled for the app and, on API 26+, every channel passes
     * isFullyEnabled. One blocked channel makes the whole result false.
     */
    fun NotificationManagerCompat.areNotificationsFullyEnabled(): Boolean {
        if (!areNotificationsEnabled()) {
            return false
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val allChannels = notificationChannels
            for (channel in allChannels) {
                if (!channel.isFullyEnabled(this)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * A channel counts as off when its importance is NONE or, on API 28+, when the group it
     * belongs to is blocked.
     */
    fun NotificationChannel.isFullyEnabled(notificationManager: NotificationManagerCompat): Boolean {
        if (importance == NotificationManager.IMPORTANCE_NONE) {
            return false
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Channel groups can be blocked as a whole only from API 28, so older versions check
            // importance alone.
            val channelGroup : NotificationChannelGroup? = notificationManager.getNotificationChannelGroup(group)
            if (channelGroup != null && channelGroup.isBlocked) {
                return false
            }
        }
        return true
    }

    /**
     * The first of the configured locales on API 24+, or the single locale field on older
     * versions. readDeviceData uses its country when no login info exists.
     */
    private val systemLocale: Locale
        @TargetApi(Build.VERSION_CODES.N)
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales[0]
        else resources.configuration.locale


    // FCM 토큰 가져오기
    private fun getFirebaseFCMToken(): String? {
        // The token comes back later on the task's listener. There it is stored under token in the
        // push preferences, and with no saved refresh token the device is registered without a
        // user. Logged-in sessions register through getPushMarketingEventUserInfo instead.
        var firebaseToken : String? = null

        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->

            if (!task.isSuccessful) {
                Log.d("BLC", "Fetching FCM registration token failed", task.exception);
                return@OnCompleteListener
            }
            // On failure the listener returns above, and no token is stored.
            firebaseToken = task.result;


            Log.d("BLC", "---------- getFirebaseFCMToken -----------");
            Log.d("BLC", "getFirebaseFCMToken FCM Token - " + firebaseToken);

            this@MainActivity.getSharedPreferences("push", Context.MODE_PRIVATE).edit().apply {
                putString("token", firebaseToken)
                apply()
            }
            val loginStore = getSharedPreferences("login", Context.MODE_PRIVATE)
            val refreshToken = loginStore.getString("refreshToken","")

            // An empty or missing refresh token means logged out. Logged-in runs skip this,
            // because autoLogin's consent fetch calls sendPushDeviceApi itself.
            if(refreshToken.isNullOrBlank()){
                Log.d("BLC", "getFirebaseFCMToken 저장된 토큰 없음..");
                sendPushDeviceApi()
            }
        })

        return firebaseToken
    }

    // 마켓팅 이벤트용 유저정보 가져오기
    private fun getPushMarketingEventUserInfo() {
        //첫 접속해서 로그인이 안 된 경우 아래로직을 타지 않아 빠져나온다.
        if (uuid.isNullOrBlank()) return

        // Needs uuid and accessToken. It reads the user's record, copies the two marketing consent
        // datetimes into the push preferences, and then sends the device data built from them.
        Log.d("BLC", "========== getPushMarketingEventUserInfo start =========")

        // The user record comes from authURL/users/<uuid> with the current access token as a
        // Bearer header.
        val url = getString(R.string.authURL) + "/users/" + uuid

        val request : Request = Request.Builder()
            .header("Authorization", "Bearer $accessToken")
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("BLC", "onFailure : " + e.message)

            }

            override fun onResponse(call: Call, response: Response) {
                response.use {

                    if (response.isSuccessful) {

                        val resStr = response.body?.string()
                        val obj = JSONObject(resStr);
                        Log.d("BLC", "========== getPushEventUserInfo start =========")
                        Log.d("BLC", resStr!!)
                        Log.d("BLC", obj.toString())
                        Log.d("BLC", "========== getPushEventUserInfo end =========")

                        this@MainActivity.getSharedPreferences("push", Context.MODE_PRIVATE).edit().apply {
                            Log.d("BLC", "marketing_consented_datetime : " + obj.optString("marketing_consented_datetime"))
                            Log.d("BLC", "night_marketing_consented_datetime : " + obj.optString("night_marketing_consented_datetime"))
                            // Both checks are needed: org.json getString returns the text "null"
                            // for a JSON null, which readDeviceData would count as consent.
                            // putString with null removes the key, so a missing or null value
                            // reads back as "" and means no consent.
                            if(obj.has("marketing_consented_datetime") && !obj.isNull("marketing_consented_datetime")){
                                putString("marketing_consented_datetime",obj.getString("marketing_consented_datetime"))
                            }else{
                                putString("marketing_consented_datetime",null)
                            }
                            if(obj.has("night_marketing_consented_datetime") && !obj.isNull("night_marketing_consented_datetime")){
                                putString("night_marketing_consented_datetime",obj.getString("night_marketing_consented_datetime"))
                            }else{
                                putString("night_marketing_consented_datetime",null)
                            }
                            apply()
                        }

                        // Runs only after apply(), so readDeviceData reads the consent values just
                        // written.
                        sendPushDeviceApi();
                    }
                }
            }
        })
    }

    // Push Device 정보 조회 후 전송
    private fun sendPushDeviceApi(){
        // Sends this device's push record. A GET for the token decides between updating the record
        // (2xx) and creating it (any other status). A missing FCM token or a network failure sends
        // nothing.
        Log.d("BLC", "================= sendPushDeviceApi =======================")

        val pushStore = getSharedPreferences("push", Context.MODE_PRIVATE)
        val token = pushStore.getString("token","")

        Log.d("BLC", "Push Token : $token")

        // No FCM token stored yet means there is nothing to register. getFirebaseFCMToken calls
        // this again once one exists.
        if(token.isNullOrBlank()) return

        // The device data is read once, before the lookup, and that same copy is used for
        // whichever of PUT or POST follows.
        val data = readDeviceData(token)
        val url = getString(R.string.pushURL) + "/device/" + token + "/aos";

        val request : Request = Request.Builder()
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("BLC", "onFailure : " + e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-2xx status of any kind, not only 404, leads to a POST.
                response.use {
                    // 등록된 디바이스면 수정, 없으면 신규 등록
                    if (response.isSuccessful) {
                        putPushDeviceApi(data)
                    } else {
                        postPushDeviceApi(data)
                    }
                }
            }
        })

    }

    // Push Device 정보 등록 (POST)
    private fun postPushDeviceApi (data:ApiPushDeviceModel){
        // Creates the device record with a JSON body and no Authorization header.
        Log.d("BLC", "postPushDeviceApi...")

        val params = JSONObject();
        params.put("osType", "aos")
        params.put("deviceToken", data.deviceToken);
        params.put("lang", data.lang);
        // The user fields are sent only for a logged-in user. A logged-out device sends just
        // osType, deviceToken and lang.
        if (!data.userUuid.isNullOrBlank()) {
            params.put("userUuid", data.userUuid);
            params.put("enabled", data.enabled);
            params.put("nightEnabled", data.nightEnabled);
        }

        Log.d("BLC", "postPushDeviceApi..." + params);

        // http post (json 객체로 변경)
        val url = getString(R.string.pushURL) + "/device"
        // toMediaTypeOrNull parses the content type, and the body is the JSON text in UTF-8.
        val json = params.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val request : Request = Request.Builder()
            .post(json)
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("BLC", "onFailure : " + e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    Log.d("BLC", "postPushDeviceApi... " + response.code)
                }
            }
        })
    }

    // Push Device 정보 수정 (PUT)
    private fun putPushDeviceApi (data:ApiPushDeviceModel){
        // Updates the record at pushURL/device/<token>/<osType> from the model, with the same body
        // rules as the POST and the current access token as a Bearer header.
        Log.d("BLC", "putPushDeviceApi...")

        val params = JSONObject();
        params.put("osType", "aos")
        params.put("deviceToken", data.deviceToken);
        params.put("lang", data.lang);
        if (!data.userUuid.isNullOrBlank()) {
            params.put("userUuid", data.userUuid);
            params.put("enabled", data.enabled);
            params.put("nightEnabled", data.nightEnabled);
        }

        Log.d("BLC", "putPushDeviceApi..." + params);

        // http put (json 객체로 변경)
        val url = getString(R.string.pushURL) + "/device/" + data.deviceToken + "/" + data.osType
        // The path segments come from the model, while the body's osType is the literal "aos".
        val json = params.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val request : Request = Request.Builder()
            .header("Authorization", "Bearer $accessToken")
            .put(json)
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("BLC", "onFailure : " + e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    Log.d("BLC", "putPushDeviceApi... " + response.code)
                }
            }
        })
    }

    // 디바이스 정보와 마켓팅 동의 내역 읽기
    private fun readDeviceData(token : String): ApiPushDeviceModel {

        // 언어 코드 결정
        val lang : String

        // The language comes from the login's country_code when authInfo is set, else from the
        // system locale's country. KR maps to ko, JP to ja, and everything else to en, so a US or
        // empty country gives "en".
        if(authInfo.isNullOrBlank()){
            lang = when(systemLocale.country) {
                "KR" -> "ko"
                "JP" -> "ja"
                else -> "en"
            }
        }else{
            // authInfo must be JSON with a country_code field; otherwise getString throws
            // JSONException.
            val country = JSONObject(authInfo).getString("country_code")

            lang = when(country) {
                "KR" -> "ko"
                "JP" -> "ja"
                else -> "en"
            }
        }

        // The values written by getPushMarketingEventUserInfo. A missing key reads as "", which
        // means no consent.
        val pushStore = getSharedPreferences("push", Context.MODE_PRIVATE)
        val marketingDateTime = pushStore.getString("marketing_consented_datetime", "")
        val marketingNightDateTime = pushStore.getString("night_marketing_consented_datetime", "")

        // A blank uuid becomes null, and the POST and PUT then leave out all user fields.
        val userUuid = if (uuid.isNullOrBlank()) null else uuid

        Log.d("BLC", "==================== readDeviceData token start ====================")
        Log.d("BLC", "readDeviceData token :" + token);
        Log.d("BLC", "readDeviceData userUuid :" + userUuid)
        Log.d("BLC", "readDeviceData lang :" + lang)
        Log.d("BLC", "readDeviceData marketingDateTime :" + marketingDateTime + " / " + !marketingDateTime.isNullOrBlank())
        Log.d("BLC", "readDeviceData marketingNightDateTime :" + marketingNightDateTime + " / " + !marketingNightDateTime.isNullOrBlank())
        Log.d("BLC", "==================== readDeviceData token end ====================")


        // The two booleans passed are whether a marketing and a night-marketing consent datetime
        // is stored.
        return ApiPushDeviceModel(token, userUuid, lang, !marketingDateTime.isNullOrBlank(), !marketingNightDateTime.isNullOrBlank())
    }


    // 푸시로그 적재 API
    private fun postPushLogApi(intent : Intent) {
        // Logs that a push was opened. It needs a stored FCM token and a piIdx extra that is not
        // blank and not "null", else it sends nothing.
        val pushStore = getSharedPreferences("push", Context.MODE_PRIVATE)
        val token = pushStore.getString("token","")
        // geoIp의 국가코드 받아오기
        val geoCountryCode = pushStore.getString("geoCountryCode","xx")

        // The checks run in order, and the first missing item ends the call.
        if(token.isNullOrBlank()) return
        if(!intent.hasExtra("piIdx")) return

        // piIdx has to be an integer in text form. Something like "12a" makes toInt below throw
        // NumberFormatException.
        val extraPiIdx = intent.getStringExtra("piIdx")
        if(extraPiIdx.isNullOrBlank() || extraPiIdx == "null") return
        Log.d("BLC", "piIdx : $extraPiIdx")

        val params = JSONObject()
        // The server receives piIdx as a JSON number, so the text "42" is sent as 42.
        params.put("piIdx", extraPiIdx.toInt());
        params.put("deviceToken", token);
        params.put("os", "aos");
        // toString on a null uuid gives the text "null", so logged-out logs send that string
        // instead of a JSON null.
        params.put("userUuid", uuid.toString());        // 로그인을 하지 않는 경우 uuid 자체가 null..
        params.put("country", geoCountryCode);


        Log.d("BLC", params.toString());

        Log.d("BLC", uuid + "");
        Log.d("BLC", "send postPushLogApi... " + params);

        // The log goes to pushURL/log as JSON, with no Authorization header.
        val url = getString(R.string.pushURL) + "/log"
        val json = params.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val request : Request = Request.Builder()
            .post(json)
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("BLC", "onFailure : " + e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    Log.d("BLC", "postPushLogApi... " + response.code)
                }
            }
        })
    }

    // 단말기 통신사업자에서 부여된 IP 정보 받기 (GeoIP 검색을 위해)
    private fun getDeviceIp() {
        // Asks the ipifyURL service for the device's public IP. A JSON reply with an ip field
        // starts the geo lookup, and other replies end the chain.
        Log.d("BLC", "--------- 단말기 접속 IP 조회 ----------");
        val url = getString(R.string.ipifyURL);

        val request : Request = Request.Builder()
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("BLC", "onFailure : " + e.message)
            }

            override fun onResponse(call: Call, response: Response) {

                response.use {

                    if (response.isSuccessful) {

                        // The body is parsed as JSON. On a 2xx reply it is expected to be an
                        // object.
                        val resStr = response.body!!.string()
                        val obj = JSONObject(resStr);

                        // ip 정보가 있어서 획득하면 GeoIP API 서버로 전송해야 한다. (IP=Country)
                        if (obj.has("ip")) {
                            Log.d("BLC", "send getDeviceIp... " + obj.getString("ip"));
                            // The lookup chains from inside this callback, so it runs only after a
                            // successful IP reply.
                            getGeoCountryCode(obj.getString("ip"))
                        }

                    }
                }
            }
        })
    }

    // GEO IP 국가코드 받아오기
    private fun getGeoCountryCode(ip : String) {
        // Looks up the country for an IP at geoIpURL/ip/<ip>. On a network failure nothing is
        // stored, and postPushLogApi then uses its default "xx".
        Log.d("BLC", "--------- GEO 국가코드 조회 " + ip + " ----------");

        val url = getString(R.string.geoIpURL) + "/ip/" + ip;

        val request : Request = Request.Builder()
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("BLC", "onFailure : " + e.message)
            }

            override fun onResponse(call: Call, response: Response) {

                response.use {

                    val resStr = response.body!!.string()
                    // a body that is not JSON (an error page) leaves the fallback code below
                    var obj = try { JSONObject(resStr) } catch (e: JSONException) { JSONObject() }
                    // The stored code is country_code from a 2xx reply, and "xx" in every other
                    // case where a reply arrives.
                    var cc = ""

                    // An error status stores "xx" even if its body had a country_code.
                    if (response.isSuccessful) {
                        Log.d("BLC", "send getGeoCountryCode... $obj")

                        // 국가코드를 별도로 저장해둬서 나중에 사용하도록 한다.
                        if (obj.has("country_code")) {
                            cc = obj.getString("country_code")
                        }else{
                            cc = "xx"
                        }

                    } else {
                        cc = "xx"
                    }

                    // Saved under geoCountryCode in the push preferences, where postPushLogApi
                    // reads it as the log's country.
                    this@MainActivity.getSharedPreferences("push", Context.MODE_PRIVATE).edit().apply {
                        putString("geoCountryCode", cc);
                        apply()
                    }
                }
            }
        })
    }

    /**
     * Only CAMERA is checked; gallery picking needs no runtime permission here.
     */
    private fun isGrantImagePermission():Boolean =
        (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)

    /**
     * The answer arrives in onRequestPermissionsResult with this request code.
     */
    private fun requestPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQ_PERMISSION)
    }

    /**
     * Any answer to the camera request, grant or denial, sets isPermissionQuestion. The next
     * capture input then opens the chooser, and whether the camera is offered is checked again at
     * that point.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode){
            REQ_PERMISSION -> {
                // The flag is set whatever grantResults holds, including an empty array from a
                // cancelled prompt.
                isPermissionQuestion = true
                when {
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> Unit
                    else -> Unit
                }
            }
       }

    }



    /**
     * Opens the system content picker for images and videos. The result comes back through
     * fileChooserResult to the stored callback.
     */
    fun selectFile(filePathCallback: ValueCallback<Array<Uri>>?){
        mFileChooserCallback = filePathCallback
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // The type accepts everything, and EXTRA_MIME_TYPES narrows the picker to the two listed
        // families.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        fileChooserResult.launch(intent)
    }

    /**
     * Shows a chooser for gallery images, with a camera entry when the camera is granted. If
     * shared storage is not mounted, the page gets null and nothing opens.
     */
    fun selectProfileImage(filePathCallback: ValueCallback<Array<Uri>>?){

        mFileChooserCallback = filePathCallback

//          선택 할 수 있는 인터텐트 생성
//          카메라 촬영 하기
//          이미지 선택하기 (앨범, 사진앱 등)
//          2가지 EXTRA_INITIAL_INTENTS 로 설정하기

        val state: String = Environment.getExternalStorageState()
        // The camera writes to an external app folder, so without mounted storage the request is
        // ended at once with null.
        if (!TextUtils.equals(state, Environment.MEDIA_MOUNTED)) {
            mFileChooserCallback?.onReceiveValue(null)
            mFileChooserCallback = null
            return
        }

        // Without EXTRA_OUTPUT, camera apps return only a small thumbnail. With it, the full photo
        // is written to the file created below.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // resolveActivity is null when no app handles image capture, and then no temp file is
        // created.
        takePictureIntent.resolveActivity( packageManager )?.also {
            val photoFile = try {
                createImageFile()
            } catch (e: IOException) {
                null
            }
            photoFile?.also {
                // The authority must match a FileProvider declared for this app, or getUriForFile
                // throws. The camera app writes through this content URI to the file at imagePath.
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    "com.dalnoro.apps.provider",
                    it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            }
        }


        // ACTION_PICK on the external images URI lists photos from the device's media store.
        val pickIntent = Intent(Intent.ACTION_PICK)
        pickIntent.type = MediaStore.Images.Media.CONTENT_TYPE
        pickIntent.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI


        // Titles for ko, ja, en and id come from the stored language. Any other code, or "", uses
        // the string resource, which follows the context locale.
        val title = if(contextLang == "ko"){
            "사진 가져올 방법을 선택하세요"
        }else if(contextLang =="ja"){
            "写真をアップする方法を選んでください"
        }else if(contextLang =="en"){
            "Choose how to upload your photos"
        }else if(contextLang =="id"){
            "Pilih cara mengupload foto"
        }else{
            getString(R.string.message_user_select_photo)
        }

        // The pick intent is the chooser's main target, and the camera is added as an extra entry
        // below.
        val chooserIntent = Intent.createChooser(pickIntent, title)

        // 카메라를 실행 할 수 없으면 선택지에서 표시 안 함
        if (isGrantImagePermission()) {
            // The camera entry is added only when the permission is granted, so the chooser shows
            // no camera option that would fail.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(
                takePictureIntent))
        }

        fileChooserResult.launch(chooserIntent)
    }

    /**
     * Creates an empty JPEG file in the app's external Pictures folder, named JPEG_ plus a
     * yyyyMMdd_HHmmss timestamp plus a random suffix.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The format uses the default locale, so the digits follow that locale.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir).apply {
            // The path is recorded so the file chooser callback can return this file when the
            // camera gives back no URI.
            imagePath = absolutePath
        }
    }


    /**
     * Listens on the locale preferences registered in attachBaseContext. Any change re-reads lang,
     * so the chooser title follows setLanguage or goVideo at once, while resources keep the locale
     * the Activity started with.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        Log.d("BLC", "onSharedPreferenceChanged...")
        if(sharedPreferences != null){
            contextLang= sharedPreferences.getString("lang","")!!
        }
    }

    /**
     * Runs before onCreate. A non-empty stored language wraps the base context so resources load
     * in that language; an empty one keeps the system locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val localePref = newBase.getSharedPreferences("locale", Context.MODE_PRIVATE)
        // The listener is registered here because this is the first point where the locale
        // preferences are read.
        localePref.registerOnSharedPreferenceChangeListener(this)
        val lang = localePref.getString("lang","")!!
        Log.d("BLC", "attachBaseContext... : $lang")
        // The "" default means no language has been chosen yet.
        if (lang != "") {
            contextLang = lang
            super.attachBaseContext(wrap(newBase, lang))
        }else{
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Returns a context whose configuration uses only the given language. For example "ja" gives
     * Locale("ja") with no country.
     */
    private fun wrap(context: Context, languageCode:String): Context {
        val resources : Resources = context.resources
        val configuration = resources.configuration
        val locale = Locale(languageCode)
        configuration.setLocale(locale)
        val localeList = LocaleList(locale)
        // This also changes the default LocaleList for the whole process, not just this context.
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        return ContextWrapper(context.createConfigurationContext(configuration))
    }


    /**
     * Object exposed to page scripts as window.android. WebView calls its JavascriptInterface
     * methods on a background thread, so results are handed back to the page with webView.post.
     */
    private class AndroidBridge(private val context: MainActivity) {
        @JavascriptInterface
        @Throws(JSONException::class)
        fun postMessage(msg: String) {

            // Expects JSON such as {"action":"goVideo","arg":...}. A missing action throws
            // JSONException, and an unknown action is ignored.
            val message = JSONObject(msg)
            val action = message.getString("action")
            // arg is read as a string for goVideo, getContentsInfo, getStickerInfo, setToken and
            // setLanguage, and as an integer for the notice and contents detail actions.
            when (action) {


                "getMainPage"-> this.getMainPage()
                "goVideo" -> {
                    val arg = message.getString("arg");
                    this.goVideo(arg)
                }
                "getContentsInfo" -> {
                    val arg = message.getString("arg");
                    this.getContentsInfo(arg)
                }
                "getStickerInfo" -> {
                    val arg = message.getString("arg");
                    this.getStickerInfo(arg);
                }
                "getNoticePage" -> {
                    val arg = message.getInt("arg");
                    getNoticePage(arg);
                }
                "getNoticeDetail"-> {
                    val arg = message.getInt("arg");
                    getNoticeDetail(arg)
                }
                "logIn" -> {      //로그인 요청
                    this.logIn()
                }
                "logOut" -> {
                    this.logOut()
                }
                "getToken" -> {
                    // Besides sending the token, getToken runs the IP and country lookup again.
                    Log.d("BLC", "WebView getDeviceIp getToken.....")
                    this.getToken()
                    context.getDeviceIp()
                }
                "setToken" -> {
                    val arg = message.getString("arg");
                    setToken(arg)
                }
                "syncUserModel" -> {
                    context.getPushMarketingEventUserInfo()
                }
                "getNativeInfo" -> {    //앱 버전정보 조회 요청
                    this.getNativeInfo()
                }
                "setLanguage" -> {
                    val arg = message.getString("arg")
                    setLanguage(arg)
                }
                "getContentsDetailPage" -> {
                    val arg = message.getInt("arg");
                    getContentsDetailPage(arg)
                }
            }
        }

        /**
         * Fetches the cached main page data from graphql_cache_URL/mainpage with a JWT from
         * resources. On a 2xx reply the body goes to window.onNativeEvent as Base64 text; failures
         * send nothing.
         */
        private fun getMainPage() {
            val url = context.getString(R.string.graphql_cache_URL) + "/mainpage"
            val request: Request = Request.Builder()
                .header("Authorization", "Bearer " + context.getString(R.string.graphqlJWT))
                .url(url)
                .build()

            context.client.newCall(request).enqueue(object : okhttp3.Callback {
                override fun onFailure(call: Call, e: IOException) {
                    return;
                }
                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        if (response.isSuccessful) {
                            val body = response.body!!
                            var str = body.string()
                            // Base64 output has only letters, digits, +, / and =, so it can sit
                            // inside the single quotes below without escaping.
                            str = Base64.encodeToString(str.toByteArray(StandardCharsets.UTF_8),Base64.NO_WRAP)

                            // The page is expected to decode the Base64 back into UTF-8 text.
                            str = "window.onNativeEvent('" + str + "')"
                            val webView = context.webView
                            // post moves evaluateJavascript onto the UI thread from OkHttp's
                            // thread.
                            webView.post {
                                webView.evaluateJavascript(str) { }
                            }
                        }
                    }
                }
            })
        }

        /**
         * Same fetch as getMainPage for one contents item by ci_idx, but the reply goes to the
         * page as plain text.
         */
        private fun getContentsDetailPage(contentsId: Int) {

            val url = context.getString(R.string.graphql_cache_URL) + "/contentsdetailpage?ci_idx="+contentsId
            val request: Request = Request.Builder().header("Authorization", "Bearer "+context.getString(R.string.graphqlJWT)).url(url).build()

            context.client.newCall(request).enqueue(object : okhttp3.Callback {
                override fun onFailure(call: Call, e: IOException) {
                    return;
                }
                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        if (response.isSuccessful) {
                            var str = response.body!!.string()

                            // JSONObject.quote wraps and escapes the body as a double-quoted
                            // string literal, so here onNativeEvent receives raw text instead of
                            // Base64.
                            str = "window.onNativeEvent(" + JSONObject.quote(str) + ")"
                            val webView = context.webView
                            webView.post {
                                webView.evaluateJavascript(str) { }
                            }

                        }
                    }
                }
            })
        }

        /**
         * The login result comes back through loginResult in onCreate, which stores the tokens and
         * reloads the page.
         */
        private fun logIn() {
            val intent = Intent(context, LoginActivity::class.java)
            context.loginResult.launch(intent)
            context.overridePendingTransition(R.anim.bottom_enter, R.anim.none)
        }

        /**
         * Sends the stored token response to window.onNativeToken as a quoted JSON string. Logged
         * out, with authInfo null, it sends nothing.
         */
        private fun getToken() {
            if (context.authInfo == null) return
            // quote escapes the JSON text, so the page receives it as one string argument.
            val str = "window.onNativeToken(" + JSONObject.quote(context.authInfo) + ")"
            val webView = context.webView
            webView.post {
                webView.evaluateJavascript(str) { }
            }
        }

        /**
         * The page can replace authInfo only while a login exists. A null authInfo is left as is,
         * so the page cannot create a session this way.
         */
        private fun setToken(arg: String) {
            if (context.authInfo == null) return
            context.authInfo = arg
        }

        /**
         * Tells the page the token is gone, then clears the session fields and the whole login
         * preferences file, so the next launch has no refresh token to reuse.
         */
        private fun logOut() {
            val str = "window.onNativeToken('\"access_token\":null')"
            val webView = context.webView
            webView.post {
                webView.evaluateJavascript(str) { }
            }

            // The fields are cleared on the bridge thread while the script is still queued on the
            // UI thread.
            context.accessToken = null
            context.refreshToken = null
            context.uuid = null
            context.authInfo = null
            // clear() removes every key in the login preferences file, not just refreshToken.
            val loginPref = context.getSharedPreferences("login", Context.MODE_PRIVATE)
            loginPref.edit().apply {
                clear()
                apply()
            }
        }


        /**
         * arg is JSON with lang, contentsId, singleType and multiType. It stores lang and loads
         * the venue page data for contentsId. When the data arrives it starts PlayerActivity with
         * that data and the session tokens; with no data or on failure nothing happens.
         */
        @Throws(JSONException::class)
        private fun goVideo(arg: String) {
            val args = JSONObject(arg)

            // Writing lang fires onSharedPreferenceChanged, and attachBaseContext will use it for
            // the next Activity created.
            val localePref = context.getSharedPreferences("locale", Context.MODE_PRIVATE)
            localePref.edit().apply {
                putString("lang",args.getString("lang"))
                apply()
            }

            // A new Apollo client is built for each call, with ApolloAuthInterceptor added to its
            // OkHttp client. The query methods below do the same.
            val apolloClient: ApolloClient = ApolloClient.builder()
                .serverUrl(context.getString(R.string.graphqlURL))
                .okHttpClient(OkHttpClient.Builder()
                    .addInterceptor(ApolloAuthInterceptor(context))
                    .build())
                .build()

            apolloClient.query(ContentsVenuePageQuery(Input.optional(args.getInt("contentsId"))))
                .enqueue(object : ApolloCall.Callback<ContentsVenuePageQuery.Data>() {
                    override fun onResponse(response: com.apollographql.apollo.api.Response<ContentsVenuePageQuery.Data>) {
                        val data = response.data ?: return
                        // toJson wraps the result in a top-level data field. getString on that
                        // object value returns its JSON text, which is passed on as dataJsonStr.
                        val serialized: String = data.toJson("", ScalarTypeAdapters.DEFAULT)
                        val obj : JSONObject = JSONObject(serialized)

                        // PlayerActivity gets the same token extras MainActivity reads in
                        // onCreate, plus the playback arguments from the page.
                        val intent = Intent(context, PlayerActivity::class.java)
                        intent.putExtra("accessToken", context.accessToken)
                        intent.putExtra("refreshToken",context.refreshToken)
                        intent.putExtra("uuid", context.uuid)
                        intent.putExtra("authInfo", context.authInfo)
                        intent.putExtra("contentsId",args.getInt("contentsId"))
                        intent.putExtra("lang",args.getString("lang"))
                        intent.putExtra("singleType", args.getString("singleType"))
                        intent.putExtra("multiType", args.getString("multiType"))
                        intent.putExtra("dataJsonStr", obj.getString("data"))
                        context.startActivity(intent)
                        context.overridePendingTransition(0, 0)
                    }

                    override fun onFailure(e: ApolloException) {
                    }
                })
        }


        /**
         * Queries one notice by its index and sends the data field to window.onNativeEvent as
         * Base64, like getMainPage. Null data or a failure sends nothing.
         */
        private fun getNoticeDetail(nbIdx: Int) {
            val apolloClient: ApolloClient = ApolloClient.builder()
                .serverUrl(context.getString(R.string.graphqlURL))
                .okHttpClient(OkHttpClient.Builder()
                    .addInterceptor(ApolloAuthInterceptor(context))
                    .build())
                .build()

            apolloClient.query(NoticeDetailQuery(Input.optional(nbIdx)))
                .enqueue(object : ApolloCall.Callback<NoticeDetailQuery.Data>() {
                    override fun onResponse(response: com.apollographql.apollo.api.Response<NoticeDetailQuery.Data>) {
                        val data = response.data ?: return
                        val serialized: String = data.toJson("", ScalarTypeAdapters.DEFAULT)

                        val obj : JSONObject = JSONObject(serialized)
                        // The top-level data object from toJson, as JSON text.
                        var str : String = obj.getString("data")

                        str = Base64.encodeToString(str.toByteArray(StandardCharsets.UTF_8),Base64.NO_WRAP)
                        str = "window.onNativeEvent('$str')"

                        val webView: WebView = context.webView
                        webView.post {
                            webView.evaluateJavascript(str) { }
                        }
                    }
                    override fun onFailure(e: ApolloException) {
                    }
                })
        }

        /**
         * Queries a notice list with the given integer argument and sends its data to the page as
         * Base64 through onNativeEvent. Null data or a failure sends nothing.
         */
        private fun getNoticePage(arg : Int) {
            val apolloClient: ApolloClient = ApolloClient.builder()
                .serverUrl(context.getString(R.string.graphqlURL))
                .okHttpClient(OkHttpClient.Builder()
                    .addInterceptor(ApolloAuthInterceptor(context))
                    .build())
                .build()


            apolloClient.query(NoticePageQuery(Input.optional(arg)))
                .enqueue(object : ApolloCall.Callback<NoticePageQuery.Data>() {
                    override fun onResponse(response: com.apollographql.apollo.api.Response<NoticePageQuery.Data>) {
                        val data = response.data ?: return
                        val serialized: String = data.toJson("", ScalarTypeAdapters.DEFAULT)

                        val obj : JSONObject = JSONObject(serialized)
                        var str : String = obj.getString("data")

                        str = Base64.encodeToString(str.toByteArray(StandardCharsets.UTF_8),Base64.NO_WRAP)
                        str = "window.onNativeEvent('$str')"

                        val webView: WebView = context.webView
                        webView.post {
                            webView.evaluateJavascript(str) { }
                        }
                    }
                    override fun onFailure(e: ApolloException) {
                    }
                })
        }



        /**
         * arg is a comma-separated list of contents indexes. The info for all of them is sent to
         * the page as Base64 through onNativeEvent.
         */
        private fun getContentsInfo(arg : String){
            val apolloClient = ApolloClient.builder()
                .serverUrl(context.getString(R.string.graphqlURL))
                .okHttpClient(OkHttpClient.Builder()
                    .addInterceptor(ApolloAuthInterceptor(context))
                    .build())
                .build()

            val ciIdxList = arrayListOf<Int>()
            // toInt does not trim, so "3,7,12" gives [3, 7, 12], but "3, 7" or an empty arg throws
            // NumberFormatException.
            for(i in arg.split(",")){
                ciIdxList.add(i.toInt())
            }

            apolloClient.query(ContentsInfoQuery(Input.optional(ciIdxList)))
                .enqueue(object : ApolloCall.Callback<ContentsInfoQuery.Data>() {
                    override fun onResponse(response: com.apollographql.apollo.api.Response<ContentsInfoQuery.Data>) {
                        val data = response.data ?: return
                        val serialized: String = data.toJson("", ScalarTypeAdapters.DEFAULT)

                        val obj : JSONObject = JSONObject(serialized)
                        var str : String = obj.getString("data")

                        str = Base64.encodeToString(str.toByteArray(StandardCharsets.UTF_8),Base64.NO_WRAP)
                        str = "window.onNativeEvent('$str')"

                        val webView: WebView = context.webView
                        webView.post {
                            webView.evaluateJavascript(str) { }
                        }
                    }

                    override fun onFailure(e: ApolloException) {
                    }
                })

        }

        /**
         * Works like getContentsInfo, but for a comma-separated list of sticker indexes and
         * StickerInfoQuery.
         */
        private fun getStickerInfo(arg : String){

            val apolloClient = ApolloClient.builder()
                .serverUrl(context.getString(R.string.graphqlURL))
                .okHttpClient(OkHttpClient.Builder()
                    .addInterceptor(ApolloAuthInterceptor(context))
                    .build())
                .build()

            val siIdxList = arrayListOf<Int>()
            for(i in arg.split(",")){
                siIdxList.add(i.toInt())
            }

            apolloClient.query(StickerInfoQuery(Input.optional(siIdxList)))
                .enqueue(object : ApolloCall.Callback<StickerInfoQuery.Data>() {
                    override fun onResponse(response: com.apollographql.apollo.api.Response<StickerInfoQuery.Data>) {
                        val data = response.data ?: return
                        val serialized: String = data.toJson("", ScalarTypeAdapters.DEFAULT)

                        val obj : JSONObject = JSONObject(serialized)
                        var str : String = obj.getString("data")

                        str = Base64.encodeToString(str.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
                        str = "window.onNativeEvent('$str')"

                        val webView: WebView = context.webView
                        webView.post {
                            webView.evaluateJavascript(str) { }
                        }
                    }

                    override fun onFailure(e: ApolloException) {
                    }
                })

        }


        // 앱버전 정보
        private fun getNativeInfo(){

            // The format is "AOS:", the app version written into this literal, ":", then the
            // Android release. For example, release 13 ends in ":13".
            var str = "AOS:1.7.8:" + Build.VERSION.RELEASE

            // Base64 keeps the text free of quotes for the single-quoted call below.
            str = Base64.encodeToString(str.toByteArray(StandardCharsets.UTF_8),Base64.NO_WRAP)

            str = "window.onNativeInfo('$str')"

            val webView: WebView = context.webView
            webView.post {
                webView.evaluateJavascript(str) { }
            }
        }

        // 앱에서 변경된 언어정보를 받아서 처리한다.
        private fun setLanguage(arg: String) {

            // Saves the page's language. The listener updates contextLang at once, and resources
            // change only when attachBaseContext runs again for a new Activity.
            val localePref = context.getSharedPreferences("locale", Context.MODE_PRIVATE)
            localePref.edit().apply {
                putString("lang",arg)
                apply()
            }

        }
    }


    companion object {
        /**
         * Request code that links requestPermission to its answer in onRequestPermissionsResult.
         */
        private const val REQ_PERMISSION = 10001
    }

}
