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
import com.dalnoro.apps.service.TimeService
import com.dalnoro.apps.service.UserService
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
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

        assertEquals("Starlight Live", titleOf(pageView(fragmentView(R.id.fragment_home_beyond_next))))
        assertEquals(3, notices().adapter!!.itemCount)
        assertEquals("[Important] Maintenance", titleOf(notices().findViewHolderForAdapterPosition(0)!!.itemView))
        assertEquals(1, vod().adapter!!.itemCount)

        val spinner = fragmentView(R.id.fragment_home_vod).findViewById<Spinner>(R.id.lib_year_spinner)
        assertEquals(Calendar.getInstance().get(Calendar.YEAR).toString(), spinner.selectedItem)
        spinner.setSelection(1)
        waitFor { vod().adapter!!.itemCount == 0 }
    }

    @Test
    fun aTapOnABannerOpensTheDetailPageOfItsConcert() {
        bannerView().performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ConcertDetailPageActivityNoLogin::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("ciIdx", 0))
    }

    @Test
    fun aSignedInUsersTapOpensTheDetailPageForSignedInUsers() {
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
        fragment.setHomeBanner(banners(now + HOUR, now + 5 * HOUR))
        assertEquals(1, indicators().childCount)
        // device clock 2 h ahead: a banner that ended 1 h ago by device time is still on
        TimeService.shared.differenceBetweenDeviceAndServer = 2 * HOUR
        fragment.setHomeBanner(banners(now - HOUR, now + 5 * HOUR))
        assertEquals(2, indicators().childCount)
    }

    private fun banners(vararg displayEnds: Long): BannerModel {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        val list = displayEnds.mapIndexed { i, end ->
            """{"ciIdx":${i + 1},"displayEndDt":"${format.format(Date(end))}","contents":{"title":"t$i","actorNm":"a",
            "startDt":"2020-01-01 00:00:00","endDt":"2999-01-01 00:00:00","contentsCharacterCd":"LIVE"}}"""
        }
        return Gson().fromJson("""{"bannerList":[${list.joinToString(",")}],"headerDate":"x"}""", BannerModel::class.java)
    }

    private fun fragmentView(id: Int): View = home.supportFragmentManager.findFragmentById(id)!!.requireView()

    private fun indicators(): LinearLayout = fragmentView(R.id.fragment_home_banner).findViewById(R.id.layoutIndicators)

    private fun notices(): RecyclerView = fragmentView(R.id.fragment_home_notice).findViewById(R.id.rv_notice_page)

    private fun vod(): RecyclerView = fragmentView(R.id.fragment_home_vod).findViewById(R.id.rv_vod)

    private fun bannerView(): View = pageView(fragmentView(R.id.fragment_home_banner))

    private fun bannerTitle(): String = titleOf(bannerView())

    /** The page a ViewPager2 in root shows now. */
    private fun pageView(root: View): View {
        val pager = root.findViewById<ViewPager2>(R.id.view_pager)
        val list = pager.getChildAt(0) as RecyclerView
        return list.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    private fun titleOf(item: View): String = item.findViewById<TextView>(R.id.tv_title).text.toString()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(condition).getOrDefault(false)) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    private companion object {
        const val HOUR = 3_600_000L
    }
}
