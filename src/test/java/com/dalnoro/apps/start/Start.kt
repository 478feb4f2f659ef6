package com.dalnoro.apps.start

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.dalnoro.apps.R
import com.dalnoro.apps.StubServer
import com.dalnoro.apps.service.UserService
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The start (README): Android's part, played by Robolectric. Starts the stand-in server, creates the
 * manifest's content providers, launches MainActivity as the launcher does (or -Dactivity=Name with
 * -Dextras=key=value,key:int=1,...), starts what the app starts and returns to the activity below
 * when one finishes, lets it run -Dsettle milliseconds (3000), taps the views named by -Dtaps=id,id
 * (each scrolled into sight, a second after each), then prints the view tree of the activity on top
 * and writes its screenshot to target/screen.png (or the last screen, when the app closed before).
 * An extra typed key:file=path takes that file's text.
 * -Duser=nickname starts the app signed in as that user of the server's seed (the native pages).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    /**
     * Top is last; request code -1 means not started for a result, so nothing is sent back when it
     * finishes.
     */
    private val stack = ArrayList<Pair<ActivityController<out Activity>, Int>>()  // with its request code

    @Test
    fun start() {
        StubServer.ensureStarted()
        createProviders()
        System.getProperty("user")?.let { signIn(it) }
        val name = System.getProperty("activity").orEmpty().ifEmpty { "MainActivity" }
        val intent = Intent(RuntimeEnvironment.getApplication(), activityClass(name))
        // Only the default activity gets the launcher's action and category.
        if (name == "MainActivity") intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        putExtras(intent, System.getProperty("extras").orEmpty())
        launch(intent, -1)
        // Steps of 100 ms: the default 3000 gives 30, under 100 gives none, and a non-number
        // throws.
        val steps = System.getProperty("settle", "3000").toLong() / 100
        // settle gives false once the app closed and its last screen was already shown.
        for (step in 1..steps) if (!settle()) return
        for (id in System.getProperty("taps").orEmpty().split(',').filter { it.isNotBlank() && !it.startsWith("$") }) {
            tap(id)
            for (step in 1..10) if (!settle()) return
        }
        show(stack.last().first.get())
    }

    /** Creates the content providers that the manifest declares, as Android does before the first activity. */
    private fun createProviders() {
        val app = RuntimeEnvironment.getApplication()
        for (info in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider::class.java)).create(info)
        }
    }

    /** Signs in as a seed user: the seed's refresh token (after a reset) traded for the user's tokens. */
    private fun signIn(nickname: String) {
        StubServer.reset()
        val seed = JSONObject(File("stubs/server/data.json").readText())
        fun rows(name: String) = seed.getJSONArray(name).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        // first throws when the nickname or its refresh token is not in the seed.
        val uuid = rows("users").first { it.getString("nickname") == nickname }.getString("uuid")
        val refresh = rows("refresh_tokens").first { it.getString("uuid") == uuid }.getString("token")
        val connection = URL(StubServer.BASE + "/auth/oauth/token").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", RuntimeEnvironment.getApplication().getString(R.string.auth_basic))
        connection.outputStream.use { it.write("grant_type=refresh_token&refresh_token=$refresh".toByteArray()) }
        // inputStream throws on an error status, so a refused token fails the run.
        UserService.setAuthInfo(connection.inputStream.bufferedReader().readText())
    }

    /** Prints the view tree of the activity and writes its screenshot (-Dscreen, target/screen.png). */
    private fun show(activity: Activity) {
        println("[start] on top: ${activity.javaClass.name}")
        val decor = activity.window.decorView
        printTree(decor, "")
        // createBitmap refuses a zero size, which a view not yet laid out has.
        val bitmap = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File(System.getProperty("screen", "target/screen.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] screenshot: ${file.absolutePath}")
    }

    /**
     * Names not starting with com. go under com.dalnoro.apps: ui.Foo becomes
     * com.dalnoro.apps.ui.Foo.
     */
    private fun activityClass(name: String): Class<out Activity> =
        Class.forName(if (name.startsWith("com.")) name else "com.dalnoro.apps.$name").asSubclass(Activity::class.java)

    /** key=value pairs split by commas; key:int=, key:long=, key:boolean= give typed extras. */
    private fun putExtras(intent: Intent, extras: String) {
        for (pair in extras.split(',').filter { it.isNotBlank() }) {
            // Only the first = splits: a=b=c gives value b=c; no = gives an empty value.
            val (key, value) = pair.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            // No colon or an unknown type gives a string extra; count:int=3 puts Int 3 under
            // count.
            when (key.substringAfter(':', "string")) {
                "int" -> intent.putExtra(key.substringBefore(':'), value.toInt())
                "long" -> intent.putExtra(key.substringBefore(':'), value.toLong())
                "boolean" -> intent.putExtra(key.substringBefore(':'), value.toBoolean())
                "file" -> intent.putExtra(key.substringBefore(':'), File(value).readText())
                else -> intent.putExtra(key.substringBefore(':'), value)
            }
        }
    }

    /** A user's tap at the middle of the view with this id name, on the screen on top. */
    private fun tap(idName: String) {
        val activity = stack.last().first.get()
        val view = activity.findViewById<View>(activity.resources.getIdentifier(idName, "id", activity.packageName))
        if (view == null || !view.isShown) return println("[start] no view #$idName to tap")
        println("[start] tap #$idName")
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)  // scrolled into sight first
        // Lets the scroll lay out before the location is read.
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        // Down and up share one time, so they read as a tap, not a long press.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
    }

    private fun launch(intent: Intent, requestCode: Int) {
        stack.lastOrNull()?.first?.pause()
        println("[start] starting ${intent.component?.className}")
        // setup runs create through resume and visible, so the new activity is on top and drawn.
        stack.add(Robolectric.buildActivity(activityClass(intent.component!!.className), intent).setup() to requestCode)
    }

    /** One step of the host: runs 100 ms of the main looper, then starts or closes activities. */
    private fun settle(): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)  // lets the app's worker threads (network) answer
        val top = stack.last().first.get()
        // Takes the next start off the shadow's list, so one is handled per step and others wait.
        val started = shadowOf(top).nextStartedActivityForResult
        if (started != null) {
            // Implicit intents have no component and are not resolved, so only explicit starts
            // open.
            if (started.intent.component == null) println("[start] not started (outside the app): ${started.intent}")
            else launch(started.intent, started.requestCode)
        } else if (top.isFinishing) {
            println("[start] finished ${top.javaClass.name}")
            if (stack.size == 1) {
                println("[start] the app closed; its last screen follows")
                show(top)
                return false
            }
            val (controller, requestCode) = stack.removeAt(stack.size - 1)
            val result = shadowOf(top)
            controller.pause().stop().destroy()
            val below = stack.last().first
            // Only a start for a result, with request code 0 or more, passes code and data back.
            if (requestCode >= 0) shadowOf(below.get()).receiveResult(Intent(top.intent), result.resultCode, result.resultIntent)
            below.resume()
        }
        return true
    }

    private fun printTree(view: View, indent: String) {
        if (!view.isShown) return
        // The top byte of a resource id names its package; ids with a zero top byte, as
        // View.generateViewId gives, have no entry name.
        val id = if (view.id != View.NO_ID && view.id ushr 24 != 0) try {
            " #" + view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            ""
        } else ""
        val text = when (view) {
            is TextView -> view.text?.toString()?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
            is WebView -> view.url?.let { " url=$it" } ?: ""
            else -> ""
        }
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
    }
}
