package com.dalnoro.apps

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.dalnoro.apps.chat.ChatMessageListener
import com.dalnoro.apps.chat.ChatWebSocket
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lantalia.media.MediaPlayer
import com.sendbird.android.OpenChannel
import com.sendbird.android.SendBird
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class PlayerActivity : TokenActivity(), ChatMessageListener {
    private lateinit var player: MediaPlayer
    private lateinit var playerControls: PlayerControls
    private lateinit var watermarkText: ConstraintLayout
    private lateinit var layout: ConstraintLayout
    /**
     * Null until the first server count arrives; taps before then are not counted.
     */
    var heartCount: Int? = null
    private lateinit var heartCountView: TextView

    lateinit var selectedStickerAnimatedView: ImageView
    lateinit var selectedStickerView: ImageView

    private var openChannel: OpenChannel? = null

    private var contentsId = -1

    /**
     * Heart taps not yet sent to the server; upRequestHeart sends and clears them.
     */
    private var heartIncreased = 0

    private lateinit var concurrentAlertResult: ActivityResultLauncher<Intent>
    /**
     * Set when the concurrent-connection popup is launched from checkConnection.
     */
    private var popupIsOpend = false

    private var registeredUUID: String? = null

    private var checkConnectionTimer: Timer? = null

    private var isBlcChatUse: Boolean = false
    private var chatWebSocket: ChatWebSocket? = null

    private fun getUserSticker() {
        getClient()
            .newCall(
                Request.Builder()
                    .header("Authorization","Bearer ${getAccessToken()}")
                    .url("${getString(R.string.apiURL)}/sticker?lang=${getLang()}")
                    .build())
            .enqueue(object: Callback {
                override fun onResponse(call: Call, response: Response) {
                    response.use { response ->
                        if (response.isSuccessful) {
                            // The body is read as a string and closed by use; a missing
                            // "isSuccess" key throws inside the callback thread.
                            val responseObj = JSONObject(response.body!!.string())
                            if (responseObj.getBoolean("isSuccess")) {
                                settingSticker(responseObj.getJSONArray("userStickerList"))
                            }
                        }
                    }
                }
                // Network failures are ignored, so the sticker list simply stays unset.
                override fun onFailure(call: Call, e: java.io.IOException) {}
            })
    }

    private fun animateGif(view: ImageView, url: String) {
        selectedStickerAnimatedView.visibility = View.VISIBLE
        selectedStickerView.visibility = View.GONE
        // Only URLs containing ".gif" get the looping listener; any other image loads as a plain
        // still.
        if (url.contains(".gif")) {
            Glide.with(this)
                .load(url)
                .listener(
                    object: RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false leaves failure handling to Glide's default path.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The cast assumes Glide decoded the ".gif" URL as a GifDrawable; any
                            // other drawable type would throw here.
                            val gifDrawable = resource as GifDrawable
                            // Plays three loops, so onAnimationEnd fires once after the third.
                            gifDrawable.loopCount = 3
                            // After the last loop, switch back to the still sticker image
                            gifDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                override fun onAnimationEnd(drawable: Drawable?) {
                                    selectedStickerAnimatedView.visibility = View.GONE
                                    selectedStickerView.visibility = View.VISIBLE
                                }
                            })
                            // Returning false lets Glide still set the drawable into the target
                            // view itself.
                            return false
                        }
                    })
                .into(view)
        } else {
            Glide.with(this)
                .load(url)
                .into(view)
        }
    }

    /**
     * Reuses a stored registration only when both the device UUID and the registered UUID exist.
     * Otherwise, or when the server reports a status other than "OK", the device registers again.
     */
    private fun checkRegisteredUUID() {
        val sharedPreferences = getSharedPreferences("device", MODE_PRIVATE)
        val deviceUUIDStr = sharedPreferences.getString("deviceUUID", "")!!
        registeredUUID = sharedPreferences.getString("registeredUUID", "")!!

        if (deviceUUIDStr != "" && registeredUUID != "") {
            getClient()
                .newCall(
                    Request.Builder()
                        .header("Authorization","Bearer ${getAccessToken()}")
                        .url("${getString(R.string.deviceURL)}/devices/${registeredUUID}/${contentsId}")
                        .build())
                .enqueue(object: Callback {
                    override fun onResponse(call: Call, response: Response) {
                        response.use { response ->
                            if (response.isSuccessful) {
                                val responseObj = JSONObject(response.body!!.string())
                                val status = responseObj.getString("status")

                                // The timer starts only on an "OK" status; a failed request or
                                // non-success response starts no polling at all.
                                if (status == "OK") {
                                    checkConnectionTimer = Timer()
                                    // Check the concurrent connection every minute
                                    checkConnectionTimer?.schedule(object : TimerTask() {
                                        override fun run() {
                                            checkConnection()
                                        }
                                    }, 60000, 60000)
                                }
                                else {
                                    registerDevice()
                                }
                            }
                        }
                    }
                    override fun onFailure(call: Call, e: java.io.IOException) {}
                })
        }
        else {
            registerDevice()
        }
    }

    private fun registerDevice() {
        val sharedPreferences = getSharedPreferences("device", MODE_PRIVATE)
        var deviceUUIDStr = sharedPreferences.getString("deviceUUID", "")!!
        val editor: SharedPreferences.Editor

        // The device UUID is derived once and persisted. nameUUIDFromBytes gives the same type-3
        // UUID for the same ANDROID_ID, so a reinstall on the same device keeps its identity. A
        // random UUID is the fallback when reading the ID throws.
        if (deviceUUIDStr == "") {
            try {
                val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                deviceUUIDStr = UUID.nameUUIDFromBytes(androidId.toByteArray()).toString()
            }
            catch (e: Throwable) {
                deviceUUIDStr = UUID.randomUUID().toString()
            }

            editor = sharedPreferences.edit()
            editor.putString("deviceUUID", deviceUUIDStr)
            editor.apply()
        }

        // Formatted as API level followed by release name, e.g. "33(13)".
        val deviceOSVersion = "${Build.VERSION.SDK_INT}(${Build.VERSION.RELEASE})"
        val pushSharedPreferences = getSharedPreferences("push", MODE_PRIVATE)
        var countryCode = pushSharedPreferences.getString("geoCountryCode", "")
        // An empty stored country code is sent as "en" rather than an empty field.
        if (countryCode == "") {
            countryCode = "en"
        }

        val json = JSONObject().apply {
            put("user_uuid",getUuid())
            put("device_uuid", deviceUUIDStr)
            put("concert_id",contentsId.toString())
            put("app_type", "Beyond LIVE")
            put("app_version", "1.7.8(321)")
            put("device_type", "aOS")
            put("device_version", deviceOSVersion)
            put("country_code", countryCode)
        }
        Log.d("BLC", "registerDevice : $json")

        getClient()
            .newCall(
                Request.Builder()
                    .header("Authorization","Bearer ${getAccessToken()!!}")
                    .url("${getString(R.string.deviceURL)}/devices")
                    .post(json.toString().toRequestBody("application/json".toMediaTypeOrNull()))
                    .build())
            .enqueue(object: Callback {
                override fun onResponse(call: Call, response: Response) {
                    response.use { response ->
                        if (response.isSuccessful) {
                            // The server-issued uuid is stored so the next launch can take the
                            // cheaper check path in checkRegisteredUUID.
                            registeredUUID = JSONObject(response.body!!.string()).getString("uuid")
                            val editor3 = sharedPreferences.edit()
                            editor3.putString("registeredUUID", registeredUUID)
                            editor3.apply()

                            checkConnectionTimer = Timer()
                            // Check the concurrent connection every minute
                            checkConnectionTimer?.schedule(object : TimerTask() {
                                override fun run() {
                                    checkConnection()
                                }
                            }, 60000, 60000)
                        }
                    }
                }

                override fun onFailure(call: Call, e: java.io.IOException) {}
            })

        // Runs on every registration regardless of whether the registration request succeeds,
        // since it is issued right after enqueueing rather than in the callback.
        callStatistics(deviceUUIDStr)
    }

    private fun callStatistics(deviceUUIDStr: String) {
        getClient()
            .newCall(
                Request.Builder()
                    .header("Authorization", "Bearer ${getAccessToken()}")
                    .url("${getString(R.string.apiURL)}/device")
                    .post(
                        JSONObject().apply {
                            put("ciIdx", contentsId)
                            put("platform", "AOS")
                            put("clientDeviceUuid", deviceUUIDStr)
                        }.toString().toRequestBody("application/json".toMediaTypeOrNull()))
                    .build())
            .enqueue(object: Callback {
                override fun onResponse(call: Call, response: Response) {
                    // The body is not read, but the response must still be closed to release the
                    // connection.
                    response.close()
                }

                override fun onFailure(call: Call, e: java.io.IOException) {}
            })
    }

    /**
     * Runs on a Timer thread every 60000 ms, after an initial 60000 ms delay. Any "NG" status
     * tears down playback and chat on the UI thread and shows the concurrent-viewing popup.
     */
    internal fun checkConnection() {
        getClient()
            .newCall(
                Request.Builder()
                    .header("Authorization","Bearer ${getAccessToken()}")
                    .url("${getString(R.string.deviceURL)}/devices/${registeredUUID}/${contentsId}")
                    .build())
            .enqueue(object: Callback {
                override fun onResponse(call: Call, response: Response) {
                    response.use { response ->
                        if (response.isSuccessful) {
                            val responseObj = JSONObject(response.body!!.string())
                            val status = responseObj.getString("status")

                            if (status == "NG") {
                                runOnUiThread {
                                    // The timer is cancelled first so no further checks fire while
                                    // the popup is open.
                                    checkConnectionTimer?.cancel()
                                    checkConnectionTimer = null

                                    player.reset()
                                    playerControls.reset()

                                    // Only the chat backend that is in use is closed: the custom
                                    // websocket, or the SendBird connection and its channel.
                                    if (isBlcChatUse) {
                                        chatWebSocket!!.close()
                                    }
                                    else {
                                        SendBird.disconnect {}
                                        openChannel = null
                                    }

                                    val intent = Intent(this@PlayerActivity, PopupActivity::class.java).apply {
                                        putExtra("text", "concurrentAlert")
                                        putExtra("alertCode", "player")
                                    }
                                    concurrentAlertResult.launch(intent)
                                    // Marks that the alert is showing.
                                    popupIsOpend = true
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call, e: java.io.IOException) {}
            })
    }

    /**
     * Sends the taps accumulated since the last call as one batch. With nothing pending it only
     * refreshes the displayed total, so no zero-count POST is made.
     */
    private fun upRequestHeart() {
        if (heartIncreased == 0) {
            fetchHeartCount()
            return
        }

        getClient()
            .newCall(
                Request.Builder()
                    .header("Authorization","Bearer ${getAccessToken()!!}")
                    .url("${getString(R.string.apiURL)}/heart")
                    .post("ciIdx=${contentsId}&heartCnt=${heartIncreased}".toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull()))
                    .build())
            .enqueue(object: Callback {
                override fun onResponse(call: Call, response: Response) {
                    response.use { response ->
                        if (response.isSuccessful) {
                            val responseObj = JSONObject(response.body!!.string())

                            if (responseObj.getBoolean("isSuccess")) {
                                fetchHeartCount()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call, e: java.io.IOException) {}
            })

        // Reset right after enqueueing, not in the callback, so taps made while the request is in
        // flight start a new batch. A failed request drops its batch, because the count is never
        // restored.
        heartIncreased = 0
    }

    private fun fetchHeartCount() {
        getClient()
            .newCall(
                Request.Builder()
                    .url("${getString(R.string.apiURL)}/heart/${contentsId}")
                    .build())
            .enqueue(object: Callback {
                override fun onResponse(call: Call, response: Response) {
                    response.use { response ->
                        if (response.isSuccessful) {
                            val responseObj = JSONObject(response.body!!.string())

                            if (responseObj.getBoolean("isSuccess")) {
                                val count = responseObj.getInt("heartCnt")
                                // Skips the UI update when the server total matches what is
                                // already shown. A first fetch always applies, because heartCount
                                // is still null.
                                if (heartCount == null || count != heartCount) {
                                    runOnUiThread {
                                        setHeartCount(count)
                                    }
                                }
                            }
                        }
                    }
                }
                override fun onFailure(call: Call, e: java.io.IOException) {}
            })
    }

    /**
     * Taps are ignored until the first fetch has set heartCount, so the local counter never starts
     * from an unknown base. Each tap bumps both the shown total and the pending batch size.
     */
    fun upHeartCount() {
        if (heartCount != null) {
            heartCount = heartCount!! + 1
            heartIncreased++
            setHeartCount(heartCount!!)
        }
    }

    private fun setHeartCount(count: Int) {
        heartCountView.text = makeCommaString(count)
        heartCount = count
    }

    /**
     * Groups digits with commas, e.g. 1234567 becomes "1,234,567"; 0 formats as "0".
     */
    private fun makeCommaString(a_num: Int): String {
        return DecimalFormat("###,###").format(a_num.toLong())
    }

    internal fun showWatermark() {
        runOnUiThread {
            watermarkText.visibility = View.VISIBLE
            // Places the watermark at a random x from 30 px up to the layout width minus the
            // watermark width. For example, with a 1080 px layout and a 200 px watermark, x ranges
            // from 30 to 880, so it never starts inside the left 30 px.
            watermarkText.x = (Math.random() * (layout.width - watermarkText.width - 30) + 30).toFloat()
            // Hides the watermark again after 3 seconds. Overlapping calls each schedule their own
            // hide.
            Handler(Looper.getMainLooper()).postDelayed({
                watermarkText.visibility = View.GONE
            }, 3000)
        }
    }
}
