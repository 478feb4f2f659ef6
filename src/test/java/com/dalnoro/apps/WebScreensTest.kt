/*
 * Robolectric tests drive the app's web-view screens against StubServer's HTTP endpoints, each
 * starting from seed data that @Before reloads. Bridge tests call the WebView's "android"
 * JavaScript interface with a JSON {action, arg} message, as the page would, and read the app's
 * reply from the last script the WebView evaluated. Sign-in and sign-up tests type and click like
 * a user, then open each next screen themselves from the intent the previous one started. Work the
 * app does off the main thread is waited for by polling with await. failNext and the /admin
 * endpoints let a test make the server fail its next request, or read back mailed codes, tokens
 * and devices.
 */
package com.dalnoro.apps

import android.app.Activity
import android.app.Application
import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Message
import android.webkit.WebChromeClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The web-view generation's screens against the stand-in server: MainActivity's bridge called as the
 * page calls it (the app's answers read back from the WebView), and the sign-in and sign-up screens
 * driven as a person drives them.
 */
@RunWith(RobolectricTestRunner::class)
class WebScreensTest {
    /**
     * A getter, so each use reads the application of the test that is running now.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * One client per test instance, shared by server() and failNext; its calls are synchronous.
     */
    private val http = OkHttpClient()

    /**
     * Runs before every test, so none sees data an earlier test changed; reset also starts the
     * server on first use.
     */
    @Before
    fun resetServer() = StubServer.reset()

    /**
     * Sends a GET when form is null and a form-encoded POST otherwise, with an optional bearer
     * token. The body must parse as a JSON object, and the HTTP code is added under "status". For
     * example, server("/push/device/fcm-token/aos") returns the device's fields plus status 200
     * once the device exists.
     */
    private fun server(path: String, form: Map<String, String>? = null, token: String? = null): JSONObject {
        val request = Request.Builder().url(StubServer.BASE + path)
        // Calling post switches the builder from GET to POST; `it` here is the form map.
        form?.let { request.post(FormBody.Builder().apply { it.forEach { (k, v) -> add(k, v) } }.build()) }
        token?.let { request.header("Authorization", "Bearer $it") }
        // use closes the response after the body is read. A "status" key in the body itself would
        // be overwritten by the HTTP code.
        return http.newCall(request.build()).execute().use { JSONObject(it.body!!.string()).put("status", it.code) }
    }

    /** The stand-in server answers the next request under [path] with [status] and [body], or an HTML error page. */
    private fun failNext(path: String, status: Int = 500, body: JSONObject? = null) {
        // When body is null, putOpt leaves the key out, so the server gets only path and status.
        val fail = JSONObject().put("path", path).put("status", status).putOpt("body", body).toString()
        // The rule is in place once this synchronous call returns, so the request it targets must
        // be triggered afterwards; the response is closed unread.
        http.newCall(Request.Builder().url(StubServer.BASE + "/admin/fail").post(fail.toRequestBody()).header("Content-Type", "application/json").build()).execute().close()
    }

    /** Tokens of a user the seed holds, as a sign-in hands them to MainActivity. */
    private fun signedIn(uuid: String = "11111111-1111-4111-8111-111111111111") = server("/admin/token", mapOf("uuid" to uuid))

    /**
     * Up to 400 rounds of: run the main looper, check, sleep 25 ms. That is about ten seconds of
     * sleep before the test fails. A null from get means "not yet", which is why boolean
     * conditions are written as true.takeIf { ... }.
     */
    private fun <T> await(what: String, get: () -> T?): T {
        repeat(400) {
            // Runs callbacks posted to the main thread, so results that background threads hand
            // back to the UI are applied before get looks at them.
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            // Gives the app's background network threads time to finish between checks.
            Thread.sleep(25)
        }
        // fail already throws. The extra throw gives this path the type Nothing, so the function
        // compiles with a T result.
        fail("timed out waiting for $what"); throw AssertionError()
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * views and listeners exist when the test touches them.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent? = null): A = Robolectric.buildActivity(type, intent).setup().get()
    /**
     * performClick runs the click listener synchronously on the calling thread.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * setText fires the field's text watchers the same way typing would.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /** The next activity started (from any screen) that [type] names, passing over the others. */
    private fun Activity.started(type: Class<*>): Intent = started(type.simpleName) { it.component?.className == type.name }
    /**
     * Each nextStartedActivity call removes one intent from the shadow's queue, and
     * generateSequence stops at the first null. Intents skipped before the match are gone for
     * later calls, and those after the match stay queued.
     */
    private fun Activity.started(what: String, match: (Intent) -> Boolean): Intent =
        await(what) { generateSequence { shadowOf(this).nextStartedActivity }.firstOrNull(match) }

    /** MainActivity as the launcher or a finished sign-in starts it. */
    private fun openMain(tokens: JSONObject? = null): MainActivity {
        // Without tokens the intent carries no extras, which is how the launcher starts
        // MainActivity.
        val intent = Intent(app, MainActivity::class.java)
        tokens?.let {
            // getString throws if a key is missing, so tokens must hold access_token,
            // refresh_token and uuid. The whole object is also passed as authInfo.
            intent.putExtra("accessToken", it.getString("access_token")).putExtra("refreshToken", it.getString("refresh_token"))
                .putExtra("uuid", it.getString("uuid")).putExtra("authInfo", it.toString())
        }
        return open(MainActivity::class.java, intent)
    }

    private val MainActivity.webView: WebView get() = findViewById(R.id.webView)

    /** window.android.postMessage(JSON.stringify({action, arg})), as the page calls it. */
    private fun MainActivity.post(action: String, arg: Any? = null) {
        // The interface registered under the name "android" is what the page sees as
        // window.android.
        val bridge = shadowOf(webView).getJavascriptInterface("android")
        val message = JSONObject().put("action", action).putOpt("arg", arg).toString()
        // The bridge's class is not named here, so postMessage is looked up by reflection;
        // isAccessible lets the call go through whatever the class's visibility.
        bridge.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }.invoke(bridge, message)
    }

    /** The argument of the next call of window.[name] that the app sends the page. */
    private fun MainActivity.answer(name: String): String {
        // Only the most recent evaluated script is checked. An earlier window.name call that a
        // later script overwrote between polls would be missed.
        val script = await("window.$name") { shadowOf(webView).lastEvaluatedJavascript?.takeIf { it.startsWith("window.$name(") } }
        // The text between the first '(' and the trailing ')' must be one JSON string literal. For
        // example, window.onNativeToken("{\"uuid\":\"u\"}") yields {"uuid":"u"}.
        return JSONTokener(script.substringAfter('(').removeSuffix(")")).nextValue() as String
    }

    /**
     * Several bridge answers arrive Base64-encoded, while others, such as tokens and the contents
     * detail, arrive as plain JSON.
     */
    private fun String.unbase64() = String(Base64.decode(this, Base64.DEFAULT))

    /** A tap on a link to [url] in the page. */
    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    // ---- the bridge, one action a test ----

    @Test
    fun noticePageAnswersThePageWithTheServersNotices() {
        val main = openMain()
        // The page asks for page 0; the answer is Base64 JSON.
        main.post("getNoticePage", 0)
        val data = JSONObject(main.answer("onNativeEvent").unbase64())
        val notices = data.getJSONArray("notice_board")
        // Flattens the titles of every language entry of every notice into one list.
        val titles = (0 until notices.length()).flatMap { i -> notices.getJSONObject(i).getJSONArray("notice_board_langs").let { l -> (0 until l.length()).map { l.getJSONObject(it).getString("title") } } }
        // The seed's scheduled notice must not be listed. The list is the failure message, so a
        // failure shows what came back.
        assertTrue(titles.toString(), "About the service" in titles && "Scheduled notice" !in titles)
        // The aggregate count must equal the number of notices returned.
        assertEquals(notices.length(), data.getJSONObject("notice_board_aggregate").getJSONObject("aggregate").getInt("count"))
    }

    @Test
    fun mainPageComesFromTheCacheServer() {
        val main = openMain()
        main.post("getMainPage")
        // The seed's main page holds four contents.
        assertEquals(4, JSONObject(main.answer("onNativeEvent").unbase64()).getJSONObject("data").getJSONArray("contents_info").length())
    }

    @Test
    fun contentsDetailPageComesFromTheCacheServer() {
        val main = openMain()
        main.post("getContentsDetailPage", 2)
        // This answer is parsed directly, without unbase64, unlike the other page answers.
        assertEquals(2, JSONObject(main.answer("onNativeEvent")).getJSONObject("data").getJSONArray("contents_info").getJSONObject(0).getInt("ci_idx"))
    }

    @Test
    fun noticeDetailAnswersTheNotice() {
        val main = openMain()
        main.post("getNoticeDetail", 2)
        assertTrue(main.answer("onNativeEvent").unbase64().contains("Viewing guide"))
    }

    @Test
    fun contentsInfoAnswersTheContentsAsked() {
        val main = openMain()
        // The ids go as one comma-separated string. The result is sorted, so the order of the
        // answer does not matter.
        main.post("getContentsInfo", "1,3")
        val contents = JSONObject(main.answer("onNativeEvent").unbase64()).getJSONArray("contents_info")
        assertEquals(listOf(1, 3), (0 until contents.length()).map { contents.getJSONObject(it).getInt("ci_idx") }.sorted())
    }

    @Test
    fun stickerInfoAnswersTheStickersAsked() {
        val main = openMain()
        main.post("getStickerInfo", "2")
        val stickers = JSONObject(main.answer("onNativeEvent").unbase64()).getJSONArray("sticker_info")
        assertEquals(2, stickers.getJSONObject(0).getInt("si_idx"))
    }

    @Test
    fun goVideoOpensThePlayerWithTheVenuePage() {
        val main = openMain(signedIn())
        // arg is the JSON text of the request, not a nested object.
        main.post("goVideo", JSONObject().put("contentsId", 2).put("lang", "en").put("singleType", "single").put("multiType", "").toString())
        // Other started intents are passed over until the player's appears.
        val player = main.started(PlayerActivity::class.java)
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals(2, player.getIntExtra("contentsId", 0))
        // dataJsonStr carries the contents data fetched for the player.
        assertEquals(2, JSONObject(player.getStringExtra("dataJsonStr")!!).getJSONArray("contents_info").getJSONObject(0).getInt("ci_idx"))
        // The lang in the request is saved to the locale preferences.
        assertEquals("en", main.getSharedPreferences("locale", Context.MODE_PRIVATE).getString("lang", null))
    }

    @Test
    fun logInThroughTheKakaoStandInHandsTheTokensToThePage() {
        // Registers the user with the server before the login runs. known keeps the server's
        // answer, and its uuid is what the finished sign-in must hand over.
        val known = server("/auth/users/kakao/app/userinfo", mapOf("id" to "1001", "email" to "kakao.user@example.com", "nickname" to "kakaofan",
            "country_code" to "KR", "use_agreed_datetime" to "2024-01-01T00:00:00", "info_collection_consented_datetime" to "2024-01-01T00:00:00"))
        val main = openMain()
        main.post("logIn")
        // logIn starts LoginActivity for a result. Robolectric launches nothing itself, so the
        // test opens the screen from that intent.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val login = open(LoginActivity::class.java, request)
        login.click(R.id.kakao_login_button)
        // Hands LoginActivity's result back to MainActivity the way the system would when the
        // login screen closes.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, await("the login result") { shadowOf(login).resultIntent })
        main.post("getToken")
        val token = JSONObject(main.answer("onNativeToken"))
        assertEquals(known.getString("uuid"), token.getString("uuid"))
        // The refresh token the page is given is also the one saved in the login preferences.
        assertEquals(token.getString("refresh_token"), main.getSharedPreferences("login", Context.MODE_PRIVATE).getString("refreshToken", null))
    }

    @Test
    fun logOutForgetsTheTokens() {
        val main = openMain(signedIn())
        // Stores a refresh token first, so the test can see logOut remove it; commit writes it
        // before the next step.
        main.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("refreshToken", "r").commit()
        main.post("logOut")
        // The page is told that there is no token any more.
        assertTrue(main.answer("onNativeToken").contains("null"))
        assertNull(main.authInfo)
        assertFalse(main.getSharedPreferences("login", Context.MODE_PRIVATE).contains("refreshToken"))
    }

    @Test
    fun setTokenReplacesWhatGetTokenAnswers() {
        val main = openMain(signedIn())
        // The arg is the token JSON as text.
        main.post("setToken", "{\"access_token\":\"from-page\"}")
        main.post("getToken")
        assertEquals("from-page", JSONObject(main.answer("onNativeToken")).getString("access_token"))
    }

    @Test
    fun anErrorPageFromTheGeoServiceStoresTheFallbackCountry() {
        // The rule is set before openMain because the geo lookup runs when MainActivity opens. An
        // error page must still leave "xx" stored.
        failNext("/geo/ip/")
        val main = openMain()
        assertEquals("xx", await("the geo country") { main.getSharedPreferences("push", Context.MODE_PRIVATE).getString("geoCountryCode", null) })
    }

    @Test
    fun goVideoAnsweredWithErrorsAndNoDataLeavesThePageAsItIs() {
        // Exceptions on the app's background threads go to the default handler. Collecting them
        // makes the test fail on a crash in another thread.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        try {
            val main = openMain(signedIn())
            // A 200 answer whose JSON carries errors and a null data field.
            failNext("/graphql", 200, JSONObject().put("errors", JSONArray().put(JSONObject().put("message", "no such concert"))).put("data", JSONObject.NULL))
            main.post("goVideo", JSONObject().put("contentsId", 2).put("lang", "en").put("singleType", "single").put("multiType", "").toString())
            // Polls the server until its /graphql rule is no longer waiting, that is, until the
            // app's request has used it up.
            await("the GraphQL answer") { true.takeIf { !server("/admin/fail?path=/graphql").getBoolean("waiting") } }
            // Gives the app time to handle the answer, which is when a crash or a started activity
            // would appear.
            Thread.sleep(1000)
            // Compares with an empty list, so a failure prints the collected exceptions.
            synchronized(crashes) { assertEquals(listOf<Throwable>(), crashes) }
            assertNull(shadowOf(main).nextStartedActivity)
        } finally {
            // Restored in finally, so later tests do not run with the collecting handler.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun getTokenAlsoLooksUpThePublicIpsCountry() {
        val main = openMain(signedIn())
        main.post("getToken")
        // Waits for the token answer first; the country lookup that getToken starts is checked
        // afterwards.
        main.answer("onNativeToken")
        assertEquals("KR", await("the geo country") { main.getSharedPreferences("push", Context.MODE_PRIVATE).getString("geoCountryCode", null) })
    }

    @Test
    fun syncUserModelRegistersThePushDeviceOnceTheTokenHasArrived() {
        val tokens = signedIn()
        // The push token is stored before MainActivity opens, so syncUserModel has a device token
        // to register.
        app.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putString("token", "fcm-token").commit()
        val main = openMain(tokens)
        main.post("syncUserModel")
        // The device endpoint answers 200 only once the app has registered the device, so it is
        // polled.
        val device = await("the push device") { server("/push/device/fcm-token/aos").takeIf { it.getInt("status") == 200 } }
        assertEquals(tokens.getString("uuid"), device.getString("userUuid"))
        // The device's lang is "ko" here, with no setLanguage call in this test.
        assertEquals("ko", device.getString("lang"))
    }

    @Test
    fun nativeInfoAndLanguage() {
        val main = openMain()
        main.post("getNativeInfo")
        // Only the prefix of the decoded native info is checked.
        assertTrue(main.answer("onNativeInfo").unbase64().startsWith("AOS:1.7.8:"))
        main.post("setLanguage", "ja")
        assertEquals("ja", main.getSharedPreferences("locale", Context.MODE_PRIVATE).getString("lang", null))
    }

    // ---- start, push and page rules ----

    @Test
    fun firstStartShowsTheSplashAndSignsInWithTheStoredRefreshToken() {
        // Gets a refresh token the server really issued and stores it as an earlier session would
        // have.
        val stored = signedIn().getString("refresh_token")
        val login = app.getSharedPreferences("login", Context.MODE_PRIVATE)
        login.edit().putString("refreshToken", stored).commit()
        // No extras, so there is no access token; MainActivity must first start the splash and
        // sign in with the stored token.
        val main = open(MainActivity::class.java)
        main.started(SplashActivity::class.java)
        // A changed stored token shows the refresh ran and the server issued a new one.
        val renewed = await("the renewed refresh token") { login.getString("refreshToken", null)?.takeIf { it != stored } }
        assertEquals("11111111-1111-4111-8111-111111111111", main.uuid)
        assertEquals(renewed, main.refreshToken)
    }

    @Test
    fun aRefusedRefreshTokenIsForgotten() {
        val login = app.getSharedPreferences("login", Context.MODE_PRIVATE)
        // "stale" was never issued by the server, so the refresh is refused.
        login.edit().putString("refreshToken", "stale").commit()
        open(MainActivity::class.java)
        // Passes once the key is removed; otherwise await times out and the test fails.
        await("the login store cleared") { true.takeIf { !login.contains("refreshToken") } }
    }

    @Test
    fun aPushLinkOpensItsPageAndAnOutsideLinkTheBrowser() {
        // An access token keeps the start off the splash path, and the link names contents 3.
        val main = open(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("accessToken", "a").putExtra("link", "CONTENTS/3"))
        // A CONTENTS link loads the CONCERT page with the same id under mainURL.
        assertEquals(main.getString(R.string.mainURL) + "/CONCERT/3", shadowOf(main.webView).lastLoadedUrl)
        // true means the WebView does not load the outside URL itself; the app hands it to another
        // activity.
        assertTrue(shadowOf(main.webView).webViewClient.shouldOverrideUrlLoading(main.webView, link("https://example.org/news")))
        main.started("the browser") { it.action == Intent.ACTION_VIEW && it.data.toString() == "https://example.org/news" }
    }

    @Test
    fun aLinkNoAppOpensLeavesThePageAsItIs() {
        val main = openMain()
        // Makes startActivity throw when no activity resolves the intent, so nothing can open the
        // market link.
        shadowOf(app as Application).checkActivities(true)
        assertTrue(shadowOf(main.webView).webViewClient.shouldOverrideUrlLoading(main.webView, link("market://details?id=com.example.app")))
        // The failed launch must neither crash nor close the screen.
        assertFalse(main.isFinishing)
    }

    @Test
    fun backOnTheMainPageAsksTwiceBeforeLeaving() {
        val main = openMain()
        // The first press only shows the toast.
        main.onBackPressed()
        assertEquals(main.getString(R.string.message_main_back), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun thePagesFileChooserHandsBackThePickedFile() {
        val main = openMain()
        var picked: Array<Uri>? = null
        // Null params take the default chooser path.
        shadowOf(main.webView).webChromeClient!!.onShowFileChooser(main.webView, { picked = it }, null)
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        // The callback given to onShowFileChooser must receive the picked URI.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1")))
        assertEquals("content://media/1", picked!!.single().toString())
    }

    @Test
    fun thePagesFileChooserAlsoOffersVideoApps() {
        val videos = ComponentName("com.example.videos", "com.example.videos.PickActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(videos)
        // Registers one activity that answers GET_CONTENT for openable video files.
        shadowOf(app.packageManager).addIntentFilterForActivity(videos, IntentFilter(Intent.ACTION_GET_CONTENT).apply { addCategory(Intent.CATEGORY_OPENABLE); addDataType("video/*") })
        val main = openMain()
        shadowOf(main.webView).webChromeClient!!.onShowFileChooser(main.webView, { }, null)
        val request = shadowOf(main).nextStartedActivityForResult.intent
        // single() shows that the app's request resolves only to that video activity, so it
        // accepts video types.
        assertEquals(videos.className, app.packageManager.queryIntentActivities(request, 0).single().activityInfo.name)
    }

    @Test
    fun pullingDownReloadsThePage() {
        val main = openMain()
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        // The refresh listener sits in SwipeRefreshLayout's private mListener field, read by
        // reflection. The test depends on that internal name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A pull must cause exactly one reload.
        assertEquals(1, shadowOf(main.webView).reloadInvocations)
    }

    @Test
    fun aFullScreenVideoCoversTheScreenUntilItCloses() {
        val main = openMain()
        val chrome = shadowOf(main.webView).webChromeClient!!
        val video = View(main)
        var closed = false
        // The callback records when the app closes the video.
        chrome.onShowCustomView(video, WebChromeClient.CustomViewCallback { closed = true })
        // The video is wrapped in a container that is placed directly on the window's decor view.
        assertTrue((video.parent as View).parent === main.window.decorView)
        // While the video shows, the screen follows the sensor's orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, main.requestedOrientation)
        chrome.onHideCustomView()
        // Hiding must both call the callback and detach the video.
        assertTrue(closed && video.parent == null)
    }

    @Test
    fun windowOpenGetsANewWebView() {
        val main = openMain()
        // WebViewTransport is an inner class, so it is created from the existing WebView.
        val transport = main.webView.WebViewTransport()
        val message = Message.obtain(Handler(Looper.getMainLooper())).apply { obj = transport }
        // Arguments: not a dialog, started by a user gesture. Returning true means the app takes
        // the new window.
        assertTrue(shadowOf(main.webView).webChromeClient!!.onCreateWindow(main.webView, false, true, message))
        assertTrue(transport.webView != null && transport.webView !== main.webView)
        // The new view is attached only once queued main-thread work has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(transport.webView.isAttachedToWindow)
    }

    @Test
    fun theCameraChooserFirstAsksForTheCameraPermission() {
        val main = openMain()
        // Params that ask for a camera capture of images.
        val capture = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = true
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        }
        // Starts non-null, so assertNull proves the callback was called with null.
        var answer: Array<Uri>? = arrayOf()
        shadowOf(main.webView).webChromeClient!!.onShowFileChooser(main.webView, { answer = it }, capture)
        // The page's callback is answered with null while the permission is being asked for.
        assertNull(answer)
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
    }

    @Test
    fun anInterruptedCameraPermissionRequestIsAnsweredWithNothing() {
        val main = openMain()
        // Empty permission and result arrays, as a permission request that was interrupted before
        // an answer delivers them.
        main.onRequestPermissionsResult(10001, arrayOf<String>(), IntArray(0))
        assertFalse(main.isFinishing)
    }

    // ---- sign-in and sign-up ----

    @Test
    fun aNewUserSignsUpThroughAppleAndLandsInMainWithTokens() {
        // Opened without extras, as a fresh sign-in starts.
        val login = open(LoginActivity::class.java)
        login.click(R.id.apple_login_button)
        val country = open(SignInCountryActivity::class.java, login.started(SignInCountryActivity::class.java))
        // world_button picks the choice outside the listed countries.
        country.click(R.id.world_button)
        val step1 = open(SignInStep1Activity::class.java, country.started(SignInStep1Activity::class.java))
        // The e-mail is filled in from the account the login returned.
        assertEquals("apple.user@example.com", step1.text(R.id.email_input))
        step1.type(R.id.name_input, "Apple User")
        step1.type(R.id.nickname_input, "newcomer")
        // The nickname must pass the server's check before next is accepted.
        step1.click(R.id.nickname_input_button)
        // The check runs in the background, so the success view is polled.
        await("the nickname check") { step1.findViewById<View>(R.id.nickname_input_success).takeIf { it.visibility == View.VISIBLE } }
        // Agrees to all terms at once.
        step1.click(R.id.all_terms_check)
        step1.click(R.id.next_button)
        val success = open(SignInSuccessActivity::class.java, step1.started(SignInSuccessActivity::class.java))
        success.click(R.id.go_home_button)
        // The tokens reach MainActivity through the success screen's intent.
        val main = open(MainActivity::class.java, success.started(MainActivity::class.java))
        main.post("getToken")
        val token = JSONObject(main.answer("onNativeToken"))
        assertEquals("newcomer", token.getString("user_nickname"))
        // The new access token must be accepted by the server for this user's own record.
        assertEquals(200, server("/auth/users/${token.getString("uuid")}", token = token.getString("access_token")).getInt("status"))
    }

    @Test
    fun theJoinChannelsPhotoIsUploadedAndCanBeDeleted() {
        // The photo URL points at a file the server serves; step one uploads it when it opens.
        val step1 = open(SignInStep1Activity::class.java, Intent(app, SignInStep1Activity::class.java).putExtra("countryCode", "ETC")
            .putExtra("profileImageUrl", StubServer.BASE + "/files/img/c1_logo.png"))
        val photo = step1.findViewById<View>(R.id.profile_image)
        // The photo is shown only after the upload finishes, so it is polled.
        await("the uploaded photo") { photo.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.INVISIBLE, step1.findViewById<View>(R.id.profile_null).visibility)
        step1.click(R.id.profile_image_delete)
        // Delete hides the photo and shows the empty placeholder, synchronously.
        assertEquals(View.INVISIBLE, photo.visibility)
        assertEquals(View.VISIBLE, step1.findViewById<View>(R.id.profile_null).visibility)
    }

    @Test
    fun googleSignInOpensGooglesOwnScreen() {
        val login = open(LoginActivity::class.java)
        login.click(R.id.google_login_button)
        val google = shadowOf(login).nextStartedActivityForResult.intent
        // The button starts Google Play services' sign-in screen for a result.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.component!!.className)
    }

    @Test
    fun anEmptyNicknameShowsItsMessage() {
        val step1 = open(SignInStep1Activity::class.java, Intent(app, SignInStep1Activity::class.java).putExtra("countryCode", "ETC"))
        // An empty nickname is rejected at once, before any server call, so there is no await.
        step1.click(R.id.nickname_input_button)
        assertEquals(View.VISIBLE, step1.findViewById<View>(R.id.nickname_input_error).visibility)
        assertEquals(step1.getString(R.string.message_user_label_nickname_required), step1.text(R.id.nickname_input_error))
    }

    @Test
    fun aNicknameCheckAnsweredWithAnErrorPageRejectsTheNickname() {
        val step1 = open(SignInStep1Activity::class.java, Intent(app, SignInStep1Activity::class.java).putExtra("countryCode", "ETC"))
        step1.type(R.id.nickname_input, "someone")
        // The rule must be set before the click that sends the check.
        failNext("/auth/users/nickname")
        step1.click(R.id.nickname_input_button)
        val error = step1.findViewById<View>(R.id.nickname_input_error)
        // An error page is treated as a banned nickname.
        assertEquals(step1.getString(R.string.message_user_msg_nickname_banned), await("the nickname error") { step1.text(R.id.nickname_input_error).takeIf { error.visibility == View.VISIBLE } })
    }

    @Test
    fun nextWhileTheNicknameIsCheckedAgainAsksForTheCheck() {
        val step1 = open(SignInStep1Activity::class.java, Intent(app, SignInStep1Activity::class.java).putExtra("countryCode", "ETC").putExtra("email", "x@example.com").putExtra("joinChannel", "google").putExtra("id", "g-1"))
        step1.type(R.id.name_input, "Some One")
        step1.type(R.id.nickname_input, "someone")
        step1.click(R.id.nickname_input_button)
        await("the nickname check") { step1.findViewById<View>(R.id.nickname_input_success).takeIf { it.visibility == View.VISIBLE } }
        step1.click(R.id.all_terms_check)
        // Checking again clears the earlier success, so next must ask for the check once more.
        step1.click(R.id.nickname_input_button)
        step1.click(R.id.next_button)
        assertEquals(step1.getString(R.string.message_user_msg_nickname_use_check), step1.text(R.id.nickname_input_error))
    }

    @Test
    fun aCodeSendAnsweredWithAnErrorPageShowsTheError() {
        // No e-mail extra, so the user types one and confirms it with a mailed code.
        val step1 = open(SignInStep1Activity::class.java, Intent(app, SignInStep1Activity::class.java).putExtra("countryCode", "JP").putExtra("joinChannel", "line").putExtra("id", "line-new"))
        step1.type(R.id.email_input, "new@example.jp")
        // An error page from the code sender shows the "already in use" message.
        failNext("/auth/certifications/email/regist")
        step1.click(R.id.email_input_button)
        val error = step1.findViewById<View>(R.id.email_input_error)
        assertEquals(step1.getString(R.string.message_user_msg_email_use_already), await("the e-mail error") { step1.text(R.id.email_input_error).takeIf { error.visibility == View.VISIBLE } })
    }

    @Test
    fun theMailedCodeConfirmsTheEmail() {
        val step1 = open(SignInStep1Activity::class.java, Intent(app, SignInStep1Activity::class.java).putExtra("countryCode", "JP").putExtra("joinChannel", "line").putExtra("id", "line-new"))
        step1.type(R.id.email_input, "new@example.jp")
        step1.click(R.id.email_input_button)
        await("the code field") { step1.findViewById<View>(R.id.code_input_view).takeIf { it.visibility == View.VISIBLE } }
        // /admin/mail returns the code the server mailed to that address.
        step1.type(R.id.code_input, server("/admin/mail?email=new@example.jp").getString("code"))
        step1.click(R.id.code_input_button)
        // On confirmation the code field is disabled and the success message is shown.
        assertEquals(step1.getString(R.string.message_user_msg_email_use_possible), await("the confirmation") { step1.text(R.id.email_input_success).takeIf { !step1.findViewById<View>(R.id.code_input).isEnabled } })
    }

    @Test
    fun nextWithoutTheTermsAsksForThemAndTheLinkShowsThem() {
        val step1 = open(SignInStep1Activity::class.java, Intent(app, SignInStep1Activity::class.java).putExtra("countryCode", "ETC").putExtra("email", "x@example.com").putExtra("joinChannel", "google").putExtra("id", "g-1"))
        step1.type(R.id.name_input, "Some One")
        step1.type(R.id.nickname_input, "someone")
        step1.click(R.id.nickname_input_button)
        await("the nickname check") { step1.findViewById<View>(R.id.nickname_input_success).takeIf { it.visibility == View.VISIBLE } }
        // The terms were never ticked, so next opens the popup instead of moving on.
        step1.click(R.id.next_button)
        val popup = open(PopupActivity::class.java, step1.started(PopupActivity::class.java))
        assertEquals(popup.getString(R.string.message_user_msg_terms_service_agree), popup.text(R.id.text))
        // The terms link opens the text screen with the terms title.
        step1.click(R.id.go_service_term)
        val terms = open(TextActivity::class.java, step1.started(TextActivity::class.java))
        assertEquals(terms.getString(R.string.menu_terms), terms.text(R.id.text_title))
    }

    @Test
    fun countriesLeadToTheirSteps() {
        val country = open(SignInCountryActivity::class.java)
        // Korea first goes through the identity check.
        country.click(R.id.korea_button)
        country.started(SignInIdentifyActivity::class.java)
        country.click(R.id.japan_button)
        val japan = open(SignInStep1Activity::class.java, country.started(SignInStep1Activity::class.java))
        // The Japan form has split name fields, name_input_1, instead of the single name_input.
        assertTrue(japan.findViewById<View>(R.id.name_input_1) != null && japan.findViewById<View>(R.id.name_input) == null)
    }

    @Test
    fun theIdentityCheckHandsNamePhoneAndBirthdayToTheForm() {
        val identify = open(SignInIdentifyActivity::class.java, Intent(app, SignInIdentifyActivity::class.java).putExtra("countryCode", "KR"))
        identify.click(R.id.identify_button)
        val request = shadowOf(identify).nextStartedActivityForResult.intent
        val certify = open(CertifyActivity::class.java, request)
        // Loads the page the identity service returns to, then posts its result through the bridge
        // as that page would.
        certify.findViewById<WebView>(R.id.webView).loadUrl(certify.getString(R.string.inicis_return_url))
        val bridge = shadowOf(certify.findViewById<WebView>(R.id.webView)).getJavascriptInterface("android")
        // resultCode "0000" is the success case; the other fields are what the form must receive.
        val result = JSONObject().put("resultCode", "0000").put("userName", "홍길동").put("userPhone", "01012345678").put("userBirthday", "19900102")
        bridge.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }
            .invoke(bridge, JSONObject().put("action", "getAuthResult").put("arg", result).toString())
        // Passes CertifyActivity's own result code and intent back to the identity screen.
        shadowOf(identify).receiveResult(request, shadowOf(certify).resultCode, shadowOf(certify).resultIntent)
        val step1 = identify.started(SignInStep1Activity::class.java)
        // The birthday arrives reformatted: 19900102 becomes 1990-01-02, while the phone number
        // passes through unchanged.
        assertEquals("1990-01-02", step1.getStringExtra("birthday"))
        assertEquals("01012345678", step1.getStringExtra("phoneNumber"))
    }
}
