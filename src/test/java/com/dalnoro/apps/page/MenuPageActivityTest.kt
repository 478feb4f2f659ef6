/*
 * Robolectric tests of MenuPageActivity against StubServer. Before each test the server is reset
 * and TESTER is signed in, and after it UserService is signed out, so login state does not carry
 * over between tests. The tests drive the page by clicks and read what it started from its shadow.
 * waitFor, which the package's other tests also use, runs the main looper until the server's
 * answers reach the views.
 */
package com.dalnoro.apps.page

import android.os.Looper
import com.dalnoro.apps.AppApplication
import com.dalnoro.apps.R
import com.dalnoro.apps.StubServer
import com.dalnoro.apps.service.UserService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The menu of the stand-in server's seed user tester (signed in with Google). */
@RunWith(RobolectricTestRunner::class)
class MenuPageActivityTest {

    @Before
    fun signIn() {
        StubServer.reset()
        StubServer.signIn(TESTER)
    }

    @After
    fun signOut() {
        UserService.setAuthInfo(null)
    }

    @Test
    fun showsTheUserAndLogsOutToHome() {
        val menu = Robolectric.buildActivity(MenuPageActivity::class.java).setup().get()
        // The nickname comes from a server answer, so it is polled for rather than asserted at
        // once.
        waitFor { menu.binding.tvNickName.text == "tester" }
        assertEquals(menu.getString(R.string.message_user_label_auth_user_google), menu.binding.tvSnsName.text)

        menu.binding.btLogout.performClick()
        assertFalse(UserService.isLoginState)
        assertEquals(HomePageActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
        assertTrue(menu.isFinishing)
    }

    @Test
    fun aLockedAccountIsSentBackToHome() {
        // Signing in again replaces the TESTER session from signIn, so this page is built for the
        // locked account.
        StubServer.signIn("33333333-3333-4333-8333-333333333333") // spammer, locked
        val menu = Robolectric.buildActivity(MenuPageActivity::class.java).setup().get()
        waitFor { menu.isFinishing }
        assertEquals(HomePageActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
    }

    @Test
    fun aChosenLanguageIsKeptAndThePageIsBuiltInIt() {
        val controller = Robolectric.buildActivity(MenuPageActivity::class.java).setup()
        val before = controller.get()
        before.binding.llLang.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_jpn).performClick()
        // Runs what the choice posted, including the rebuild that makes controller.get() return a
        // new activity below.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("ja", AppApplication.sharedPreference.getLocaleSharedString("lang", ""))
        val after = controller.get()
        assertNotSame(before, after)
        assertEquals("ja", after.contextLang)
        assertEquals("日本語", after.binding.tvLang.text)
    }
}

const val TESTER = "11111111-1111-4111-8111-111111111111"

/** Runs the main looper until condition holds (the stand-in server answers on other threads). */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // runCatching turns a condition that throws, such as one reading a view holder that is not
        // bound yet, into false, so polling goes on.
        if (runCatching(condition).getOrDefault(false)) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(50)
    }
}
