package com.dalnoro.apps

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.dalnoro.apps.chat.ChatMessageListener
import com.bumptech.glide.Glide
import com.lantalia.media.MediaPlayer
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import org.joda.time.format.DateTimeFormat
import org.json.JSONException
import org.json.JSONObject

class PlayerActivity : TokenActivity(), ChatMessageListener {
    private lateinit var player: MediaPlayer
    private lateinit var playerControls: PlayerControls

    private lateinit var singleType: String
    private lateinit var multiType: String

    private lateinit var actorLogoImageView: ImageView
    private lateinit var titleView: TextView
    private lateinit var actorNameView: TextView
    private lateinit var contentsTitleView: TextView
    private lateinit var contentsTimeView: TextView

    private lateinit var contentsInfo: JSONObject
    private lateinit var contentsLang: JSONObject

    private lateinit var endAlertResult: ActivityResultLauncher<Intent>

    private var checkConnectionTimer: Timer? = null
    private var setHeartTimer: Timer? = null
    private var watermarkTimer: Timer? = null

    private var contentsEnded = false
    private var isPlayerMediaError = false
    private var popupIsOpend = false

    private val multiIsFirst = false

    private var videoWidth : Int = 0
    private var videoHeight : Int = 0

    private var chatPrefix: String? = null

    private fun wrap(context: Context, lang:String): Context {
        var c:Configuration = context.resources.configuration
        var sysLocale = Locale(lang)

        c.setLocale(sysLocale)
        var ll: LocaleList = LocaleList(sysLocale)
        // This also changes the process-wide default LocaleList, not just the returned context.
        LocaleList.setDefault(ll)
        c.setLocales(ll)
        var context = context.createConfigurationContext(c)

        return ContextWrapper(context)
    }

    private fun start() {
        playVideo()

        //UUID체크
        checkRegisteredUUID()
        settingChat()
        getUserSticker()

        // The heart request runs right away and then every 30000 ms (30 s) on the timer's
        // background thread.
        setHeartTimer=  Timer()
        setHeartTimer?.schedule(object : TimerTask() {
            override fun run() {
                upRequestHeart()
            }
        }, 0, 30000)

    }


    private fun playVideo(){

        val playAsset = PlayAsset()

        if (multiType == "4kmulti") {
            playAsset.multiUri = Uri.parse(contentsInfo.getString("multi_4k_url"))
        } else if (multiType == "multi") {
            playAsset.multiUri = Uri.parse(contentsInfo.getString("multi_hd_url"))
        }


        if (singleType == "4ksingle") {
            var temp: String
            try {
                temp = contentsInfo.getString("single_4k_dash_url")
            } catch (e: JSONException) {
                temp = ""
            }
            if ((temp != "https://") && (temp != "")) {
                playAsset.single4kDrm = true
                playAsset.singleUri = Uri.parse(temp)
            } else {
                playAsset.singleUri = Uri.parse(contentsInfo.getString("single_4k_url"))
            }
        } else if (singleType == "single") {
            var temp: String
            try {
                temp = contentsInfo.getString("single_hd_dash_url")
            } catch (e: JSONException) {
                temp = ""
            }
            // Same fallback as the 4K branch: an empty or scheme-only HD DASH URL means the plain
            // "single_hd_url" is used instead.
            if ((temp != "https://") && (temp != "")) {
                playAsset.singleHdDrm = true
                playAsset.singleUri = Uri.parse(temp)
            } else {
                playAsset.singleUri = Uri.parse(contentsInfo.getString("single_hd_url"))
            }
        }


        // With neither type selected, a fixed DRM manifest is played so the asset never reaches
        // addControls without any URI.
        if (singleType=="" && multiType==""){
            playAsset.singleHdDrm = true
            playAsset.singleUri = Uri.parse("https://contents.media-host.example/live/00000000-0000-0000-0000-000000000000/cenc/fmp4/manifest.mpd")
        }


        // multiIsFirst is a constant false, so multiIsPlaying is always false and the primary-view
        // swap in the prepared listener never runs.
        playAsset.multiIsPlaying = if (multiIsFirst) {
            playAsset.multiUri != null
        } else {
            false
        }

        addControls(playAsset)

        player.setOnErrorListener { player, what, extra ->
            Log.d("BLC","미디어플레이 재생 오류 setOnErrorListener : "+what+" : "+extra)
            // Only what == 1 is handled; for code -2024 the player and controls are reset and
            // restarted, while other extras just set isPlayerMediaError so the completion listener
            // skips the end popup.
            if (what== 1){
                if (extra==-101403){
                    Toast.makeText(
                            this@PlayerActivity,
                            "Country that doesn't support this video",
                            Toast.LENGTH_LONG
                    ).show()
                }else if (extra==-2024){
                    Log.d("BLC","미디어플레이 재생 오류 Error on key response processing..")
                    player.reset()
                    playerControls.reset()
                    playerControls.start()
                    isPlayerMediaError =true
                }else{
                    isPlayerMediaError =true
                }
            }
            // Returning false leaves the error unhandled, so the completion listener still fires
            // after an error.
            false
        }

        player.setOnPreparedListener { mp ->
            if (playAsset.multiIsPlaying) {
                val primaryView: View = player.primaryView
                setPrimaryView(primaryView)
            }

            mp.start()
            playerControls.onPrepared()

            // The prepared listener runs again after every reset and restart; the null check keeps
            // a single watermark timer (every 900000 ms, 15 minutes) instead of stacking new ones.
            if (watermarkTimer == null) {
                watermarkTimer =  Timer()
                watermarkTimer?.schedule(WatermarkTask(this), 0, 900000)
            }
        }


        player.setOnCompletionListener { mp ->
            mp.setScreenOnWhilePlaying(false)

            try {
                // After a media error, completion is not a real end of content, so no end alert is
                // shown and only the connection timer is stopped.
                if (isPlayerMediaError){
                    checkConnectionTimer?.cancel()
                    checkConnectionTimer = null
                }else if (!contentsEnded) {
                    contentsEnded = true
                    checkConnectionTimer?.cancel()
                    checkConnectionTimer = null
                    var intent = Intent(this, PopupActivity::class.java)
                    intent.putExtra("text", "endAlert")
                    intent.putExtra("alertCode", "player")
                    endAlertResult.launch(intent)
                    popupIsOpend  = true
                }

            } catch (e: java.lang.IllegalStateException) {
                Log.d("BLC", "setOnCompletionListener.. " + e.message)

                mp.reset()
                playerControls.reset()
                playerControls.start()
            }
        }


        player.setOnVideoSizeChangedListener (MediaPlayer.OnVideoSizeChangedListener { player, width, height ->
            videoWidth = width
            videoHeight = height
            adjustVideoFrame()
        })

        player.setOnTimedTextListener(MediaPlayer.OnTimedTextListener { player, text ->
            subtitleView.text = decodeString(text.getText())
        })

        player.setOnInfoListener(MediaPlayer.OnInfoListener { player, what, arg1, arg2 ->
            when (what) {
                // Info code 100001 refreshes the subtitle track list; returning true marks it
                // consumed, and all other codes return false.
                100001 -> {
                    playerControls.updateTextTrackList()
                    return@OnInfoListener true
                }
            }
            false
        })

        playerControls.setOnStartCallback { playAsset: PlayAsset ->
            onPlayerStart(
                playAsset
            )
        }
        playerControls.start()

    }



    private fun getContentsLang() {
        var langArray = contentsInfo.getJSONArray("contents_langs")

        // Any language other than ko or ja falls back to en.
        var target = getLang()
        if (target == "ko") {
            target = "ko"
        } else if (target == "ja") {
            target = "ja"
        } else {
            target = "en"
        }
        // target언어 정보만 뽑아냄
        for (i in 0 until langArray.length()) {
            // contentsLang is overwritten on each pass, so when no entry matches the target it
            // keeps the last array entry and chatPrefix stays null. An empty array leaves it
            // uninitialised and the next read throws.
            var obj = langArray.getJSONObject(i)
            contentsLang = obj
            if (contentsLang.getString("lang") == target) {
                chatPrefix = decodeString(contentsLang.getString("chat_channel_url"))
                break
            }
        }

        titleView.text = decodeString(contentsLang.getString("title"))

        // 배우 프로필
        var logoUrl = getString(R.string.fileBaseURL) + "/" + decodeString(
            contentsInfo.getString(
                "actor_logo_img_upload_file_url"
            )
        )

        Glide.with(this)
            .load(logoUrl)
            .into(actorLogoImageView)

        actorNameView.text = decodeString(contentsLang.getString("actor_nm"))

        contentsTitleView.text = decodeString(contentsLang.getString("title"))

        var startDate = decodeString(contentsInfo.getString("start_dt"))


        // java.time needs API 26 (O); older devices parse the same pattern with Joda-Time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var formatter: DateTimeFormatter =
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            var dateTime: java.time.LocalDateTime =
                java.time.LocalDateTime.parse(startDate, formatter)

            var outputfomatter: DateTimeFormatter =
                DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm")
            // start_dt is parsed without a zone and labelled KST as given; "2024-05-01T19:30:00"
            // becomes "2024.05.01 19:30 (KST)".
            contentsTimeView.text = dateTime.format(outputfomatter) + " (KST)"
        } else {
            var dateTime: org.joda.time.LocalDateTime = org.joda.time.LocalDateTime.parse(
                startDate,
                DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
            )
            contentsTimeView.text = dateTime.toString(DateTimeFormat.forPattern("yyyy.MM.dd HH:mm")) + " (KST)"
        }


    }
}
