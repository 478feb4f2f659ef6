/*
 * Robolectric tests that drive the signed-in and signed-out concert detail activities against
 * StubServer, over HTTP and over the WebSocket comment board. Each test resets the server and
 * forces English text before opening a page. logged() installs tokens won by a refresh-token
 * exchange and waits until the concert and its comments have arrived. listen() opens a second
 * board client whose incoming frames queue up in a Board, and Board.frame drains that queue up to
 * the first frame of a given type. Network replies land on OkHttp threads, so every wait goes
 * through waitFor, which alternates main-looper idling with short real sleeps.
 */
package com.dalnoro.apps.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoro.apps.AppApplication
import com.dalnoro.apps.PlayerActivity
import com.dalnoro.apps.PopupActivity
import com.dalnoro.apps.R
import com.dalnoro.apps.StubServer
import com.dalnoro.apps.common.ConcertStateUtil
import com.dalnoro.apps.service.UserService
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.encodeUtf8
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The concert detail pages against the stand-in server's seed: concert 1 "Starlight Live" is on
 * now, tester holds a ticket to it, hana holds none; its comment board lobby/1 holds
 * hana's "Can't wait!" (index 2, favoured by tester) and a sticker of tester's, and a 10 s notice.
 */
@RunWith(RobolectricTestRunner::class)
class ConcertDetailPageTest {
    /**
     * The application context both reads the locale preference and resolves the Basic auth string
     * used for the token exchange.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val http = OkHttpClient()
    /**
     * Every page a test builds is added here so tearDown can destroy it; a test that destroys a
     * page itself first removes it with removeAt, so it is not torn down twice.
     */
    private val opened = ArrayList<ActivityController<out Activity>>()
    private val sockets = ArrayList<WebSocket>()
    /**
     * Caches one token response per uuid, so a second logged or listen call for the same user in a
     * test does not spend the seed's refresh token again.
     */
    private val tokens = HashMap<String, JSONObject>()

    @Before
    fun setUp() {
        // The server goes back to its seed state, so what one test changes (comments, favours,
        // reports, a moved start) never reaches the next test.
        StubServer.reset()
        // commit() writes synchronously, so "en" is stored before any activity reads it; the
        // English texts the tests assert depend on this.
        context.getSharedPreferences("locale", Context.MODE_PRIVATE).edit().putString("lang", "en").commit()
    }

    @After
    fun tearDown() {
        // The lifecycle is driven in order, pause then stop then destroy, for each page still
        // open.
        opened.forEach { it.pause().stop().destroy() }
        // 1000 is the WebSocket normal-closure code.
        sockets.forEach { it.close(1000, null) }
        // Clears the signed-in state so the next test starts without tokens.
        UserService.setAuthInfo(null)
    }

    @Test
    fun showsTheServersConcertAndItsComments() {
        val page = logged(TESTER)
        assertEquals("Starlight Live", page.binding.tvConcertTitle.text.toString())
        assertEquals("Starlight", page.binding.tvActorNm.text.toString())
        // The adapter can still be null until the board replies, hence the safe call; the count of
        // 2 is the seed's two comments.
        waitFor { page.binding.commentList.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, page.binding.chatArea.visibility)
    }

    @Test
    fun aTicketHolderEntersAndThePlayerOpensWithThatConcert() {
        val page = logged(TESTER)
        page.binding.btEnterConcert.performClick()
        // The start comes after an asynchronous check, so it is polled for rather than read right
        // after the click.
        val intent = waitForStarted(page)
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        // The player is handed the same concert id, 1, that opened the page as ciIdx.
        assertEquals(1, intent.getIntExtra("contentsId", 0))
        // The captured intent is replayed into a real PlayerActivity, to check that the title it
        // loads matches.
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        assertEquals("Starlight Live", player.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aCommentSentAppearsForASecondClient() {
        val page = logged(TESTER)
        val other = listen(HANA)
        page.binding.chatInput.setText("See you at the show")
        page.binding.chatSendButton.performClick()
        // This is checked right after the click with no wait, so the page must add its own comment
        // synchronously: 2 seeded plus 1 sent gives 3.
        assertEquals(3, page.binding.commentList.adapter!!.itemCount)
        // This blocks until hana's socket receives a frame of type "chat".
        assertEquals("See you at the show", other.frame("chat").getJSONObject("msg").getString("msg"))
    }

    @Test
    fun aCommentInABinaryFrameIsShown() {
        val page = logged(TESTER)
        val other = listen(HANA)
        // encodeUtf8 turns the JSON into a ByteString, so OkHttp sends it as a binary frame rather
        // than a text frame.
        other.ws.send(JSONObject().put("msgType", "chat").put("msg", "Sent as bytes").put("data", JSONObject()).put("instanceId", 7).toString().encodeUtf8())
        waitFor { page.binding.commentList.adapter!!.itemCount >= 3 }
        // the one new comment, not the board's comments again after a reconnect
        assertEquals(3, page.binding.commentList.adapter!!.itemCount)
    }

    @Test
    fun favouriteAndReportReachTheServer() {
        val page = logged(TESTER)
        val other = listen(HANA)
        // tester favours hana's comment already: a tap takes the favour back
        comment(page, 0).findViewById<View>(R.id.tv_favorite).performClick()
        // This waits for the server's "favorite" broadcast and reads the count it carries.
        assertEquals(0, other.frame("favorite").getInt("fvCount"))

        comment(page, 0).findViewById<View>(R.id.tv_report).performClick()
        // This captures the report dialog the page asked for with a result request.
        val ask = shadowOf(page).nextStartedActivityForResult
        val dialog = Robolectric.buildActivity(CommentReportDialogActivity::class.java, ask.intent).setup().get()
        dialog.findViewById<View>(R.id.rb_report_abuse).performClick()
        dialog.findViewById<View>(R.id.bt_report).performClick()
        // This feeds the dialog's result intent back to the page, as if the dialog had returned
        // RESULT_OK.
        shadowOf(page).receiveResult(ask.intent, Activity.RESULT_OK, shadowOf(dialog).resultIntent)
        // A fresh tester connection asks for up to 30 past comments in reverse order; the test
        // expects the reported comment at position 1 of that list.
        val mine = listen(TESTER)
        mine.ws.send("""{"command":"getPrev","commandArgs":{"limit":30,"reverse":true}}""")
        assertTrue(mine.prevList().getJSONObject(1).getJSONObject("msg").getBoolean("reported"))
    }

    @Test
    fun aPickedStickerIsSentAsAComment() {
        val page = logged(TESTER)
        val other = listen(HANA)
        // The sticker list gets its adapter only after the sticker data loads.
        waitFor { page.binding.stickerList.adapter != null }
        page.binding.stickerButton.performClick()
        // Both clicks hit position 0 of the same list, because the first click replaces the packs
        // with that pack's stickers; clickItem idles the looper in between so the new items get
        // bound.
        clickItem(page.binding.stickerList, 0) // the pack
        clickItem(page.binding.stickerList, 0) // its first sticker
        // A picked sticker makes the send button show even though no text was typed.
        assertEquals(View.VISIBLE, page.binding.chatSendButton.visibility)
        page.binding.chatSendButton.performClick()
        val msg = other.frame("chat").getJSONObject("msg")
        assertEquals("sticker", msg.getString("msgType"))
        assertTrue(msg.getJSONObject("data").getString("chatUrl").endsWith("sticker/s1_1_chat.png"))
    }

    @Test
    fun enteringWithoutSigningInAsksForLogin() {
        val controller = Robolectric.buildActivity(ConcertDetailPageActivityNoLogin::class.java, Intent().putExtra("ciIdx", 1)).setup()
        opened.add(controller)
        val page = controller.get()
        // This waits for the concert to load, so the click is not made on an empty page.
        waitFor { page.binding.tvConcertTitle.text.isNotEmpty() }
        page.binding.btEnterConcert.performClick()
        assertEquals("Please sign in to enter the hall.", popupText(shadowOf(page).nextStartedActivity))
    }

    @Test
    fun theConcertStateFollowsTheServersClock() {
        val now = System.currentTimeMillis()
        // now is taken once, so every case measures from the same instant; at() formats times in
        // the device's zone, and offset is passed through as the third argument. For example,
        // state(-MINUTE, DAY) means a start one minute ago and an end one day ahead.
        fun state(startIn: Long, endIn: Long, offset: Long = 0) = ConcertStateUtil.getConcertState(at(now + startIn), at(now + endIn), offset)
        // Each line pins one point: starting in 4 days gives 0, in 2 days 1, in 5 minutes 2,
        // started a minute ago 3, ended 5 minutes ago 4, ended 30 minutes ago 5, ended 2 hours ago
        // 6.
        assertEquals(0, state(4 * DAY, 5 * DAY))
        assertEquals(1, state(2 * DAY, 3 * DAY))
        assertEquals(2, state(5 * MINUTE, DAY))
        assertEquals(3, state(-MINUTE, DAY))
        assertEquals(4, state(-DAY, -5 * MINUTE))
        assertEquals(5, state(-DAY, -30 * MINUTE))
        assertEquals(6, state(-DAY, -2 * HOUR))
        // a device clock 1 h ahead of the server's: a show that started 55 min ago by device time starts in 5 min
        assertEquals(2, state(-55 * MINUTE, DAY, HOUR))
    }

    @Test
    fun withoutATicketTheHallAndTheCommentsAreClosed() {
        val page = logged(HANA)
        // A user without a ticket gets the second chat area and the second comment list.
        assertEquals(View.VISIBLE, page.binding.chatArea2.visibility)
        page.binding.btEnterConcert.performClick()
        assertEquals("You need a ticket to enter.", popupText(waitForStarted(page)))
        // Action 0 is ACTION_DOWN at (1, 1); a touch, not a click, is what the locked input reacts
        // to.
        page.binding.chatInput2.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1f, 1f, 0))
        assertEquals("Comments are for ticket holders.", popupText(shadowOf(page).nextStartedActivity))
        // the touched input is closed for a second, then open again
        assertFalse(page.binding.chatInput2.isEnabled)
        waitFor { page.binding.chatInput2.isEnabled }
    }

    @Test
    fun aSecondCommentWithin30SecondsIsRefused() {
        val page = logged(TESTER)
        val other = listen(HANA)
        page.binding.chatInput.setText("first")
        page.binding.chatSendButton.performClick()
        // This waits until the first comment has reached hana, so the second send counts as coming
        // after a delivered comment.
        other.frame("chat")
        page.binding.chatInput.setText("second")
        page.binding.chatSendButton.performClick()
        assertEquals("You can comment again 30 seconds after your last comment.", popupText(shadowOf(page).nextStartedActivity))
        // poll returns null after one second with nothing queued, which shows the refused comment
        // never reached the board.
        assertEquals(null, other.frames.poll(1, TimeUnit.SECONDS))
    }

    @Test
    fun theNoticeCountsDownAndStaysClosed() {
        val page = logged(TESTER)
        val viewModel = page.binding.viewModel!!
        waitFor { viewModel.isNoticeVisible.get() == true }
        assertEquals("The show starts soon.", viewModel.noticeMessage.get())
        assertTrue(page.binding.noticeClose.text.startsWith("Close("))
        // This advances the main looper's virtual clock by 11 s, past the seed's 10 s notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertFalse(viewModel.isNoticeVisible.get()!!)
        // The first page is taken out of opened before it is destroyed, so tearDown does not
        // destroy it again.
        opened.removeAt(0).pause().stop().destroy()

        val again = logged(TESTER)
        waitFor { again.binding.commentList.adapter?.itemCount == 2 }
        // A real pause gives the board's network threads time to deliver before the looper runs
        // what they posted, so a notice that arrives late would be caught.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(again.binding.viewModel!!.isNoticeVisible.get()!!)
    }

    @Test
    fun aPageRebuiltAfterAProfileChangeKeepsItsCommentBoard() {
        val page = logged(TESTER)
        // back from the profile edit, the page starts itself again; the old one goes after
        AppApplication.sharedPreference.setIsProfileChanged(true)
        val old = opened.removeAt(0)
        // pause().resume() runs onResume with the profile flag set, which makes the page start its
        // replacement.
        old.pause().resume()
        // The intent the old page started is used to build the new page.
        val again = Robolectric.buildActivity(ConcertDetailPageActivityByLogged::class.java, shadowOf(page).nextStartedActivity).setup()
        opened.add(again)
        // The old page is destroyed only after the new one is set up; the board checks below run
        // after that destroy.
        old.pause().stop().destroy()
        waitFor { again.get().binding.commentList.adapter?.itemCount == 2 }
        val other = listen(HANA)
        again.get().binding.chatInput.setText("Still here")
        again.get().binding.chatSendButton.performClick()
        assertEquals("Still here", other.frame("chat").getJSONObject("msg").getString("msg"))
    }

    @Test
    fun contentsWithoutDatesChangeTheViewsOnTheMainThreadOnly() {
        val page = logged(TESTER)
        val viewModel = page.binding.viewModel!!
        val failures = CopyOnWriteArrayList<Throwable>()
        // Every thread's uncaught exceptions are collected, not just the test thread's, and the
        // previous handler is restored in the finally block.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures.add(e) }
        try {
            // contentsModel holds a data class, so copy swaps only the two dates, to empty
            // strings.
            viewModel.contentsModel.value = viewModel.contentsModel.value!!.copy(startDt = "", endDt = "")
            // the page lays the new contents out, then its one-second timer takes them up twice
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // This is real time, so the page's timer thread can fire; the idle that follows runs
            // whatever that timer posted to the main thread.
            Thread.sleep(2100)
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Comparing with an empty list makes a failure print the collected throwables.
        assertEquals(emptyList<Throwable>(), failures)
        assertEquals(View.GONE, page.binding.tvEnterConcert.visibility)
    }

    @Test
    fun theFirstCommentOnAnEmptyBoardEndsItsEmptyState() {
        // Concert 2's board starts empty, and this page is the signed-out variant.
        val controller = Robolectric.buildActivity(ConcertDetailPageActivityNoLogin::class.java, Intent().putExtra("ciIdx", 2)).setup()
        opened.add(controller)
        val page = controller.get()
        waitFor { page.binding.tvConcertTitle.text.isNotEmpty() }
        // The frame carries no "data" field, unlike the binary one sent earlier.
        listen(HANA, 2).ws.send("""{"msgType":"chat","msg":"First!","instanceId":1}""")
        waitFor { page.binding.commentList.adapter?.itemCount == 1 }
        assertFalse(page.binding.viewModel!!.isCommentEmpty.get()!!)
    }

    @Test
    fun inAKoreanTimeZoneTheHallStaysClosedHoursBeforeTheStart() {
        val zone = TimeZone.getDefault()
        // The default zone is JVM-wide, so it is put back in finally whatever the test does.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"))
        try {
            // Concert 1 starts 5 minutes from now when the page loads.
            startConcertIn(5 * MINUTE)
            val page = logged(TESTER)
            // the show is put off by two hours after the page came; the hall answers the new start
            startConcertIn(2 * HOUR)
            page.binding.btEnterConcert.performClick()
            val intent = waitForStarted(page)
            assertEquals(PopupActivity::class.java.name, intent.component!!.className)
            // The popup is opened with the key "enterAlert", not with a ticket message.
            assertEquals("enterAlert", intent.getStringExtra("text"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    // Helpers

    /** Moves concert 1's start on the server to that long from now. */
    private fun startConcertIn(millis: Long) {
        // The pattern has no zone field, so the zone is fixed here; the server gets Seoul
        // wall-clock time whatever the device default is.
        val kst = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("Asia/Seoul") }
        val start = kst.format(Date(System.currentTimeMillis() + millis))
        // The response is closed at once, since only the side effect on the server matters.
        http.newCall(Request.Builder().url("${StubServer.BASE}/admin/contents/1")
            .post("""{"start_dt":"$start"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    /** The signed-in page of concert 1 as a user sees it once the concert, tickets and comments came. */
    private fun logged(uuid: String): ConcertDetailPageActivityByLogged {
        // The tokens must be set before setup(), because the page reads the signed-in state as it
        // is created.
        UserService.setAuthInfo(tokens(uuid).toString())
        val controller = Robolectric.buildActivity(ConcertDetailPageActivityByLogged::class.java, Intent().putExtra("ciIdx", 1)).setup()
        opened.add(controller)
        val page = controller.get()
        // A ticket holder's comments land in commentList and a non-holder's in commentList2, so
        // whichever has an adapter must show the seed's 2 comments.
        waitFor { page.binding.tvConcertTitle.text.isNotEmpty() && (page.binding.commentList.adapter ?: page.binding.commentList2.adapter)?.itemCount == 2 }
        return page
    }

    private fun comment(page: ConcertDetailPageActivityByLogged, position: Int): View {
        // A view holder exists only once the RecyclerView has laid that position out.
        waitFor { page.binding.commentList.findViewHolderForAdapterPosition(position) != null }
        return page.binding.commentList.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun clickItem(list: RecyclerView, position: Int) {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // This runs the click's follow-up work, such as rebinding the list, before the caller goes
        // on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitForStarted(page: Activity): Intent {
        var intent: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so it is kept from the
        // same call that found it rather than fetched twice.
        waitFor { shadowOf(page).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /**
     * This asserts that the intent opens PopupActivity, then builds that popup to read the text it
     * shows.
     */
    private fun popupText(intent: Intent): String {
        assertEquals(PopupActivity::class.java.name, intent.component!!.className)
        val popup = Robolectric.buildActivity(PopupActivity::class.java, intent).setup().get()
        return popup.findViewById<TextView>(R.id.text).text.toString()
    }

    /**
     * This formats in the JVM default zone, so the inTimeZone test shifts these strings too.
     */
    private fun at(millis: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(millis))

    /** The user's tokens, from the seed's refresh token (which works once). */
    private fun tokens(uuid: String): JSONObject = tokens.getOrPut(uuid) {
        // The path is relative to the working directory the tests run in; first throws if no token
        // in the seed has that uuid.
        val seed = JSONObject(File("stubs/server/data.json").readText()).getJSONArray("refresh_tokens")
        val refresh = (0 until seed.length()).map { seed.getJSONObject(it) }.first { it.getString("uuid") == uuid }.getString("token")
        // This exchanges the refresh token at the server's OAuth token endpoint; the JSON reply
        // holds the access_token that listen() sends.
        val request = Request.Builder().url("${StubServer.BASE}/auth/oauth/token").header("Authorization", context.getString(R.string.auth_basic))
            .post("grant_type=refresh_token&refresh_token=$refresh".toRequestBody("application/x-www-form-urlencoded".toMediaType())).build()
        http.newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /** A second client of a concert's comment board (concert 1's unless told), signed in as uuid. */
    private fun listen(uuid: String, ciIdx: Int = 1): Board {
        val board = Board()
        // The subprotocol header carries "chat", the user's access token and the uuid, in that
        // order.
        board.ws = http.newWebSocket(Request.Builder().url("ws://127.0.0.1:18080/chat/lobby/$ciIdx")
            .header("Sec-WebSocket-Protocol", "chat, ${tokens(uuid).getString("access_token")}, $uuid").build(), object : WebSocketListener() {
            // Only text frames are queued; binary frames from the server are not collected.
            override fun onMessage(webSocket: WebSocket, text: String) {
                board.frames.add(JSONObject(text))
            }
        })
        sockets.add(board.ws)
        // This waits for the server's "user" frame, so the client is on the board before the test
        // sends or expects anything.
        board.frame("user")
        return board
    }

    private inner class Board {
        lateinit var ws: WebSocket
        val frames = LinkedBlockingQueue<JSONObject>()

        fun frame(type: String): JSONObject {
            var found: JSONObject? = null
            // Frames of other types are taken off the queue and dropped, so a later call for a
            // type consumed here will not see it.
            waitFor { frames.poll()?.takeIf { it.optString("type") == type }?.also { found = it } != null }
            return found!!
        }

        /**
         * The history arrives as msgData.prevList inside a frame of type "prevList".
         */
        fun prevList() = frame("prevList").getJSONObject("msgData").getJSONArray("prevList")
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Each round advances the main looper's virtual clock by 50 ms; exceptions in the
            // condition count as false, so it may touch views that are still null.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (runCatching(condition).getOrDefault(false)) return
            // After 10 s of real time this fails with IllegalStateException.
            check(System.currentTimeMillis() < end) { "timed out" }
            // The real sleep lets OkHttp threads deliver and post replies to the main looper.
            Thread.sleep(20)
        }
    }

    private companion object {
        /**
         * These uuids are the seed's users, tester and hana.
         */
        const val TESTER = "11111111-1111-4111-8111-111111111111"
        const val HANA = "22222222-2222-4222-8222-222222222222"
        const val MINUTE = 60_000L
        const val HOUR = 60 * MINUTE
        const val DAY = 24 * HOUR
    }
}
