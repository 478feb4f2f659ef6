/*
 * Shows the sign-up success screen and hands the sign-in data on to the main screen. The tokens,
 * user id and auth info arrive as extras and are copied unchanged by goHome, which both the button
 * and the back key call. The saved language is applied when the base context is attached.
 */
package com.dalnoro.apps

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.LocaleList
import androidx.appcompat.app.AppCompatActivity
import android.widget.Button
import java.util.Locale

class SignInSuccessActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sign_in_success)

        findViewById<Button>(R.id.go_home_button).setOnClickListener { goHome() }
    }

    override fun onBackPressed() {
        goHome()
    }

    private fun goHome() {
        // go to home
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("accessToken", this.intent.getStringExtra("accessToken"))
        intent.putExtra("refreshToken", this.intent.getStringExtra("refreshToken"))
        intent.putExtra("uuid", this.intent.getStringExtra("uuid"))
        intent.putExtra("authInfo", this.intent.getStringExtra("authInfo"))
        // Always true from this screen, alongside the four copied extras.
        intent.putExtra("isNewMember", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        overridePendingTransition(R.anim.none, R.anim.bottom_exit)
    }

    /**
     * Applies the language saved in the "locale" preferences to the base context.
     */
    override fun attachBaseContext(newBase: Context?) {
        // The empty default stands for no saved choice, which keeps the system locale; because a
        // default is given, the !! holds.
        val savedLocale = newBase!!.getSharedPreferences("locale", MODE_PRIVATE).getString("lang", "")!!
        if (savedLocale != "") {
            super.attachBaseContext(wrap(newBase, savedLocale))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    private fun wrap(context: Context, savedLocale: String): Context {
        val resources = context.resources
        val configuration = resources.configuration
        val systemLocale = Locale(savedLocale)
        configuration.setLocale(systemLocale)
        val locales = LocaleList(systemLocale)
        // This also changes the process-wide default locale list, not just the returned context.
        LocaleList.setDefault(locales)
        configuration.setLocales(locales)
        val createdConfigurationContext = context.createConfigurationContext(configuration)
        return ContextWrapper(createdConfigurationContext)
    }

}
