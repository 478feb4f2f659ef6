package com.dalnoro.apps

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnoro.apps.chat.ChatMessageListener
import com.dalnoro.apps.chat.ChatWebSocket
import com.lantalia.media.MediaPlayer
import java.util.Timer
import org.json.JSONArray

class PlayerActivity : TokenActivity(), ChatMessageListener {

    private lateinit var player: MediaPlayer
    private lateinit var playerControls: PlayerControls
    private lateinit var playerInfoPage: ScrollView
    private lateinit var playerChatPage: ConstraintLayout
    private lateinit var chatInput: EditText
    private lateinit var chatSendButton: ImageButton
    private lateinit var stickerButton: ImageButton
    private lateinit var heartButton: ImageButton
    private lateinit var stickerListView: ConstraintLayout
    private var heartCount: Int? = null
    private var userStickersInfo: JSONArray? = null
    private var selectedStickerItem: Int? = null
    private var selectedStickerGroup: Int? = null
    private var setHeartTimer: Timer? = null
    private var checkConnectionTimer: Timer? = null
    private lateinit var selectedStickerContainer: ConstraintLayout
    private var backKeyPressedTime: Long = 0
    private var pipDone = false
    private var popupIsOpend: Boolean = false
    private var chatWebSocket: ChatWebSocket? = null
    private var isBlcChatUse = false

    private val onPopupResultStart = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            popupIsOpend = false
            start()
        }
    }

    private val onPopupResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            popupIsOpend = false
        }
    }

    private val onExitPopupResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            popupIsOpend = false
            player.release()
            if (pipDone) {
                // Same exit logic as the double back press, reached when the exit popup confirms.
                var taskAmount = (this.getSystemService(ACTIVITY_SERVICE) as ActivityManager).appTasks.size

                if (taskAmount > 1) {
                    startActivity(packageManager.getLaunchIntentForPackage("com.dalnoro.apps"))
                    finishAffinity()
                } else {
                    finishAffinity()
                }
            } else {
                super.onBackPressed()
                finish()
                // Passing 0, 0 suppresses the exit animation.
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Any touch-down on the root dismisses the keyboard. Returning false lets the touch continue
     * to the views underneath.
     */
    private val onRootTouch = View.OnTouchListener { v, event ->
        if (event?.action == MotionEvent.ACTION_DOWN) {
            if (currentFocus != null) {
                hideKeyboard()
            }
        }
        false
    }

    private val onChatEditorAction = TextView.OnEditorActionListener { v, actionId, event ->

        if ((actionId == EditorInfo.IME_ACTION_DONE) ||
                ((event != null) && (event.keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_DOWN))
        ) {
            // Only a live chat connection lets anything be sent; the input is still cleared and
            // the keyboard hidden below, so unsent text is dropped when the connection is down.
            val isConnection = isChatConnection()
            if (isConnection) {
                // A selected sticker can go out with empty text. Text-only messages must also
                // contain something other than spaces, checked in the else branch.
                if (chatInput.text.toString() != "" || selectedStickerItem != null) {
                    if (selectedStickerItem != null) {
                        // Both URLs index userStickersInfo by group then item, so
                        // selectedStickerGroup and userStickersInfo must be set whenever
                        // selectedStickerItem is non-null, or the !! throws.
                        val stickerUrl =
                            getString(R.string.fileBaseURL) + "/" + userStickersInfo!!.getJSONObject(
                                selectedStickerGroup!!
                            ).getJSONArray("sticker_meta").getJSONObject(
                                selectedStickerItem!!
                            ).getString("display_upload_file_url")
                        val chatStickerUrl =
                            getString(R.string.fileBaseURL) + "/" + userStickersInfo!!.getJSONObject(
                                selectedStickerGroup!!
                            ).getJSONArray("sticker_meta").getJSONObject(
                                selectedStickerItem!!
                            ).getString("chat_upload_file_url")
                        sendChatMessage(
                            encodeToHtmlEntity(chatInput.text.toString()),
                            stickerUrl,
                            chatStickerUrl
                        )
                        // After a sticker send the composer returns to its idle state: preview
                        // hidden, send button swapped back for the heart button.
                        selectedStickerContainer.visibility = View.GONE
                        selectedStickerItem = null
                        chatSendButton.visibility = View.GONE
                        heartButton.visibility = View.VISIBLE
                    } else {
                        if (chatInput.text.toString().replace(" ", "") != "") {
                            sendChatMessage(encodeToHtmlEntity(chatInput.text.toString()))
                        }
                    }
                }
            }

            // Runs whether or not a message was sent, including when the chat is disconnected.
            chatInput.text.clear()

            hideKeyboard()
        }
        // Returning false leaves the editor action unconsumed, so the IME's own handling of Done
        // or Enter still runs.
        false
    }

    private val onChatFocusChanged = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            playerControls.hideControls()
        }
    }

    private val onStickerButtonClick = View.OnClickListener {

        if (stickerListView.visibility == View.GONE) {
            stickerListView.visibility = View.VISIBLE
            stickerButton.setImageDrawable(this.getDrawable(R.drawable.ic_sticker_on))
        } else {
            stickerListView.visibility = View.GONE
            stickerButton.setImageDrawable(this.getDrawable(R.drawable.ic_sticker_off))
        }
    }

    private val onSelectedStickerCloseClick = View.OnClickListener {
        selectedStickerContainer.visibility = View.GONE
        selectedStickerItem = null
        // The send button stays visible while typed text remains, since there is still something
        // to send.
        if (chatInput.text.length == 0) {
            chatSendButton.visibility = View.GONE
            heartButton.visibility = View.VISIBLE
        }
    }

    private val onHeartClick = View.OnClickListener {
        // Hearts are counted only once heartCount has been loaded; the animation plays regardless.
        if (heartCount != null) {
            upHeartCount()
        }
        heartEffect(heartButton)
    }

    private val onSendClick = View.OnClickListener {
        val isConnection = isChatConnection()
        if (isConnection) {
            // Same send path as the editor action above; the two must stay in step when either
            // changes.
            if (chatInput.text.toString() != "" || selectedStickerItem != null) {
                if (selectedStickerItem != null) {
                    val stickerUrl =
                        getString(R.string.fileBaseURL) + "/" + userStickersInfo!!.getJSONObject(
                            selectedStickerGroup!!
                        ).getJSONArray("sticker_meta").getJSONObject(
                            selectedStickerItem!!
                        ).getString("display_upload_file_url")
                    val chatStickerUrl =
                        getString(R.string.fileBaseURL) + "/" + userStickersInfo!!.getJSONObject(
                            selectedStickerGroup!!
                        ).getJSONArray("sticker_meta").getJSONObject(
                            selectedStickerItem!!
                        ).getString("chat_upload_file_url")
                    sendChatMessage(
                        encodeToHtmlEntity(chatInput.text.toString()),
                        stickerUrl,
                        chatStickerUrl
                    )
                    selectedStickerContainer.visibility = View.GONE
                    selectedStickerItem = null
                    chatSendButton.visibility = View.GONE
                    heartButton.visibility = View.VISIBLE
                } else {
                    if (chatInput.text.toString().replace(" ", "") != "") {
                        sendChatMessage(encodeToHtmlEntity(chatInput.text.toString()))
                    }
                }
            }
        }

        chatInput.text.clear()

        hideKeyboard()
    }

    private val onShowInfoClick = View.OnClickListener {
        playerChatPage.visibility = View.GONE
        playerInfoPage.visibility = View.VISIBLE
    }

    private val onShowChatClick = View.OnClickListener {
        playerInfoPage.visibility = View.GONE
        playerChatPage.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        Log.d("BLC", "onBackPressed..")
        // Back unwinds one layer at a time: fullscreen first, then the info page back to chat,
        // then the sticker list, and only then the exit sequence.
        if (playerControls.isFullScreen) {
            playerControls.cancelFullscreen()
        } else if (playerChatPage.visibility != View.VISIBLE) {
            playerInfoPage.visibility = View.GONE
            playerChatPage.visibility = View.VISIBLE
        } else if (stickerListView.visibility == View.VISIBLE) {
            stickerListView.visibility = View.GONE
            stickerButton.setImageDrawable(this.getDrawable(R.drawable.ic_sticker_off))
        } else {

            // A second back press within 2 seconds leaves the player
            if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
                backKeyPressedTime = System.currentTimeMillis()
                Toast.makeText(this, getString(R.string.message_player_back), Toast.LENGTH_SHORT)
                    .show()
            } else if (System.currentTimeMillis() <= backKeyPressedTime + 2000) {
                Log.d("BLC", "뒤로가기.. ")
                player.release()
                // Only one chat backend is active. The websocket is closed when isBlcChatUse is
                // set; otherwise the SendBird session is cleared.
                if (isBlcChatUse) {
                    chatWebSocket!!.close()
                } else {
                    clearSendBird()
                }
                // After picture-in-picture, an extra app task may exist. If more than one task is
                // present, the launcher intent is started before finishAffinity so the app reopens
                // in its main task instead of closing.
                if (pipDone) {
                    var taskAmount =
                        (this.getSystemService(ACTIVITY_SERVICE) as ActivityManager).appTasks.size

                    if (taskAmount > 1) {
                        startActivity(packageManager.getLaunchIntentForPackage("com.dalnoro.apps"))
                        finishAffinity()
                    } else {
                        finishAffinity()
                    }
                } else {
                    super.onBackPressed()
                    finish()
                    overridePendingTransition(0, 0)
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        Log.d("BLC", "onPause..")
    }

    override fun onStop() {
        super.onStop()
        Log.d("BLC", "onStop..")
    }

    /**
     * Timers are cancelled and nulled so their tasks cannot run against a destroyed activity. The
     * player is released here even if a back-press exit already released it.
     */
    override fun onDestroy() {
        Log.d("BLC settingBltChart", "onDestroy..")
        if (isBlcChatUse) {
            // Set only when isBlcChatUse is true, so the !! relies on the websocket having been
            // created in that mode.
            chatWebSocket!!.disconnect()
            chatWebSocket = null
        }
        player.release()
        playerControls.onActivityDestroyed()
        checkConnectionTimer?.cancel()
        checkConnectionTimer = null
        setHeartTimer?.cancel()
        setHeartTimer = null
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context?) {
        // The saved language is applied before the base context is attached, so resources resolve
        // in that locale. An empty value keeps the system locale.
        val sharedPref: SharedPreferences = newBase!!.getSharedPreferences("locale", Context.MODE_PRIVATE)
        lang = sharedPref.getString("lang", "")!!
        if (lang != "") {
            super.attachBaseContext(wrap(newBase, lang))
        } else {
            super.attachBaseContext(newBase)
        }
    }
}
