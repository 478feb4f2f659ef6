/*
 * Shows two logo fades, checks the store for an app update, and after two seconds either starts an
 * immediate update or closes itself. The update check is asynchronous, so its result only counts
 * if it arrives before the delayed step reads updateIsAvailable. onResume restarts an immediate
 * update that is already in progress. It relies on onCreate having created appUpdateManager first.
 */
package com.dalnoro.apps

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.IntentSender
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class SplashActivity : AppCompatActivity() {

    private lateinit var appUpdateManager: AppUpdateManager
    private var updateInfo: AppUpdateInfo? = null
    private var updateIsAvailable: Boolean = false
    /**
     * Request code passed with the update flow.
     */
    private val updateReq: Int = 1111

    @SuppressLint("WrongThread")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_screen)

        val logoWhite = findViewById<ImageView>(R.id.logo_white)
        val logoPurple = findViewById<ImageView>(R.id.logo_purple)

        val ani1 = ObjectAnimator.ofFloat(logoWhite, "alpha", 1f)
        val ani2 = ObjectAnimator.ofFloat(logoPurple, "alpha", 1f)

        val set = AnimatorSet()
        set.playSequentially(ani1, ani2)
        // The duration applies to each animation, so the two sequential fades take 1800 ms and end
        // before the 2000 ms step.
        set.duration = 900
        set.start()

        checkUpdate()

        // after 2 seconds, start the update or leave the splash screen
        Handler(Looper.getMainLooper()).postDelayed({
            // A false value here means either that no update was found or that the check had not
            // finished yet.
            if (updateIsAvailable) {
                runUpdate()
            } else {
                finish()
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }, 2000)
    }

    override fun onResume() {
        super.onResume()

        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener {
                if (it.updateAvailability() ==
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    // Stored before runUpdate, which needs updateInfo to be non-null.
                    updateInfo = it
                    runUpdate()
                }
            }
    }

    // In app update
    private fun checkUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                updateInfo = info
                // Both fields are only read later by the delayed step, so nothing on screen
                // changes here.
                updateIsAvailable = true
            }
        }
    }

    private fun runUpdate() {
        try {
            appUpdateManager.startUpdateFlowForResult(
                updateInfo!!, AppUpdateType.IMMEDIATE, this, updateReq)
        } catch (exception: IntentSender.SendIntentException) {
        }
    }
}
