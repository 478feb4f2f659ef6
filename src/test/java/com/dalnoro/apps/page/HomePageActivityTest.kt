/*
 * Robolectric tests of HomePageActivity's banner, upcoming-show, notice and VOD fragments, run
 * against StubServer's seed. Each test resets the server and opens the home page, then waits until
 * banner indicators, notices and VOD rows have all loaded. Most tests find views through the
 * fragments' container ids and the ViewPager2's internal RecyclerView. Others feed hand-built
 * models, parsed by Gson from JSON, straight into a fragment or adapter, and then advance the main
 * looper to observe timers and players. TimeService.shared is global state, so its
 * device-to-server offset is reset after every test, along with the signed-in state.
 */
package com.dalnoro.apps.page

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalnoro.apps.R
import com.dalnoro.apps.StubServer
import com.dalnoro.apps.data.model.BannerModel
import com.dalnoro.apps.data.model.BeyondNextModel
import com.dalnoro.apps.data.model.NoticeHomeModel
import com.dalnoro.apps.service.TimeService
import com.dalnoro.apps.service.UserService
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Home page against the stand-in server's seed: banners 1-3 on show (banner 3's concert has ended),
 * concerts 1 and 2 still to come or on, concert 3 a VOD of this year, notices 4 (major), 2 and 1.
 */
@RunWith(RobolectricTestRunner::class)
class HomePageActivityTest {

    private lateinit var home: HomePageActivity

    @Before
    fun openHome() {
        StubServer.reset()
        home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        // The adapter!! calls sit inside waitFor's runCatching, so a list without an adapter yet
        // just counts as not ready.
        waitFor { indicators().childCount > 0 && notices().adapter!!.itemCount > 0 && vod().adapter!!.itemCount > 0 }
    }

    @After
    fun signOut() {
        UserService.setAuthInfo(null)
        TimeService.shared.differenceBetweenDeviceAndServer = 0L
    }

    @Test
    fun showsTheServersBannersUpcomingShowsNoticesAndVodOfTheChosenYear() {
        // banner 3 points to a concert that has ended, so two of the three banners the server sends show
        assertEquals(2, indicators().childCount)
        assertEquals("Starlight Live", bannerTitle())

        // This reads the title on the current page of the upcoming-shows pager.
        assertEquals("Starlight Live", titleOf(pageView(fragmentView(R.id.fragment_home_beyond_next))))
        assertEquals(3, notices().adapter!!.itemCount)
        // The major notice is shown at position 0, ahead of notices 2 and 1.
        assertEquals("[Important] Maintenance", titleOf(notices().findViewHolderForAdapterPosition(0)!!.itemView))
        assertEquals(1, vod().adapter!!.itemCount)

        val spinner = fragmentView(R.id.fragment_home_vod).findViewById<Spinner>(R.id.lib_year_spinner)
        // The spinner starts on the current year by the device calendar.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR).toString(), spinner.selectedItem)
        // Item 1 is another year; only concert 3 is a VOD, and it belongs to this year, so the
        // list empties.
        spinner.setSelection(1)
        waitFor { vod().adapter!!.itemCount == 0 }
    }

    @Test
    fun aTapOnABannerOpensTheDetailPageOfItsConcert() {
        bannerView().performClick()
        // Robolectric records the intent the banner tap started, without launching it.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ConcertDetailPageActivityNoLogin::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("ciIdx", 0))
    }

    @Test
    fun aSignedInUsersTapOpensTheDetailPageForSignedInUsers() {
        // The tap only checks whether auth info is set; these tokens are never sent to the server.
        UserService.setAuthInfo("""{"access_token":"a.e30.s","refresh_token":"r.e30.s"}""")
        bannerView().performClick()
        assertEquals(ConcertDetailPageActivityByLogged::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun bannersEndByTheServersClock() {
        val fragment = home.supportFragmentManager.findFragmentById(R.id.fragment_home_banner) as HomeBannerFragment
        val now = System.currentTimeMillis()
        // device clock 2 h behind the server's: a banner ending 1 h from device time has ended
        TimeService.shared.differenceBetweenDeviceAndServer = -2 * HOUR
        // Banner one ends an hour ahead by device time, but the server's clock is 2 h ahead, so it
        // has ended; banner two, 5 h out, remains, giving 1 indicator.
        fragment.setHomeBanner(banners(now + HOUR, now + 5 * HOUR))
        assertEquals(1, indicators().childCount)
        // device clock 2 h ahead: a banner that ended 1 h ago by device time is still on
        TimeService.shared.differenceBetweenDeviceAndServer = 2 * HOUR
        // Here server time is device time minus 2 h, so banner one still has 1 h left and both
        // show, giving 2.
        fragment.setHomeBanner(banners(now - HOUR, now + 5 * HOUR))
        assertEquals(2, indicators().childCount)
    }

    @Test
    fun aNoticeRowBoundAgainShowsNoTitleOfTheNoticeBefore() {
        // the row that showed "[Important] Maintenance" now holds a notice with a Korean title only
        (notices().adapter as HomeNoticeAdapter).setDataList(listOf(Gson().fromJson(
            """{"nbIdx":9,"majorYn":"N","noticeBoardLangList":[{"lang":"ko","title":"점검"}]}""", NoticeHomeModel::class.java)))
        // The row must be bound again before its title is read.
        waitFor { notices().adapter!!.itemCount == 1 && notices().findViewHolderForAdapterPosition(0) != null }
        // This advances 100 ms of virtual time, so anything the row posts while rebinding has also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("", titleOf(notices().findViewHolderForAdapterPosition(0)!!.itemView))
    }

    @Test
    fun aCountdownRowBoundToAnotherShowStopsTheOldCountdown() {
        val now = System.currentTimeMillis()
        // The adapter is built outside any list; notices() only serves as the parent view to
        // inflate into.
        val adapter = HomeBeyondNextAdapter(home, home)
        // The first show starts in 2 h and has a countdown; the second started an hour ago and
        // ends 2 h from now.
        adapter.setDataList(listOf(beyondNext(now + 2 * HOUR), beyondNext(now - HOUR)))
        val holder = adapter.createViewHolder(notices(), 0)
        adapter.bindViewHolder(holder, 0)
        // One second lets the first binding's countdown tick at least once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // bound to the show that is on now, which has no countdown
        adapter.bindViewHolder(holder, 1)
        val seconds = holder.binding.tvSec.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Three more virtual seconds leave tvSec unchanged, so no countdown left over from the
        // first binding is still writing to the reused holder.
        assertEquals(seconds, holder.binding.tvSec.text.toString())
    }

    @Test
    fun aVideoBannerReleasesThePlayerItReplaces() {
        val adapter = bannerPager().adapter as HomeBannerAdapter
        // player is a private field of HomeBannerAdapter, read through reflection.
        val player = HomeBannerAdapter::class.java.getDeclaredField("player").apply { isAccessible = true }
        val first = player.get(adapter) as SimpleExoPlayer
        showVideoBanners()
        assertNotSame(first, player.get(adapter))
        // The playback looper's thread ends once that player is released, which the join then
        // waits up to 5 s for.
        val playback = first.playbackLooper.thread
        playback.join(5000)
        assertFalse(playback.isAlive)
    }

    @Test
    fun noBannersWhileAVideoBannerPlaysLeaveThePagerEmpty() {
        val adapter = bannerPager().adapter as HomeBannerAdapter
        showVideoBanners()
        // null is passed as the list, with a video banner still on the current page.
        adapter.setDataList(null)
        // the pager falls back to image pages
        waitFor { bannerView().findViewById<View>(R.id.vv_background) == null }
    }

    /** Two video banners, the first on show and its video started. */
    private fun showVideoBanners() {
        val fragment = home.supportFragmentManager.findFragmentById(R.id.fragment_home_banner) as HomeBannerFragment
        val now = System.currentTimeMillis()
        // Both banners end 5 h ahead and carry the same video path, so they are shown as video
        // pages.
        fragment.setHomeBanner(banners(now + 5 * HOUR, now + 5 * HOUR, video = "video/banner.mp4"))
        waitFor { bannerView().findViewById<View>(R.id.vv_background) != null }
        // This advances 1.1 s of virtual time on the main looper before the caller goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }

    private fun beyondNext(start: Long): BeyondNextModel {
        // Locale.ROOT keeps the digits ASCII whatever the default locale is; the end is set to 3 h
        // after the start.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        return Gson().fromJson("""{"ciIdx":1,"title":"t","actorNm":"a","contentsCharacterCd":"live","scheduleDisplayYn":"Y",
            "startDt":"${format.format(Date(start))}","endDt":"${format.format(Date(start + 3 * HOUR))}"}""", BeyondNextModel::class.java)
    }

    private fun banners(vararg displayEnds: Long, video: String = ""): BannerModel {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        // Each end time becomes one banner with ciIdx i + 1. Every banner's concert runs from 2020
        // to 2999, so only displayEndDt decides whether it shows.
        val list = displayEnds.mapIndexed { i, end ->
            """{"ciIdx":${i + 1},"displayEndDt":"${format.format(Date(end))}","moVideoUploadFileUrl":"$video","contents":{"title":"t$i","actorNm":"a",
            "startDt":"2020-01-01 00:00:00","endDt":"2999-01-01 00:00:00","contentsCharacterCd":"LIVE"}}"""
        }
        return Gson().fromJson("""{"bannerList":[${list.joinToString(",")}],"headerDate":"x"}""", BannerModel::class.java)
    }

    private fun fragmentView(id: Int): View = home.supportFragmentManager.findFragmentById(id)!!.requireView()

    private fun indicators(): LinearLayout = fragmentView(R.id.fragment_home_banner).findViewById(R.id.layoutIndicators)

    private fun notices(): RecyclerView = fragmentView(R.id.fragment_home_notice).findViewById(R.id.rv_notice_page)

    private fun vod(): RecyclerView = fragmentView(R.id.fragment_home_vod).findViewById(R.id.rv_vod)

    private fun bannerView(): View = pageView(fragmentView(R.id.fragment_home_banner))

    /**
     * Child 0 of a ViewPager2 is the RecyclerView that holds its pages.
     */
    private fun bannerPager(): RecyclerView = fragmentView(R.id.fragment_home_banner).findViewById<ViewPager2>(R.id.view_pager).getChildAt(0) as RecyclerView

    private fun bannerTitle(): String = titleOf(bannerView())

    /** The page a ViewPager2 in root shows now. */
    private fun pageView(root: View): View {
        val pager = root.findViewById<ViewPager2>(R.id.view_pager)
        val list = pager.getChildAt(0) as RecyclerView
        // This throws if the current page is not laid out yet; callers reach it after a waitFor or
        // from inside one.
        return list.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    private fun titleOf(item: View): String = item.findViewById<TextView>(R.id.tv_title).text.toString()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // idle() runs every task that is already due without moving the virtual clock; waits
            // here last up to 15 s of real time, polled every 50 ms.
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(condition).getOrDefault(false)) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    private companion object {
        /**
         * One hour in milliseconds, the unit the display-end times and the TimeService offset use.
         */
        const val HOUR = 3_600_000L
    }
}
