package com.dalnoro.apps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoro.apps.chat.ChatWebSocket
import com.lantalia.media.MediaPlayer
import org.robolectric.RuntimeEnvironment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.encodeUtf8
import org.json.JSONObject
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The player as MainActivity's goVideo opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val http = OkHttpClient()
    private val base = StubServer.BASE
    private lateinit var tokens: JSONObject
    /**
     * Holds every player controller the test built, so tearDown can shut each one down.
     */
    private val opened = ArrayList<ActivityController<PlayerActivity>>()

    @Before
    fun setUp() {
        // The reset runs before the token request, because the refresh below needs the seed
        // refresh token to be valid again.
        StubServer.reset()
        // This is the same locale/lang preference BaseActivity reads. commit writes it at once, so
        // the page built later already sees English.
        context.getSharedPreferences("locale", Context.MODE_PRIVATE).edit().putString("lang", "en").commit()
        // A refresh-token grant made with the app's basic auth header. Its JSON answer supplies
        // the access and refresh tokens the player is given.
        tokens = JSONObject(post("/auth/oauth/token", "grant_type=refresh_token&refresh_token=${seedRefreshToken(TESTER)}", "application/x-www-form-urlencoded",
            context.getString(R.string.auth_basic)))
    }

    /** A player left open would post its chat's and player's updates into the next test's start. */
    @After
    fun tearDown() {
        // Pause, stop and then destroy undo the resume that setup performed.
        opened.forEach { it.pause().stop().destroy() }
    }

    @Test
    fun showsTheConcertOfTheGoVideoExtras() {
        // singleType "single" with an empty multiType opens only the single view.
        val activity = open(1, "single", "")
        assertEquals("Starlight Live", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Starlight Live", activity.findViewById<TextView>(R.id.contents_title).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.contents_time).text.endsWith("(KST)"))
        confirmDataAlert(activity)
        // playback starts: the controls frame is added and, the player prepared, the stream's subtitles can be picked
        waitUntil { activity.findViewById<View>(R.id.subtitle_button).visibility == View.VISIBLE }
        assertTrue(activity.findViewById<View>(R.id.controls_frame) != null)
    }

    @Test
    fun chatMessagesGoThroughTheServersChat() {
        val activity = started(1)
        val chat = activity.findViewById<RecyclerView>(R.id.chat_rv)
        waitUntil { (chat.adapter?.itemCount ?: 0) >= 1 } // the seed message from getPrev
        activity.findViewById<EditText>(R.id.chat_input_text).setText("Hello stage")
        activity.findViewById<View>(R.id.chat_send_button).performClick()
        waitUntil { chat.adapter!!.itemCount == 2 }
        // The message is read back through a separate client, so it counts only once the server
        // has stored it in room c1_en.
        waitUntil { prevMessages("c1_en").contains("Hello stage") }
        // another viewer's message arrives in the list through the server
        val other = otherViewer("c1_en")
        other.send(JSONObject().put("msgType", "chat").put("msg", "Hi from hana").put("data", JSONObject()).put("instanceId", 7).toString())
        waitUntil { chat.adapter!!.itemCount == 3 }
        // Close code 1000 is a normal closure under the WebSocket standard.
        other.close(1000, null)
    }

    @Test
    fun aChatMessageInABinaryFrameIsShown() {
        val activity = started(1)
        val chat = activity.findViewById<RecyclerView>(R.id.chat_rv)
        waitUntil { (chat.adapter?.itemCount ?: 0) >= 1 }
        val before = chat.adapter!!.itemCount
        val other = otherViewer("c1_en")
        // encodeUtf8 turns the same JSON into a ByteString, so OkHttp sends it as a binary frame
        // instead of a text frame.
        other.send(JSONObject().put("msgType", "chat").put("msg", "Hi in bytes").put("data", JSONObject()).put("instanceId", 7).toString().encodeUtf8())
        waitUntil { chat.adapter!!.itemCount == before + 1 }
        // shown from the frame itself, not from the history of a reconnect after a token refresh
        assertEquals(tokens.getString("access_token"), activity.accessToken)
        other.close(1000, null)
    }

    @Test
    fun theChatConnectsAgainAfterTheConnectionDrops() {
        val activity = started(1)
        val chat = activity.findViewById<RecyclerView>(R.id.chat_rv)
        waitUntil { (chat.adapter?.itemCount ?: 0) >= 1 }
        // the connection under the chat socket fails, as on a network loss
        val socket = PlayerActivity::class.java.getDeclaredField("chatWebSocket").apply { isAccessible = true }.get(activity) as ChatWebSocket
        (ChatWebSocket::class.java.getDeclaredField("mWebSocket").apply { isAccessible = true }.get(socket) as WebSocket).cancel()
        // The send waits for two things: the player must hold a refreshed access token, and the
        // socket must be connected again.
        waitUntil { activity.accessToken != tokens.getString("access_token") && socket.isConnect() }
        activity.findViewById<EditText>(R.id.chat_input_text).setText("Still here")
        activity.findViewById<View>(R.id.chat_send_button).performClick()
        waitUntil { prevMessages("c1_en").contains("Still here") }
    }

    @Test
    fun sendBirdChatShowsTheSentMessage() {
        val activity = started(2) // the concert whose chat_server_type is sendbird
        val chat = activity.findViewById<RecyclerView>(R.id.chat_rv)
        // The SendBird chat has no seed message, so the test only waits for the adapter to be set.
        // The sent message is then the first item.
        waitUntil { chat.adapter != null }
        activity.findViewById<EditText>(R.id.chat_input_text).setText("Hello SendBird")
        activity.findViewById<View>(R.id.chat_send_button).performClick()
        waitUntil { chat.adapter!!.itemCount == 1 }
    }

    @Test
    fun heartTapsRaiseTheCount() {
        val activity = started(1)
        val count = activity.findViewById<TextView>(R.id.heart_count)
        val before = serverHearts(1)
        // The counter first shows the server's count, and the taps are measured against that base.
        waitUntil { count.text.toString() == "$before" }
        repeat(3) { activity.findViewById<View>(R.id.heart_button).performClick() }
        // This is checked without waiting, because each tap raises the shown count at once. The
        // server gets the taps only in a batch, as heartTapsGoToTheServerAsOneBatch shows.
        assertEquals("${before + 3}", count.text.toString())
    }

    @Test
    fun aPickedStickerIsSentToTheChat() {
        val activity = started(1)
        val stickers = activity.findViewById<RecyclerView>(R.id.sticker_rv)
        val chat = activity.findViewById<RecyclerView>(R.id.chat_rv)
        // Two sticker packs must be loaded, and the chat must be ready with its seed message,
        // before the picker is opened.
        waitUntil { (stickers.adapter?.itemCount ?: 0) == 2 && (chat.adapter?.itemCount ?: 0) >= 1 }
        activity.findViewById<View>(R.id.sticker_button).performClick()
        clickItem(stickers, 0) // the "Basic" pack
        clickItem(stickers, 1) // its second sticker
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.selected_sticker_container).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.chat_send_button).visibility)
        activity.findViewById<View>(R.id.chat_send_button).performClick()
        // The stored message must contain the picked sticker's file name.
        waitUntil { prevMessages("c1_en").contains("s1_2_chat.png") }
        // After the send, the sticker preview is hidden again.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.selected_sticker_container).visibility)
    }

    @Test
    fun anotherAngleIsPicked() {
        val activity = open(1, "", "multi")
        confirmDataAlert(activity)
        val cam = activity.findViewById<View>(R.id.cam_button)
        waitUntil { cam.visibility == View.VISIBLE }
        cam.performClick()
        val strip = activity.findViewById<LinearLayout>(R.id.thumbnails_layout)
        // More than one entry means a second angle exists to pick.
        assertTrue(strip.childCount > 1)
        (strip.getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        val purple = context.getColor(R.color.purple)
        // Only the picked entry gets the purple ColorDrawable background.
        assertEquals(purple, ((strip.getChildAt(1).background) as ColorDrawable).color)
        assertNotEquals(purple, ((strip.getChildAt(0).background) as ColorDrawable).color)
    }

    @Test
    fun aResolutionPickedAfterAnotherAngleKeepsThatAngle() {
        val activity = open(1, "", "multi")
        confirmDataAlert(activity)
        pickSecondAngle(activity)
        activity.findViewById<View>(R.id.resolution_button).performClick()
        // The latest dialog is the resolution list that the button just opened.
        clickItem(ShadowDialog.getLatestDialog().findViewById(R.id.controls_list), 1) // the highest resolution
        // Changing the resolution must keep the second angle rather than return to the first.
        assertEquals("Cam 2", shownAngle(activity))
    }

    @Test
    fun thePickedAngleStaysAfterSingleViewAndBack() {
        val activity = open(1, "single", "multi")
        confirmDataAlert(activity)
        pickSecondAngle(activity)
        val multi = activity.findViewById<View>(R.id.multi_button)
        multi.performClick() // to the single view
        // The single view is ready once its subtitle button shows, as in
        // showsTheConcertOfTheGoVideoExtras.
        waitUntil { activity.findViewById<View>(R.id.subtitle_button).visibility == View.VISIBLE }
        multi.performClick() // back to the multi view
        waitUntil { activity.findViewById<View>(R.id.cam_button).visibility == View.VISIBLE }
        assertEquals("Cam 2", shownAngle(activity))
    }

    @Test
    fun onlyTheSubtitleOfTheAppLanguageIsOn() {
        // the stream lists English, the fallback of languages other than Korean and Japanese, before French
        context.getSharedPreferences("locale", Context.MODE_PRIVATE).edit().putString("lang", "fr").commit()
        val activity = started(1)
        waitUntil { activity.findViewById<View>(R.id.subtitle_button).visibility == View.VISIBLE }
        // The private player field, and the selectedTracks set of track indexes inside it, are
        // read by reflection.
        val player = PlayerActivity::class.java.getDeclaredField("player").apply { isAccessible = true }.get(activity) as MediaPlayer
        val selected = MediaPlayer::class.java.getDeclaredField("selectedTracks").apply { isAccessible = true }.get(player) as Set<*>
        val tracks = player.trackInfo
        // Among the selected tracks, exactly one text track must be on, and it must be French, not
        // the English track listed before it.
        assertEquals(listOf("fr"), selected.map { tracks[it as Int] }.filter { it.trackType == MediaPlayer.TRACK_TYPE_TEXT }.map { it.language })
    }

    @Test
    fun aRefusedDrmTokenIsShown() {
        // the access token expired and the refresh token is not one the server holds (an access
        // token), so the refresh on the token server's 401 fails too; the seed's refresh token
        // would work again after the next test's reset, for a refresh still under way
        val activity = open(1, "single", "", accessToken = "expired.token.value", refreshToken = tokens.getString("access_token"))
        confirmDataAlert(activity)
        // showedToast matches the whole text, which is English because of the locale set in setUp.
        waitUntil { ShadowToast.showedToast("Failed to load DRM token") }
    }

    @Test
    fun aStreamOfOnly4kRepresentationsPlaysWithout4kDecoding() {
        // Robolectric's codec list holds no decoder, so 4K counts as unsupported
        val activity = open(1, "4ksingle", "") { it.put("single_4k_dash_url", "").put("single_4k_url", "$base/files/stream/uhd.m3u8") }
        confirmDataAlert(activity)
        // the watermark starts once the prepared player has been handed to the controls
        waitUntil { activity.findViewById<View>(R.id.watermark_text).visibility == View.VISIBLE }
        // No resolution choice is offered for this stream.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.resolution_button).visibility)
    }

    // Rules

    @Test
    fun aSecondDeviceStopsPlayAndThePopupLeavesThePlayer() {
        val activity = started(1)
        val subtitles = activity.findViewById<View>(R.id.subtitle_button)
        // registered() means the device preferences already hold a registeredUUID, so the player
        // has signed this device up.
        waitUntil { subtitles.visibility == View.VISIBLE && registered() }
        // the same user starts the concert on another device
        post("/device/devices", JSONObject().put("device_uuid", "other-device").put("concert_id", "1").toString(), "application/json",
            "Bearer " + tokens.getString("access_token"))
        // The connection check is private. It is found by its name prefix and called at once.
        activity.javaClass.declaredMethods.first { it.name.startsWith("checkConnection") }.invoke(activity)
        // The popup is started for a result. peek only checks that it exists and leaves it queued
        // for the read below.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(View.GONE, subtitles.visibility) // the player and its controls were reset
        val popup = shadowOf(activity).nextStartedActivityForResult
        assertEquals("concurrentAlert", popup.intent.getStringExtra("text"))
        // Confirming the popup must close the player.
        shadowOf(activity).receiveResult(popup.intent, Activity.RESULT_OK, Intent())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anExpiredChatTokenIsRefreshedAndTheChatReconnects() {
        // Only the access token is bad, and the refresh token passed with it is valid, so the
        // player's refresh succeeds.
        val activity = open(1, "single", "", accessToken = "expired.token.value")
        confirmDataAlert(activity)
        waitUntil { activity.accessToken != "expired.token.value" }
        val chat = activity.findViewById<RecyclerView>(R.id.chat_rv)
        waitUntil { (chat.adapter?.itemCount ?: 0) >= 1 }
        activity.findViewById<EditText>(R.id.chat_input_text).setText("Back again")
        activity.findViewById<View>(R.id.chat_send_button).performClick()
        waitUntil { prevMessages("c1_en").contains("Back again") }
    }

    @Test
    fun heartTapsGoToTheServerAsOneBatch() {
        val activity = started(1)
        val count = activity.findViewById<TextView>(R.id.heart_count)
        val before = serverHearts(1)
        waitUntil { count.text.toString() == "$before" }
        repeat(4) { activity.findViewById<View>(R.id.heart_button).performClick() }
        // Right after the taps, the server count has not changed, because the taps are only held
        // for a batch.
        assertEquals(before, serverHearts(1))
        // upRequestHeart is private, so it is called directly to send the batch now.
        PlayerActivity::class.java.getDeclaredMethod("upRequestHeart").apply { isAccessible = true }.invoke(activity)
        waitUntil { serverHearts(1) == before + 4 }
        // the batch was emptied: a second run sends nothing more
        PlayerActivity::class.java.getDeclaredMethod("upRequestHeart").apply { isAccessible = true }.invoke(activity)
        // There is no condition to wait for here. The count has to stay the same, so the test just
        // waits a fixed time.
        Thread.sleep(300)
        assertEquals(before + 4, serverHearts(1))
    }

    // Helpers

    /** Opens the player with the extras goVideo sends: the seed user's tokens and the ContentsVenuePage data. */
    private fun open(ciIdx: Int, singleType: String, multiType: String, accessToken: String = tokens.getString("access_token"),
                     refreshToken: String = tokens.getString("refresh_token"), contents: (JSONObject) -> Unit = {}): PlayerActivity {
        // Fetches the ContentsVenuePage GraphQL data for the concert with the seed user's valid
        // token, even when the player itself gets other tokens.
        val data = JSONObject(post("/graphql", JSONObject().put("query", ContentsVenuePageQuery.QUERY_DOCUMENT).put("variables", JSONObject().put("ci_idx", ciIdx)).toString(),
            "application/json", "Bearer " + tokens.getString("access_token"))).getJSONObject("data")
        // The hook may change the first contents entry before it is serialized into dataJsonStr.
        contents(data.getJSONArray("contents_info").getJSONObject(0))
        val intent = Intent(context, PlayerActivity::class.java)
            .putExtra("accessToken", accessToken).putExtra("refreshToken", refreshToken)
            .putExtra("uuid", TESTER).putExtra("authInfo", tokens.toString()).putExtra("contentsId", ciIdx)
            .putExtra("lang", "en").putExtra("singleType", singleType).putExtra("multiType", multiType)
            .putExtra("dataJsonStr", data.toString())
        // The controller is recorded for tearDown. setup then runs create, start, postCreate,
        // resume and visible.
        return Robolectric.buildActivity(PlayerActivity::class.java, intent).also { opened.add(it) }.setup().get()
    }

    /**
     * Most tests need a playing single view, which means opening the page and confirming the data
     * alert.
     */
    private fun started(ciIdx: Int) = open(ciIdx, "single", "").also { confirmDataAlert(it) }

    private fun confirmDataAlert(activity: PlayerActivity) {
        // This takes the next popup off the queue. A different popup coming first fails the test.
        val popup = shadowOf(activity).nextStartedActivityForResult
        assertEquals("dataAlert", popup.intent.getStringExtra("text"))
        // Sending RESULT_OK back to the player counts as confirming the popup.
        shadowOf(activity).receiveResult(popup.intent, Activity.RESULT_OK, Intent())
    }

    /** Opens the angle strip once the multi view is prepared and picks its second angle. */
    private fun pickSecondAngle(activity: PlayerActivity) {
        val cam = activity.findViewById<View>(R.id.cam_button)
        waitUntil { cam.visibility == View.VISIBLE }
        cam.performClick()
        (activity.findViewById<LinearLayout>(R.id.thumbnails_layout).getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        assertEquals("Cam 2", shownAngle(activity))
    }

    /** The name of the angle on the player's primary view, the newest view of the video frame. */
    private fun shownAngle(activity: PlayerActivity): String {
        val frame = activity.findViewById<ViewGroup>(R.id.video_frame)
        // The last child is read as a TextView that holds the angle name.
        return (frame.getChildAt(frame.childCount - 1) as TextView).text.toString()
    }

    private fun clickItem(list: RecyclerView, position: Int) {
        // Rows exist only after layout, so the test waits until the holder for that position has
        // been bound.
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the work the click posted, such as the adapter rebinding, before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The empty default means a missing key counts as not registered.
     */
    private fun registered() = context.getSharedPreferences("device", Context.MODE_PRIVATE).getString("registeredUUID", "") != ""

    /** The refresh token that the stand-in server's seed data holds for a user. */
    private fun seedRefreshToken(uuid: String): String {
        // The path is relative to the test run's working directory. first throws when no entry has
        // that uuid.
        val held = JSONObject(File("stubs/server/data.json").readText()).getJSONArray("refresh_tokens")
        return (0 until held.length()).map { held.getJSONObject(it) }.first { it.getString("uuid") == uuid }.getString("token")
    }

    private fun serverHearts(ciIdx: Int) = JSONObject(get("/api/heart/$ciIdx")).getInt("heartCnt")

    /** The room's last messages as the server keeps them, asked for by a client of its own. */
    private fun prevMessages(room: String): String {
        val reply = java.util.concurrent.ArrayBlockingQueue<String>(8)
        // With a null token, the string template puts "null" in the protocol header.
        val ws = connect(room, null, object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) { reply.add(text) }
        })
        // getPrev with limit 30 and reverse true asks the room for its recent messages.
        ws.send("""{"command":"getPrev","commandArgs":{"limit":30,"reverse":true}}""")
        var text = ""
        // Messages are skipped until one contains prevList. A 5-second poll timeout gives null and
        // ends the loop, and the last text read is returned, possibly empty.
        while (!text.contains("prevList")) text = reply.poll(5, java.util.concurrent.TimeUnit.SECONDS) ?: break
        ws.close(1000, null)
        return text
    }

    private fun otherViewer(room: String): WebSocket {
        val hana = JSONObject(post("/auth/oauth/token", "grant_type=refresh_token&refresh_token=${seedRefreshToken(HANA)}", "application/x-www-form-urlencoded",
            context.getString(R.string.auth_basic)))
        // Connects as HANA with a listener that does nothing, since this viewer only sends.
        return connect(room, hana.getString("access_token"), object : WebSocketListener() {})
    }

    private fun connect(room: String, token: String?, listener: WebSocketListener): WebSocket =
        http.newWebSocket(Request.Builder().url("ws://127.0.0.1:18080/chat/$room").header("Sec-WebSocket-Protocol", "chat, $token, x").build(), listener)

    /**
     * use closes the response afterwards. body!! throws when the response has no body.
     */
    private fun get(path: String): String = http.newCall(Request.Builder().url(base + path).build()).execute().use { it.body!!.string() }

    private fun post(path: String, body: String, type: String, authorization: String): String =
        http.newCall(Request.Builder().url(base + path).header("Authorization", authorization).post(body.toRequestBody(type.toMediaType())).build())
            .execute().use { it.body!!.string() }

    /**
     * Each round first runs all due main-looper work, so callbacks posted from network threads
     * reach the views before the check. The condition is checked every 20 ms, and the test gives
     * up after 10 s.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in 10 s")
            Thread.sleep(20)
        }
    }

    companion object {
        /**
         * These uuids are seed users in stubs/server/data.json. TESTER signs in during setUp, and
         * HANA is the other chat viewer.
         */
        const val TESTER = "11111111-1111-4111-8111-111111111111"
        const val HANA = "22222222-2222-4222-8222-222222222222"
    }
}
