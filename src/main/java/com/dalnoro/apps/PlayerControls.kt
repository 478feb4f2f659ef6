/*
 * Drives the on-screen controls of a video player screen: it inflates a control layer into the
 * given root, wires its buttons, and turns user choices into calls on the MediaPlayer. start()
 * configures and prepares the player; for DRM single streams it first fetches a token over HTTP.
 * onPrepared() reads the player's track list and builds the resolution, subtitle and multi-angle
 * choices from it. One bottom sheet with one RecyclerView is reused for both the resolution and
 * the subtitle lists. Showing and hiding of the controls, system bars, heart button and sheet is
 * driven by java.util.Timer tasks that post back to the UI thread, and fullscreen saves and later
 * restores window colors, layout params and system UI state.
 */
package com.dalnoro.apps

import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lantalia.media.MediaPlayer
import com.lantalia.media.PlayerConfiguration
import com.lantalia.media.filter.KeyRequestFilter

import java.io.IOException
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/** This class creates fullscreen and multi buttons. */
class PlayerControls(
    val context: PlayerActivity,
    val player: MediaPlayer,
    private val root: ViewGroup,
    val playAsset: PlayAsset
) {
    /**
     * One sheet dialog serves both the resolution and the subtitle lists, and each button puts a
     * new adapter on its RecyclerView before showing it. Its window gets the same bar colors and
     * system UI changes as the activity in fullscreen.
     */
    private val bottomDialog: BottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialog)

    /**
     * Basic shows the play/pause group, while Thumbnails hides it as long as the angle strip is on
     * screen (see setMode).
     */
    private enum class ControlsMode {
        Basic,
        Thumbnails
    }
    private var controlsMode = ControlsMode.Basic

    /**
     * Framed containers for the angle thumbnails, in the order they were built. A position in this
     * list is the thumbnail index that currentThumbnailIndex and selectThumbnail use.
     */
    private var thumbnailParentList = arrayListOf<ConstraintLayout>()
    var isFullScreen = false

    /**
     * Null until onPrepared reads player.trackInfo, and null again after init(). Play/pause only
     * calls the player when it is set, and the track helpers dereference it with !!, so they must
     * run after it is filled.
     */
    private var allTracks: Array<MediaPlayer.TrackInfo>? = null
    var isPaused : Boolean = false
    /**
     * Sorted by bitrate, highest first, after updateResolutionList. resolutionIndex -1 means Auto
     * and any other value indexes this list. The sheet shows entry resolutionIndex at row
     * resolutionIndex + 1, below the Auto row.
     */
    internal var resolutionList = arrayListOf<Resolution>()
    /**
     * Null when the stream has no text track. Within this class the subtitle button is only made
     * visible when this list is not null, and the !! in the subtitle click handler relies on that.
     */
    internal var textTrackList: ArrayList<TextTrack>? = null
    /**
     * Language code of the subtitle to turn on, or null for none. init() does not clear it, so a
     * restart tries to keep the same language.
     */
    internal var selectedLang: String? = null
    /**
     * Index into textTrackList of the active subtitle, or -1 for off. The sheet shows it one row
     * lower because of the OFF row.
     */
    internal var textTrackListIndex = -1
    /**
     * allTracks index of the video track whose representations are being chosen. selectTrack calls
     * from the resolution sheet use it.
     */
    private var currentVideoTrackIndex = -1
    /**
     * Position in thumbnailParentList of the highlighted angle. It stays -1 until the first multi
     * playback.
     */
    private var currentThumbnailIndex = -1
    /**
     * allTracks index of the chosen angle. init() leaves it untouched, so start() can open a
     * restarted multi stream on the same angle.
     */
    private var multiAngleVideoTrackIndex = -1
    internal var resolutionIndex = -1
    /**
     * Size of the first video representation. updateMultiThumbnail reads it once per init() so
     * that every thumbnail gets the same aspect ratio.
     */
    private var videoWidth = -1
    private var videoHeight = -1
    private var videoRatio: Double = -1.0
    /**
     * Runs at the start of every start(), including the restarts triggered by the multi button.
     */
    private var onStartCallback : ((PlayAsset) -> Unit)? = null

    /**
     * resInt holds the representation's height, resStr the label given after sorting, and
     * representationIndex its position in the video track's representations array, which is the
     * value selectTrack takes.
     */
    inner class Resolution(val bitrate: Int, val resInt: Int, var resStr: String, val representationIndex: Int)
    /**
     * trackIndex is the position in allTracks, which is the value selectTrack and deselectTrack
     * take.
     */
    inner class TextTrack(val lang: String, val displayLang: String, val trackIndex: Int)

    /**
     * Window state captured by setFullScreen and put back by cancelFullscreen and showSystemUI.
     * The two UI visibility values are only captured before Android 11.
     */
    private var savedStatusBarColor = -1
    private var savedNavigationBarColor = -1
    private var savedSystemUiVisibility = -1
    private var savedBottomDialogUiVisibility = -1

    private var thumbnails: Array<MediaPlayer.ViewInfo>? = null

    /**
     * A non-null hideControlsTimer also serves as the 'controls are visible' flag.
     * setHideControlsTimer sets it, hideControls clears it, and toggleControls, cancelFullscreen
     * and setFullScreen test it.
     */
    private var hideControlsTimer: Timer? = null
    private var controlsAnim: ObjectAnimator? = null
    private var hideSystemUITimer: Timer? = null
    private var hideBottomDialogTimer: Timer? = null
    private var heartButtonFullscreenAnim: ObjectAnimator? = null
    private var hideHeartButtonFullscreenTimer: Timer? = null
    /**
     * When true, the next hideControls also hides the fullscreen heart button. When false the
     * heart stays up until its own 4.5 s timer ends.
     */
    private var hideWithHeart = false

    private val playerFrame: View
    /**
     * Layout params of the player frame in the non-fullscreen layout. Each setFullScreen captures
     * them again and cancelFullscreen restores them.
     */
    private var savedPlayerFrameLayoutParams: ViewGroup.LayoutParams
    var controlsFrame: View
    private val watermarkLogo: ImageView
    private val heartButtonFullscreen: ImageButton
    val bottomDialogRv: RecyclerView
    private val thumbnailScrollView: HorizontalScrollView
    private val thumbnailsLayout: LinearLayout
    private val fullScreenButton: ImageButton
    private val resolutionButton: ImageButton
    val subtitleButton: ImageButton
    private val multiButton: Button
    private val camButton: ImageButton
    val basicControlsGroup: ViewGroup
    private val playPauseButton: ImageButton
    private val chatOnOffButton: ImageButton
    private val chatWriteButton: ImageButton
    private val chatInput: EditText
    private val chatRvFullscreen: RecyclerView

    init {
        // The control layer is inflated into root, so views in the controls area are looked up
        // through root and all other views through the activity.
        View.inflate(context, R.layout.player_controls_frame, root)
        playerFrame = context.findViewById(R.id.player_frame)
        savedPlayerFrameLayoutParams = playerFrame.layoutParams
        controlsFrame = root.findViewById(R.id.controls_frame)
        // The controls start transparent, and showControls fades them in.
        controlsFrame.alpha = 0f

        watermarkLogo = context.findViewById(R.id.watermark_logo)
        // The watermark is 70 high outside fullscreen and 120 in fullscreen. Both values are raw
        // layout pixels.
        watermarkLogo.layoutParams.height = 70

        heartButtonFullscreen = context.findViewById(R.id.heart_button_fullscreen)
        heartButtonFullscreen.bringToFront()
        heartButtonFullscreen.alpha = 0f

        bottomDialog.setContentView(R.layout.player_controls_list)
        // The sheet's layout must contain controls_list, otherwise this !! throws during
        // construction.
        bottomDialogRv = bottomDialog.findViewById(R.id.controls_list)!!

        thumbnailScrollView = context.findViewById(R.id.thumbnails_scroll_view)
        thumbnailScrollView.bringToFront()
        thumbnailsLayout = context.findViewById(R.id.thumbnails_layout)

        fullScreenButton = root.findViewById(R.id.full_screen_button)
        resolutionButton = root.findViewById(R.id.resolution_button)
        subtitleButton = root.findViewById(R.id.subtitle_button)
        multiButton = root.findViewById(R.id.multi_button)
        camButton = root.findViewById(R.id.cam_button)

        basicControlsGroup = root.findViewById(R.id.basic_control_group)

        playPauseButton = root.findViewById(R.id.play_pause)
        chatOnOffButton = root.findViewById(R.id.chat_on_off)
        chatOnOffButton.visibility = View.GONE
        chatWriteButton = root.findViewById(R.id.chat_write)
        chatWriteButton.visibility = View.GONE
        chatInput = context.findViewById(R.id.chat_input_text)
        chatRvFullscreen = context.findViewById(R.id.chat_rv_fullscreen)

        // A tap anywhere on the control layer first drops the soft keyboard if some view has
        // focus, then flips the visibility of the controls. Returning false leaves the event to
        // the view's own handling.
        controlsFrame.setOnTouchListener { _, ev ->
            if (ev?.action == MotionEvent.ACTION_DOWN) {
                if (context.currentFocus != null) {
                    hideKeyboard()
                }
                toggleControls()
            }
            false
        }

        // Touching the fullscreen chat list hides the controls, and because hideWithHeart is set
        // it hides the heart button too.
        chatRvFullscreen.setOnTouchListener { _, _ ->
            hideWithHeart = true
            hideControls()
            false
        }

        bottomDialog.setOnDismissListener { }

        // Each heart tap restarts the 4.5 s hide timer, so the button stays up while it is being
        // tapped.
        heartButtonFullscreen.setOnClickListener {
            if (context.heartCount != null) {
                context.upHeartCount()
            }
            setHideHeartButtonFullscreenTimer()
            context.heartEffect(heartButtonFullscreen)
        }

        fullScreenButton.setOnClickListener {
            if (isFullScreen) {
                cancelFullscreen()
            } else {
                setFullScreen()
            }
        }

        // Opens the resolution sheet. Row 0 is Auto and row n is resolutionList[n - 1]. The
        // controls are hidden 90 ms later.
        resolutionButton.setOnClickListener {
            setHideControlsTimer(true)
            bottomDialogRv.visibility = View.VISIBLE

            val dataList = mutableListOf("Auto")
            for (i in 0 until resolutionList.size) {
                dataList.add(resolutionList[i].resStr)
            }
            // Example with three resolutions: tapping row 2 sets resolutionIndex to 1 and pins the
            // video track to resolutionList[1].representationIndex. Tapping row 0 passes null
            // instead of a representation list. Tapping the row that is already current only
            // closes the sheet.
            val listCallback: (Int) -> Unit = { index: Int ->
                if (resolutionIndex == index-1) {
                    hideBottomDialog(true)
                } else {
                    resolutionIndex = index-1
                    if (resolutionIndex == -1) {
                        player.selectTrack(currentVideoTrackIndex, null, true)
                    } else {
                        player.selectTrack(currentVideoTrackIndex, intArrayOf(resolutionList[resolutionIndex].representationIndex), true)
                    }
                    (bottomDialogRv.adapter as RvAdapter).currentIndex = index
                    // Setting currentIndex rebinds the rows so the highlight moves, and the sheet
                    // is dismissed 90 ms after that.
                    hideBottomDialog(true)
                }
            }
            bottomDialogRv.adapter = RvAdapter(context, dataList, resolutionIndex+1, listCallback)
            showBottomDialog()
        }

        // Opens the subtitle sheet with an OFF row first, then one row per text track in
        // textTrackList order.
        subtitleButton.setOnClickListener {
            setHideControlsTimer(true)
            bottomDialogRv.visibility = View.VISIBLE

            val dataList = mutableListOf("OFF")
            for (i in 0 until textTrackList!!.size) {
                dataList.add(textTrackList!![i].displayLang)
            }
            // The icon is set before the same-row test, so picking the current row again still
            // refreshes it. For a new choice the old track is deselected before the new one is
            // selected, which keeps at most one subtitle track active. Choosing OFF also blanks
            // the on-screen text, because no track will overwrite it.
            val listCallback: (Int) -> Unit = { index: Int ->
                if (index == 0) {
                    subtitleButton.setImageDrawable(context.getDrawable(R.drawable.ic_subtitle_off))
                } else {
                    if (textTrackList != null && textTrackList!!.size >= index-1) {
                        subtitleButton.setImageDrawable(context.getDrawable(getDisplayLangImg(textTrackList!![index-1].lang)))
                    } else {
                        subtitleButton.setImageDrawable(context.getDrawable(R.drawable.ic_subtitle_default))
                    }
                }
                if (textTrackListIndex == index-1) {
                    hideBottomDialog(true)
                } else {
                    if (textTrackListIndex != -1) {
                        val trackIndex = textTrackList!![textTrackListIndex].trackIndex
                        player.deselectTrack(trackIndex)
                    }
                    textTrackListIndex = index-1
                    if (textTrackListIndex != -1) {
                        val trackIndex = textTrackList!![textTrackListIndex].trackIndex
                        player.selectTrack(trackIndex, null)
                        selectedLang = textTrackList!![textTrackListIndex].lang
                    } else {
                        selectedLang = null
                        context.subtitleView.text = ""
                    }
                    (bottomDialogRv.adapter as RvAdapter).currentIndex = index
                    hideBottomDialog(true)
                }
            }
            bottomDialogRv.adapter = RvAdapter(context, dataList, textTrackListIndex+1, listCallback)
            showBottomDialog()
        }

        // Switches between single and multi view through a full restart. The player is reset, this
        // class's per-stream state is cleared, and start() prepares the other URI. The chosen
        // angle survives in multiAngleVideoTrackIndex.
        multiButton.setOnClickListener {
            playAsset.multiIsPlaying = !playAsset.multiIsPlaying
            player.reset()
            reset()
            start()
        }

        // Toggles the angle strip. Opening it rebuilds the thumbnails from the player's current
        // views and hides the controls after 90 ms.
        camButton.setOnClickListener {
            if (thumbnailScrollView.visibility == View.VISIBLE) {
                deleteThumbnails()
                thumbnailScrollView.visibility = View.GONE
            } else {
                setMode(ControlsMode.Thumbnails)
                setHideControlsTimer(true)
                updateMultiThumbnail()
                thumbnailScrollView.visibility = View.VISIBLE
            }
        }

        // Before preparation allTracks is null, so only the flag and the icon change, and
        // onPrepared pauses the player later if the flag is set. For live streams, resuming jumps
        // to the live position instead of continuing from the point where playback was paused.
        playPauseButton.setOnClickListener {
            if (isPaused) {
                isPaused = false
                playPauseButton.setImageDrawable(context.getDrawable(R.drawable.ic_pause))
                Log.d("BLC", "player.isLive : " + player.isLive())
                if(allTracks != null){
                    if(player.isLive()){
                        player.seekTo(player.getLivePosition())
                        player.start()
                    }else{
                        player.start()
                    }
                }
            } else {
                isPaused = true
                playPauseButton.setImageDrawable(context.getDrawable(R.drawable.ic_play))
                if(allTracks != null){
                    // A RuntimeException from pause is logged and swallowed. The flag and the icon
                    // have already flipped by this point.
                    try {
                        player.pause()
                    }catch (e : RuntimeException){
                        Log.d("BLC", "playPauseButton setOnClickListener " + e.message)
                    }
                }
            }
        }

        // Whether chat is shown in fullscreen is stored on the activity, and setFullScreen reads
        // it to restore the chat views when fullscreen opens again.
        chatOnOffButton.setOnClickListener {
            if (context.chatFullscreenVisible) {
                context.chatFullscreenVisible = false
                chatRvFullscreen.visibility = View.GONE
                chatWriteButton.visibility = View.GONE
                chatOnOffButton.setImageDrawable(context.getDrawable(R.drawable.ic_chat_on))
            } else {
                context.chatFullscreenVisible = true
                chatRvFullscreen.visibility = View.VISIBLE
                chatWriteButton.visibility = View.VISIBLE
                chatOnOffButton.setImageDrawable(context.getDrawable(R.drawable.ic_chat_off))
            }
        }

        // Fullscreen is left first, then the controls are hidden and the input gets focus. The
        // request for the soft keyboard is posted 30 ms after the focus request.
        chatWriteButton.setOnClickListener {
            cancelFullscreen()
            hideControls()
            chatInput.requestFocus()
            chatInput.postDelayed({
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(chatInput, InputMethodManager.SHOW_IMPLICIT)
            }, 30)
        }

        // While in fullscreen, whenever the status or navigation bar becomes visible, for example
        // after a swipe, a 1.8 s timer hides the bars again. Android 11 and later use the window
        // insets for this, and older versions use the system UI visibility callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11
            ViewCompat.setOnApplyWindowInsetsListener(context.window.decorView) { view, windowInsets ->
                if (isFullScreen) {
                    if (windowInsets.isVisible(WindowInsetsCompat.Type.statusBars()) ||
                            windowInsets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                        setHideSystemUITimer()
                    }
                }
                // The insets are passed on unchanged, so the default inset handling still applies.
                ViewCompat.onApplyWindowInsets(view, windowInsets)
            }
        } else {
            context.window.decorView.setOnSystemUiVisibilityChangeListener { vis ->
                if (isFullScreen) {
                    if ((vis and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        setHideSystemUITimer()
                    }
                }
            }
        }

        // init() runs last because it touches buttons that are assigned above.
        init()
    }

    /**
     * Configures the player for the current mode and starts asynchronous preparation. Multi view
     * enables HLS rendition groups and smooth track changes, and when an angle was chosen earlier
     * it starts on that angle. Multi streams and non-DRM single streams are prepared directly,
     * while DRM single streams are prepared only after a token arrives.
     */
    fun start() {
        onStartCallback?.invoke(playAsset)
        val playerConfiguration = PlayerConfiguration()
        if (playAsset.multiIsPlaying) {
            playerConfiguration.setBoolean("ENABLE_HLS_VIDEO_RENDITION_GROUP", true)
            playerConfiguration.setBoolean("ENABLE_SMOOTH_TRACK_CHANGE", true)
            if (multiAngleVideoTrackIndex != -1) {
                playerConfiguration.setInt("INITIAL_VIDEO_TRACK_INDEX", multiAngleVideoTrackIndex)
                currentVideoTrackIndex = multiAngleVideoTrackIndex
            }
        } else {
            playerConfiguration.setBoolean("ENABLE_HLS_VIDEO_RENDITION_GROUP", false)
            playerConfiguration.setBoolean("ENABLE_SMOOTH_TRACK_CHANGE", false)
        }
        // Passes 600 × 600 = 360000 as the multi-angle thumbnail area setting.
        playerConfiguration.setInt("MULTI_ANGLE_MAX_THUMBNAIL_AREA_SIZE", 600 * 600)

        if (playAsset.multiIsPlaying) {
            player.setDataSource(context.applicationContext, playAsset.multiUri)
        } else {
            player.setDataSource(context.applicationContext, playAsset.singleUri)
        }

        // Multi view and non-DRM single streams skip the token step. Their AES-128 key requests
        // get an extra X-Custom-Data header.
        if (playAsset.multiIsPlaying || (!playAsset.single4kDrm && !playAsset.singleHdDrm)) {
            player.setKeyRequestFilter { request: KeyRequestFilter.KeyRequest ->
                if (request.scheme == "AES-128") {
                    request.setHeader("X-Custom-Data", "YOUR_CUSTOM_DATA")
                }
            }
            player.prepareAsync(playerConfiguration)
        } else if (playAsset.singleToken != null) {
            // A token kept from an earlier start is not reused. playerRefreshToken fetches a new
            // one and prepares the player with a fresh configuration.
            playerRefreshToken()
        } else {
            // Builds the token request. exp is the current time plus eight hours in the form
            // yyyy-MM-dd-HH:mm:ss, built with java.time on API 26 and later and with Joda-Time
            // below that. uhd reports whether the 4K DRM flag is set.
            var now = ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                now = LocalDateTime.now(ZoneId.of("Asia/Seoul")).plusHours(8)
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd-HH:mm:ss"))
            } else {
                now = org.joda.time.LocalDateTime.now().plusHours(8)
                    .toString(DateTimeFormat.forPattern("yyyy-MM-dd-HH:mm:ss").withZone(DateTimeZone.forID("Asia/Seoul")))
            }
            val contentUri = "${playAsset.singleUri}"
            val uhd = if (playAsset.single4kDrm) "true" else "false"
            val url = context.getString(R.string.drm_token_url) +
                    "/assertion/generator?exp=$now&url=$contentUri&uhd=$uhd"
            val request = Request.Builder()
                    .header("Authorization", "Bearer "+context.accessToken)
                    .url(url)
                    .build()
            // OkHttp runs these callbacks on a background thread, so the toasts are posted to the
            // UI thread. On success the token is stored on playAsset and passed as Widevine custom
            // data together with the license URL, and preparation starts from that background
            // thread.
            context.client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    context.runOnUiThread {
                        Toast.makeText(context, "Failed to load DRM token", Toast.LENGTH_LONG).show()
                    }
                }

                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        playAsset.singleToken = response.body!!.string()
                        playerConfiguration.setString("DRM_WIDEVINE_SERVER_URL", context.getString(R.string.drm_license_url))
                        playerConfiguration.setString("DRM_WIDEVINE_CUSTOMDATA", playAsset.singleToken)
                        player.prepareAsync(playerConfiguration)
                    } else {
                        context.runOnUiThread {
                            Toast.makeText(context, "Failed to load DRM token", Toast.LENGTH_LONG).show()
                        }
                    }
                    // The response is closed on both paths, and any error from close is ignored.
                    try {
                        response.close()
                    } catch (e: Throwable) {
                    }
                }
            })
        }
    }

    /**
     * Sends the same token request as the DRM branch of start(). The player is then prepared with
     * a new PlayerConfiguration that carries only the Widevine URL and custom data, without the
     * rendition and smooth-change settings.
     */
    private fun playerRefreshToken(){
        var now = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            now = LocalDateTime.now(ZoneId.of("Asia/Seoul")).plusHours(8)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd-HH:mm:ss"))
        } else {
            now = org.joda.time.LocalDateTime.now().plusHours(8)
                .toString(DateTimeFormat.forPattern("yyyy-MM-dd-HH:mm:ss").withZone(DateTimeZone.forID("Asia/Seoul")))
        }
        val contentUri = "${playAsset.singleUri}"
        val uhd = if (playAsset.single4kDrm) "true" else "false"
        val url = context.getString(R.string.drm_token_url) +
                "/assertion/generator?exp=$now&url=$contentUri&uhd=$uhd"
        val request = Request.Builder()
            .header("Authorization", "Bearer "+context.accessToken)
            .url(url)
            .build()
        context.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                context.runOnUiThread {
                    Toast.makeText(context, "Failed to load DRM token", Toast.LENGTH_LONG).show()
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    playAsset.singleToken = response.body!!.string()
                    val playerConfiguration = PlayerConfiguration()
                    playerConfiguration.setString("DRM_WIDEVINE_SERVER_URL", context.getString(R.string.drm_license_url))
                    playerConfiguration.setString("DRM_WIDEVINE_CUSTOMDATA", playAsset.singleToken)
                    player.prepareAsync(playerConfiguration)
                } else {
                    context.runOnUiThread {
                        Toast.makeText(context, "Failed to load DRM token", Toast.LENGTH_LONG).show()
                    }
                }
                try {
                    response.close()
                } catch (e: Throwable) {
                }
            }
        })
    }

    /**
     * Builds every piece of track-dependent UI. allTracks has to be read first because the helpers
     * below use it.
     */
    fun onPrepared() {
        allTracks = player.trackInfo
        updateResolutionList()
        // On the first multi playback the first thumbnail counts as current until
        // updateMultiThumbnail finds the chosen angle.
        if (playAsset.multiIsPlaying && currentThumbnailIndex == -1) { // first multi play
            currentThumbnailIndex = 0
        }
        updateTextTrackList()
        bottomDialogRv.visibility = View.VISIBLE
        // The resolution button only appears when there is more than one choice besides Auto.
        if (resolutionList.size > 1) {
            resolutionButton.visibility = View.VISIBLE
        }
        if (playAsset.multiIsPlaying) {
            camButton.visibility = View.VISIBLE
        }
        // Applies a pause that was pressed before preparation finished.
        if (isPaused) {
            player.pause()
        }
    }

    /**
     * Works on the first video track only, since the loop breaks after it. Representations the
     * device cannot decode at 4K are dropped, the rest are ranked by bitrate and labelled, and
     * selectTrack limits the player to the representation indices that are kept. uhd is true only
     * when both AVC and HEVC report support at 3840 × 2160.
     */
    private fun updateResolutionList() {
        for (i in allTracks!!.indices) {
            if (allTracks!![i].trackType == MediaPlayer.TRACK_TYPE_VIDEO) {
                val representations = allTracks!![i].representations
                val representationIndices = arrayListOf<Int>()
                var uhd: Boolean =
                    MediaPlayer.isVideoCodecSupported("video/avc", true, 3840, 2160)
                if (!MediaPlayer.isVideoCodecSupported("video/hevc", true, 3840, 2160)) {
                    uhd = false
                }
                for (j in representations.indices) { // fill resolutionList
                    val representationVideoWidth = representations[j].videoWidth
                    val representationVideoHeight = representations[j].videoHeight
                    val representationBitrate = representations[j].bitrate
                    // Landscape representations test their height against 2160 and portrait ones
                    // their width, so the short side decides whether a representation counts as
                    // 4K.
                    if (representationVideoWidth >= representationVideoHeight) {
                        if (representations[j].videoHeight >= 2160 && !uhd) { // 4K not supported
                            continue
                        } else {
                            resolutionList.add(Resolution(representationBitrate, representations[j].videoHeight, "", j))
                            representationIndices.add(j)
                        }
                    } else {
                        if (representations[j].videoWidth >= 2160 && !uhd) { // 4K not supported
                            continue
                        } else {
                            resolutionList.add(Resolution(representationBitrate, representations[j].videoHeight, "", j))
                            representationIndices.add(j)
                        }
                    }
                }
                // sortedResolutionList is the same list object as resolutionList, so sorting it
                // reorders resolutionList too.
                var sortedResolutionList = resolutionList
                if (sortedResolutionList.size > 1) {
                    sortedResolutionList.sortByDescending { it.bitrate }
                }

                if (sortedResolutionList.isEmpty()) {
                    // No representation was kept (e.g. only 4K ones on a device without 4K
                    // decoding), so there is nothing to label.
                } else if (sortedResolutionList[0].resInt >= 2160) { // label the highest resolution
                    sortedResolutionList[0].resStr = "2160p (4K)"
                } else {
                    sortedResolutionList[0].resStr = "1080p (HD)"
                }
                // Labels follow rank, not each entry's own height: every entry gets the label one
                // step below the entry before it. Example: a top entry labelled 1080p followed by
                // four more gives 720p (HD), 540p and 360p, and the fifth falls into else. It
                // keeps an empty label and is dropped from representationIndices, and every later
                // entry takes the same path because an empty label matches no case.
                for (j in 1 until sortedResolutionList.size) {
                    when (sortedResolutionList[j-1].resStr) {
                        "2160p (4K)" -> { sortedResolutionList[j].resStr = "1080p (HD)" }
                        "1080p (HD)" -> { sortedResolutionList[j].resStr = "720p (HD)" }
                        "720p (HD)"  -> { sortedResolutionList[j].resStr = "540p" }
                        "540p"       -> { sortedResolutionList[j].resStr = "360p" }
                        else -> { // below 360p
                            representationIndices.remove(sortedResolutionList[j].representationIndex)
                        }
                    }
                }

                // In multi view the first video track becomes the angle only when no angle was
                // chosen before. In single view it always becomes the current track.
                if (playAsset.multiIsPlaying) {
                    if (multiAngleVideoTrackIndex == -1) {
                        currentVideoTrackIndex = i
                        multiAngleVideoTrackIndex = i
                    }
                } else {
                    currentVideoTrackIndex = i
                }
                // The representations are limited on the angle in use, which a multi view restart
                // keeps on the angle chosen before.
                player.selectTrack(currentVideoTrackIndex, representationIndices.toIntArray())
                break
            }
        }
    }

    /**
     * Builds one framed thumbnail per video track. thumbnailIndex counts video tracks only and
     * indexes player.thumbnailViews, so that array needs an entry for each video track. Sizes come
     * from the layout: with a layout height of 216 each thumbnail is 200 high, and at a 16:9 ratio
     * it is rint(355.6) = 356 wide.
     */
    private fun updateMultiThumbnail() {
        thumbnails = player.thumbnailViews
        var thumbnailIndex = 0
        for (i in allTracks!!.indices) {
            if (allTracks!![i].trackType == MediaPlayer.TRACK_TYPE_VIDEO) {
                if (videoWidth == -1) {
                    videoWidth = allTracks!![i].representations[0].videoWidth
                    videoHeight = allTracks!![i].representations[0].videoHeight
                    videoRatio = videoWidth.toDouble() / videoHeight
                }
                val thumbnailParent = ConstraintLayout(context)
                var thumbnail = thumbnails!![thumbnailIndex].view
                val thumbnailHeight = thumbnailsLayout.layoutParams.height-16
                val thumbnailWidth = Math.rint(thumbnailHeight*videoRatio).toInt()
                val params = LinearLayout.LayoutParams(thumbnailWidth, thumbnailHeight)
                // The frame of the chosen angle is purple and its position becomes
                // currentThumbnailIndex. All other frames are white.
                if (i == multiAngleVideoTrackIndex) {
                    thumbnailParent.setBackgroundColor(context.resources.getColor(R.color.purple,null))
                    currentThumbnailIndex = thumbnailIndex
                } else {
                    thumbnailParent.setBackgroundColor(context.resources.getColor(R.color.white,null))
                }
                params.leftMargin = 6
                params.rightMargin = 6
                params.bottomMargin = 16
                thumbnailParent.setPadding(4, 4, 4, 4)
                thumbnailsLayout.addView(thumbnailParent, params)

                if (thumbnail.parent != null) { // can't add 2 thumbnailView
                    // The previous parent is one of the ConstraintLayout frames built here, which
                    // is why the cast holds.
                    val thumbnailViewParent = (thumbnail.parent as ConstraintLayout)
                    thumbnailViewParent.removeView(thumbnail)
                }
                thumbnailParent.addView(thumbnail, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))

                // The click handler captures this frame's position before the frame is added, so
                // selectThumbnail receives the matching thumbnailParentList index.
                val size = thumbnailParentList.size
                thumbnail.setOnClickListener {
                    selectThumbnail(i, size)
                }
                thumbnailParentList.add(thumbnailParent)
                thumbnailIndex++
            }
        }
    }

    /**
     * Rebuilds the subtitle list and decides which track to show. selectedLang is worked out from
     * context.lang against the tracks seen so far: an exact match wins; otherwise ko and ja mean
     * no subtitle, and every other language falls back to en. A track is selected when its
     * language equals selectedLang.
     */
    fun updateTextTrackList() {
        textTrackList = null
        textTrackListIndex = -1
        for (i in allTracks!!.indices) {
            if (allTracks!![i].trackType == MediaPlayer.TRACK_TYPE_TEXT) {
                val textTrack = allTracks!![i]
                // Only the first text track is deselected here, and only when its language differs
                // from selectedLang.
                if (textTrackList == null) {
                    textTrackList = arrayListOf()
                    if (selectedLang != textTrack.language) {
                        player.deselectTrack(i)
                    }
                }
                textTrackList!!.add(TextTrack(textTrack.language,getDisplayLang(textTrack.language),i))
                // Example with context.lang fr and tracks [en, fr]. After en, the fallback gives
                // en, which matches, so en is selected. After fr the loop finds fr, so en is
                // deselected and fr is selected, ending with textTrackListIndex 1.
                for (j in 0 until textTrackList!!.size) {
                    // A user with id is treated as ms-ind once a track with that code exists. This
                    // rewrites context.lang itself.
                    if (context.lang == "id" && textTrackList!![j].lang.lowercase(Locale.getDefault()) == "ms-ind") {
                        context.lang = "ms-ind"
                    }
                    if (context.lang == textTrackList!![j].lang) {
                        selectedLang = context.lang
                        break
                    }else{
                        if(context.lang == "ko" || context.lang == "ja"){
                            selectedLang = null
                            context.subtitleView.text = ""
                        }else{
                            selectedLang = "en"
                        }
                    }
                }
                if (selectedLang != null && selectedLang == textTrack.language) {
                    // A fallback track selected earlier in this loop is deselected first, so two
                    // subtitle tracks are never active at once.
                    if (textTrackListIndex != -1) {
                        player.deselectTrack(textTrackList!![textTrackListIndex].trackIndex)
                    }
                    player.selectTrack(i, null)
                    textTrackListIndex = textTrackList!!.size-1
                }
            }
        }

        // When no subtitle was chosen, any leftover text is blanked.
        if(textTrackListIndex == -1){
            context.subtitleView.text = ""
        }

        if (textTrackList != null) {
            subtitleButton.visibility = View.VISIBLE
            // The icon follows the same rule as selectedLang. Each non-matching row sets the off
            // or en icon, and the loop stops at the first exact match, so the context.lang icon
            // wins whenever a track has that language.
            for (k in 0 until textTrackList!!.size) {
                if (context.lang == textTrackList!![k].lang) {
                    subtitleButton.setImageDrawable(context.getDrawable(getDisplayLangImg(context.lang)))
                    break
                }else{
                    if(context.lang == "ko" || context.lang == "ja"){
                        subtitleButton.setImageDrawable(context.getDrawable(getDisplayLangImg("off")))
                    }else{
                        subtitleButton.setImageDrawable(context.getDrawable(getDisplayLangImg("en")))
                    }
                }
            }
        } else {
            subtitleButton.visibility = View.GONE
        }
    }

    /**
     * Codes are compared after lowercasing with the default locale, and unknown codes get the
     * default icon.
     */
    internal fun getDisplayLangImg(lang: String): Int {
        return when (lang.lowercase(Locale.getDefault())) {
            "ko" -> R.drawable.ic_subtitle_ko
            "en" -> R.drawable.ic_subtitle_en
            "off" -> R.drawable.ic_subtitle_off
            "ja" -> R.drawable.ic_subtitle_ja
            "zh-cn" -> R.drawable.ic_subtitle_zh_chs
            "zh-tw" -> R.drawable.ic_subtitle_zh_cht
            "fr" -> R.drawable.ic_subtitle_fr
            "es" -> R.drawable.ic_subtitle_es
            "in" -> R.drawable.ic_subtitle_id
            "id" -> R.drawable.ic_subtitle_id
            "ms-ind" -> R.drawable.ic_subtitle_id
            "th" -> R.drawable.ic_subtitle_th
            "vi" -> R.drawable.ic_subtitle_vi
            "pt" -> R.drawable.ic_subtitle_pt
            "tl" -> R.drawable.ic_subtitle_tl
            else -> R.drawable.ic_subtitle_default
        }
    }

    /**
     * Unknown codes are returned unchanged and used as the row label.
     */
    private fun getDisplayLang(lang: String): String {
        return when (lang.lowercase(Locale.getDefault())) {
            "en" -> "ENGLISH"
            "ko" -> "한국어"
            "ja" -> "日本語"
            "zh-cn" -> "简体中文"
            "zh-tw" -> "繁體中文"
            "fr" -> "Français"
            "es" -> "Español"
            "in" -> "Bahasa Indonesia"
            "id" -> "Bahasa Indonesia"
            "ms-ind" -> "Bahasa Indonesia"
            "th" -> "ไทย / Phasa Thai"
            "vi" -> "Việtnam"
            "pt" -> "Português"
            "ar-xa" -> "العربية"
            "tl" -> "Wikang Tagalog"
            else -> lang
        }
    }

    /**
     * Dismisses the sheet before the activity window is gone and cancels the pending hide timers,
     * so none of them posts to the destroyed activity.
     */
    fun onActivityDestroyed() {
        bottomDialog.dismiss()
        hideControlsTimer?.cancel()
        hideSystemUITimer?.cancel()
        hideBottomDialogTimer?.cancel()
        hideHeartButtonFullscreenTimer?.cancel()
    }

    /**
     * Replaces any earlier callback, since only one is kept.
     */
    fun setOnStartCallback(callback: ((PlayAsset) -> Unit)) {
        onStartCallback = callback
    }

    /**
     * Clears the per-stream state and hides the track-dependent buttons until the next onPrepared.
     * multiAngleVideoTrackIndex, currentThumbnailIndex, selectedLang and the fullscreen state are
     * left as they are.
     */
    private fun init() {
        allTracks = null
        thumbnails = null
        resolutionList = arrayListOf()
        textTrackList = null
        thumbnailParentList = arrayListOf()
        currentVideoTrackIndex = -1
        resolutionIndex = -1
        videoWidth = -1
        videoHeight = -1
        videoRatio = -1.0
        isPaused = false
        playPauseButton.setImageDrawable(context.getDrawable(R.drawable.ic_pause))
        resolutionButton.visibility = View.GONE
        subtitleButton.visibility = View.GONE
        camButton.visibility = View.GONE
        deleteThumbnails()
        initMultiButton()
        initCamButton()
    }

    /**
     * hideWithHeart is cleared first, so here the heart button is only hidden when the sheet is
     * open. The sheet is dismissed at once rather than after 90 ms.
     */
    fun reset() {
        hideWithHeart = false
        hideControls()
        hideBottomDialog()
        init()
    }

    /**
     * Reverses setFullScreen. It sets portrait orientation, puts the saved bar colors back on the
     * activity and sheet windows, restores the saved player frame params and shows the system
     * bars. The subtitle margin is 110 when the controls are visible and 10 otherwise, matching
     * showControls and hideControls.
     */
    fun cancelFullscreen() {
        isFullScreen = false
        fullScreenButton.setImageResource(R.drawable.ic_fullscreen)
        context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        val window = bottomDialog.window!!
        context.window.statusBarColor = savedStatusBarColor
        context.window.navigationBarColor = savedNavigationBarColor

        playerFrame.layoutParams = savedPlayerFrameLayoutParams

        window.statusBarColor = savedStatusBarColor
        window.navigationBarColor = savedNavigationBarColor

        heartButtonFullscreen.visibility = View.GONE
        heartButtonFullscreen.alpha = 0f
        val subtitleParams = context.subtitleView.layoutParams as ViewGroup.MarginLayoutParams
        if (hideControlsTimer != null) {
            subtitleParams.bottomMargin = 110
        } else {
            subtitleParams.bottomMargin = 10
        }
        context.subtitleView.layoutParams = subtitleParams
        chatOnOffButton.visibility = View.GONE
        chatWriteButton.visibility = View.GONE
        chatRvFullscreen.visibility = View.GONE
        context.chatScrollToEnd()
        watermarkLogo.layoutParams.height = 70

        showSystemUI()
    }

    /**
     * Saves the current window state before overwriting it. It then switches to landscape with
     * transparent bars, makes the player frame fill its parent and hides the system bars. If the
     * controls are visible the heart button appears with them, and hideWithHeart makes the next
     * hideControls take it away. The subtitle margin is 100 with controls and 30 without.
     */
    private fun setFullScreen() {
        isFullScreen = true
        fullScreenButton.setImageResource(R.drawable.ic_fullscreen_exit)
        context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        val window = bottomDialog.window!!
        savedStatusBarColor = context.window.statusBarColor
        savedNavigationBarColor = context.window.navigationBarColor
        savedPlayerFrameLayoutParams = playerFrame.layoutParams
        // Only older versions restore through systemUiVisibility, so only they save it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) { // before Android 11
            savedSystemUiVisibility = context.window.decorView.systemUiVisibility
            savedBottomDialogUiVisibility = window.decorView.systemUiVisibility
        }
        context.window.statusBarColor = context.resources.getColor(R.color.transparent,null)
        context.window.navigationBarColor = context.resources.getColor(R.color.transparent,null)

        window.statusBarColor = context.resources.getColor(R.color.transparent,null)
        window.navigationBarColor = context.resources.getColor(R.color.transparent,null)

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        playerFrame.layoutParams = params

        val subtitleParams = context.subtitleView.layoutParams as ViewGroup.MarginLayoutParams
        if (hideControlsTimer != null) {
            hideWithHeart = true
            heartButtonFullscreen.visibility = View.VISIBLE
            heartButtonFullscreen.alpha = 1f
            subtitleParams.bottomMargin = 100
        } else {
            subtitleParams.bottomMargin = 30
        }
        context.subtitleView.layoutParams = subtitleParams
        chatOnOffButton.visibility = View.VISIBLE
        if (context.chatFullscreenVisible) {
            chatWriteButton.visibility = View.VISIBLE
            chatRvFullscreen.visibility = View.VISIBLE
        }
        context.chatScrollToEnd()
        watermarkLogo.layoutParams.height = 120
        hideSystemUI()
    }

    /**
     * Cancels any pending re-hide, so the bars are not hidden again right after leaving
     * fullscreen. Both the activity window and the sheet window are updated, and before Android 11
     * the saved flags are restored instead.
     */
    private fun showSystemUI() {
        hideSystemUITimer?.cancel()
        hideSystemUITimer = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11
            context.window.setDecorFitsSystemWindows(true)
            context.window.insetsController?.let {
                it.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            }
            val window = bottomDialog.window!!
            window.setDecorFitsSystemWindows(true)
            window.insetsController?.let {
                it.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            }
        } else {
            context.window.decorView.systemUiVisibility = savedSystemUiVisibility
            val window = bottomDialog.window!!
            window.decorView.systemUiVisibility = savedBottomDialogUiVisibility
        }
    }

    /**
     * Hides the bars on both the activity window and the sheet window. On Android 11 and later a
     * swipe shows them transiently, and while fullscreen the insets listener hides them again
     * after 1.8 s.
     */
    fun hideSystemUI() {
        hideSystemUITimer?.cancel()
        hideSystemUITimer = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11
            context.window.setDecorFitsSystemWindows(false)
            context.window.insetsController?.let {
                it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            val window = bottomDialog.window!!
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.let {
                it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            context.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
            val window = bottomDialog.window!!
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }

    /**
     * Needs a focused view: the caller checks currentFocus first, and the !! throws without one.
     */
    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(context.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        context.currentFocus?.clearFocus()
    }

    /**
     * Each call restarts the 1.8 s countdown, so bars that keep appearing push the hide further
     * back.
     */
    private fun setHideSystemUITimer() {
        hideSystemUITimer?.cancel()
        hideSystemUITimer = Timer()
        hideSystemUITimer!!.schedule(object : TimerTask() {
            override fun run() {
                // Timer tasks run off the main thread, so the UI work is posted to it; there
                // hideSystemUI() cancels and clears whatever timer the field holds by then.
                context.runOnUiThread { hideSystemUI() }
            }
        }, 1800)
    }

    /**
     * A pending hide timer means the controls are visible, so a tap hides them together with the
     * heart. Otherwise the tap shows them.
     */
    private fun toggleControls() {
        if (hideControlsTimer == null) {
            showControls()
        } else {
            hideWithHeart = true
            hideControls()
        }
    }

    /**
     * Fades the layer in over 300 ms and schedules the hide for 4.5 s later. The subtitle is
     * raised to a bottom margin of 110 to clear the controls. In fullscreen the heart fades in
     * too, with its own 4.5 s timer.
     */
    private fun showControls() {
        basicControlsGroup.visibility = View.VISIBLE
        controlsAnim = ObjectAnimator.ofFloat(controlsFrame,"alpha",1f)
        controlsAnim!!.duration = 300
        controlsAnim!!.start()
        setHideControlsTimer()
        val params = context.subtitleView.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = 110
        context.subtitleView.layoutParams = params
        if (isFullScreen) {
            heartButtonFullscreenAnim = ObjectAnimator.ofFloat(heartButtonFullscreen,"alpha",1f)
            heartButtonFullscreenAnim!!.duration = 300
            heartButtonFullscreenAnim!!.start()
            heartButtonFullscreen.visibility = View.VISIBLE
            setHideHeartButtonFullscreenTimer()
        }
    }

    /**
     * Hides the controls at once, cancelling the fade-in and the pending timer; clearing
     * hideControlsTimer marks them as hidden. The heart is only hidden when the sheet is open or
     * hideWithHeart is set.
     */
    fun hideControls() {
        basicControlsGroup.visibility = View.GONE
        hideControlsTimer?.cancel()
        hideControlsTimer = null
        controlsAnim?.cancel()
        controlsAnim = null
        controlsFrame.alpha = 0f
        val params = context.subtitleView.layoutParams as ViewGroup.MarginLayoutParams
        if (isFullScreen) {
            params.bottomMargin = 30
        } else {
            params.bottomMargin = 10
        }
        context.subtitleView.layoutParams = params
        if (bottomDialog.isShowing || hideWithHeart) {
            hideHeartButtonFullscreenTimer?.cancel()
            hideHeartButtonFullscreenTimer = null
            heartButtonFullscreenAnim?.cancel()
            heartButtonFullscreen.visibility = View.GONE
            heartButtonFullscreen.alpha = 0f
        }
    }

    /**
     * The parameter shadows the field, hence this.hideWithHeart. The default delay is 4500 ms, and
     * with true it is 90 ms, which the sheet buttons and the thumbnail strip use.
     */
    private fun setHideControlsTimer(hideWithHeart: Boolean = false) {
        hideControlsTimer?.cancel()
        hideControlsTimer = Timer()
        var delay: Long = 4500
        if (hideWithHeart) {
            delay = 90
        }
        this.hideWithHeart = hideWithHeart
        hideControlsTimer!!.schedule(object : TimerTask() {
            override fun run() {
                context.runOnUiThread { hideControls() }
            }
        }, delay)
    }

    /**
     * Every call restarts the 4.5 s countdown. The UI change is posted to the main thread, while
     * the field is cleared on the timer thread.
     */
    private fun setHideHeartButtonFullscreenTimer() {
        hideHeartButtonFullscreenTimer?.cancel()
        hideHeartButtonFullscreenTimer = Timer()
        hideHeartButtonFullscreenTimer!!.schedule(object : TimerTask() {
            override fun run() {
                context.runOnUiThread {
                    heartButtonFullscreen.visibility = View.GONE
                    heartButtonFullscreen.alpha = 0f
                }
                hideHeartButtonFullscreenTimer = null
            }
        }, 4500)
    }

    private fun setMode(mode: ControlsMode) {
        controlsMode = mode
        if (mode == ControlsMode.Basic) {
            basicControlsGroup.visibility = View.VISIBLE
        } else {
            basicControlsGroup.visibility = View.GONE
        }
    }

    /**
     * Any pending delayed dismiss from the last choice is cancelled, so it cannot close the sheet
     * being opened now. The sheet opens fully expanded and the heart button is hidden under it.
     */
    private fun showBottomDialog() {
        hideBottomDialogTimer?.cancel()
        hideBottomDialogTimer = null
        bottomDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomDialog.show()
        if (heartButtonFullscreen.visibility != View.GONE) {
            heartButtonFullscreen.visibility = View.GONE
            heartButtonFullscreen.alpha = 0f
        }
    }

    /**
     * Does nothing when the sheet is closed. With delay, the dismissal is posted to the UI thread
     * 90 ms later, after the highlight of the new selection has been set.
     */
    fun hideBottomDialog(delay: Boolean=false) {
        if (!bottomDialog.isShowing) return
        if(delay){
            hideBottomDialogTimer?.cancel()
            hideBottomDialogTimer = Timer()
            hideBottomDialogTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    hideBottomDialogTimer = null
                    context.runOnUiThread { bottomDialog.dismiss() }
                }
            }, 90)
        }else{
            bottomDialog.dismiss()
        }
    }

    /**
     * Each frame is emptied too, which detaches the player's thumbnail views so
     * updateMultiThumbnail can attach them again. The strip is hidden and Basic mode is restored.
     */
    fun deleteThumbnails() {
        thumbnailsLayout.removeAllViews()
        for (i in thumbnailParentList.indices) {
            thumbnailParentList[i].removeAllViews()
        }
        thumbnailParentList = arrayListOf()
        thumbnailScrollView.visibility = View.GONE
        setMode(ControlsMode.Basic)
    }

    /**
     * The button names the other mode, and it is hidden when that mode's URI is null.
     */
    private fun initMultiButton() {
        if (playAsset.multiIsPlaying) { // Multi setting
            if (playAsset.singleUri != null) {
                multiButton.text = "Multi View"
            } else {
                multiButton.visibility = View.GONE
            }
        } else { // Single setting
            if (playAsset.multiUri != null) {
                multiButton.text = "Single View"
            } else {
                multiButton.visibility = View.GONE
            }
        }
    }

    private fun initCamButton() {
        if (!playAsset.multiIsPlaying) {
            camButton.visibility = View.GONE
        }
    }

    /**
     * Ignores a tap on the current angle. A pinned resolution is applied again to the new track by
     * its representation index; otherwise the new track plays with all its representations.
     * Storing videoTrackIndex in multiAngleVideoTrackIndex makes a later restart open on this
     * angle.
     */
    private fun selectThumbnail(videoTrackIndex: Int, thumbnailIndex: Int) {
        if (thumbnailIndex == currentThumbnailIndex) {
            return
        }
        if (resolutionIndex == -1) {
            player.selectTrack(videoTrackIndex)
        } else {
            player.selectTrack(videoTrackIndex, intArrayOf(resolutionList[resolutionIndex].representationIndex))
        }
        thumbnailParentList[currentThumbnailIndex].setBackgroundColor(context.resources.getColor(R.color.white,null))
        thumbnailParentList[thumbnailIndex].setBackgroundColor(context.resources.getColor(R.color.purple,null))
        currentThumbnailIndex = thumbnailIndex
        multiAngleVideoTrackIndex = videoTrackIndex
        currentVideoTrackIndex = videoTrackIndex
    }

    /**
     * Rows are plain strings. currentIndex marks the highlighted row and listCallback receives the
     * tapped position. selectedDim only adds a background to the highlighted row.
     */
    inner class  RvAdapter(val context: Context, private val list: List<String>, index: Int,
                           private val listCallback: ((Int) -> Unit)?, private val selectedDim:Boolean=false): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Setting it rebinds every row, so the highlight moves.
         */
        var currentIndex: Int = index
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.player_controls_list_item, parent, false)
            return Holder(view)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            Holder(holder.itemView).bind(list[position], position, currentIndex, listCallback, selectedDim)
        }

        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val textView = itemView.findViewById<TextView>(R.id.item_text)

            /**
             * The highlighted row is fully opaque and all other rows are at half alpha. The click
             * listener is only set when a callback is given.
             */
            fun bind(headText: String, position: Int, currentIndex: Int, callback: ((Int) -> Unit)?, selectedDim:Boolean) {
                textView.text = headText
                if (position == currentIndex) {
                    textView.alpha = 1f
                    if (selectedDim) {
                        itemView.setBackgroundResource(R.color.clicked_dim)
                    }
                } else {
                    textView.alpha = 0.5f
                }
                callback?.let { itemView.setOnClickListener { callback.invoke(position) } }
            }

        }
    }

}
