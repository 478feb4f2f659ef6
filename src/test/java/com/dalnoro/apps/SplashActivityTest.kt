package com.dalnoro.apps

import android.os.Looper
import android.widget.ImageView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.InstallErrorCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun logosFadeInThenSplashFinishesAfterTwoSeconds() {
        // frames run only as the clock is advanced, so the fade can be watched step by step
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val white = activity.findViewById<ImageView>(R.id.logo_white)
        val purple = activity.findViewById<ImageView>(R.id.logo_purple)
        // Both logos start transparent.
        assertEquals(0f, white.alpha)
        assertEquals(0f, purple.alpha)

        // At 1000 ms the white logo has faded in fully, while the purple one has barely started.
        advance(1000)
        assertEquals(1f, white.alpha)
        assertEquals(0f, purple.alpha, 0.05f)

        // At 1950 ms the purple logo has faded in fully, and the splash is still open.
        advance(950)
        assertEquals(1f, purple.alpha)
        assertFalse(activity.isFinishing)

        // The real Play Core answers the splash's check here: no Play Store, so no update to offer.
        val check = AppUpdateManagerFactory.create(activity).appUpdateInfo
        assertFalse(check.isSuccessful)
        assertEquals(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, (check.exception as InstallException).errorCode)

        // At 2050 ms, past two seconds, the splash is finishing.
        advance(100)
        assertTrue(activity.isFinishing)
    }

    /** Moves the clock on frame by frame (one jump would start the animations at its end). */
    private fun advance(millis: Long) {
        // 10 ms steps, so 1000 ms means 100 idleFor calls and each animation frame runs in turn.
        repeat((millis / 10).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
    }
}
