/*
 * Runs an identity check in a WebView and returns the verified user's details to the activity that
 * started it. onCreate sets up the WebView, builds a hashed request and POSTs it to the auth URL.
 * Pop-up windows the page opens are stacked over the layout as child WebViews. The page answers
 * through the JavaScript bridge named "android": a getAuthResult message finishes with RESULT_OK
 * and the user's name, phone and birthday, or with RESULT_CANCELED. Any other action returns to
 * MainActivity, and the back button also cancels.
 */
package com.dalnoro.apps

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebView.WebViewTransport
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import java.math.BigInteger
import java.security.MessageDigest
import org.json.JSONObject

class CertifyActivity : AppCompatActivity() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webview)
        val layout = findViewById<ConstraintLayout>(R.id.layout)
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.textZoom = 100
        // Together with the next setting, this routes the page's window.open calls to
        // onCreateWindow below instead of loading them in this same view.
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.javaScriptCanOpenWindowsAutomatically =true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            // Returning true after sending the transport message lets the platform load the pop-up
            // into newWebView. Added last at full size, the pop-up covers the main WebView until
            // the page closes it.
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                val context = view!!.context
                val newWebView = WebView(context)
                newWebView.settings.javaScriptEnabled = true
                newWebView.webViewClient = WebViewClient()
                newWebView.webChromeClient = object: WebChromeClient() {
                    // Removing and destroying the pop-up shows the view beneath it again.
                    override fun onCloseWindow(window: WebView?) {
                        layout.removeView(window)
                        super.onCloseWindow(window)
                        window?.destroy()
                    }
                }
                newWebView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
                layout.addView(newWebView)
                
                (resultMsg!!.obj as WebViewTransport).webView = newWebView
                resultMsg.sendToTarget()
                return true
            }
        }
        webView.addJavascriptInterface(AndroidBridge(this), "android")
        val mid = getString(R.string.inicis_mid)
        // The millisecond timestamp gives each launch its own transaction id, which is also part
        // of the hash input.
        val mTxId = "mTxId_" + "android_" + System.currentTimeMillis()
        val successUrl = getString(R.string.inicis_return_url)
        val failUrl = getString(R.string.mainURL)
        val key = getString(R.string.inicis_key)
        // SHA-256 over mid + transaction id + key, sent as the request's authHash
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest("${mid}${mTxId}${key}".toByteArray(Charsets.UTF_8))
        // BigInteger(1, …) reads the digest as positive, so no minus sign appears. %064x pads to
        // 64 hex digits, so a digest with leading zero bytes keeps its length.
        val authHash = String.format("%064x", BigInteger(1, digest))
        val data = "reqSvcCd=01&flgFixedUser=N&mid=${mid}&mTxId=${mTxId}&successUrl=${successUrl}&failUrl=${failUrl}&authHash=${authHash}".toByteArray(Charsets.UTF_8)
        webView.postUrl(getString(R.string.inicis_auth_url), data)
    }

    /**
     * Setting the result first means the caller sees RESULT_CANCELED. overridePendingTransition(0,
     * 0) turns off the exit animation.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
        overridePendingTransition(0, 0)
    }

    private class AndroidBridge constructor(private val context : CertifyActivity) {

        @JavascriptInterface
        fun postMessage(message: String) {
            val msg = JSONObject(message)

            if (msg.getString("action") == "getAuthResult") {
                val arg = msg.getJSONObject("arg")
                // Only a page of the return URL's origin may hand back a result; the WebView's page
                // is read on the UI thread, as the bridge runs on a thread of its own.
                context.runOnUiThread {
                    val page = Uri.parse(context.findViewById<WebView>(R.id.webView).url ?: "")
                    val home = Uri.parse(context.getString(R.string.inicis_return_url))
                    // If the scheme, host or port differs, nothing happens: the activity stays
                    // open and no result is set.
                    if (page.scheme == home.scheme && page.host == home.host && page.port == home.port) getAuthResult(arg)
                }
            } else {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("certifyBack", "")
                // CLEAR_TOP finishes the activities above an existing MainActivity in the task,
                // this one included, so the user does not come back to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
                context.overridePendingTransition(R.anim.none, R.anim.bottom_exit)
            }
        }
        
        private fun getAuthResult(arg : JSONObject) {
            // "0000" is the only success code, and any other value cancels. Each of the three user
            // fields must be present, or getString throws before a result is set.
            if (arg.getString("resultCode") == "0000") {
                val data = Intent()
                data.putExtra("userName", arg.getString("userName"))
                data.putExtra("userPhone", arg.getString("userPhone"))
                data.putExtra("userBirthday", arg.getString("userBirthday"))
                context.setResult(Activity.RESULT_OK, data)
                context.finish()
                context.overridePendingTransition(0, 0)
            } else {
                context.setResult(Activity.RESULT_CANCELED)
                context.finish()
                context.overridePendingTransition(0, 0)
            }
        }
    }
}
