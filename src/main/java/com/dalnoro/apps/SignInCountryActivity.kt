/*
 * Lets a user who is signing up pick a region, then forwards the join extras received in the
 * intent to the next sign-up screen with a countryCode of KR, JP or ETC. KR goes to
 * SignInIdentifyActivity for verification, while JP and ETC go straight to SignInStep1Activity.
 * Each choice uses a forward slide animation, and back uses the reverse one. The base context is
 * wrapped with the saved language before resources load.
 */
package com.dalnoro.apps

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.LocaleList
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Locale

class SignInCountryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sign_in_country)

        // Each click listener assigns this before reading it, so the lateinit value is never read
        // uninitialised.
        lateinit var countyCode: String

        // These extras are read once here and captured by the listeners, and null extras are
        // passed on as null.
        val joinChannel = intent.getStringExtra("joinChannel")
        val id = intent.getStringExtra("id")
        val email = intent.getStringExtra("email")
        val profileImageUrl = intent.getStringExtra("profileImageUrl")

        val korea = findViewById<ConstraintLayout>(R.id.korea_button)!!
        val japan = findViewById<ConstraintLayout>(R.id.japan_button)!!
        val world = findViewById<ConstraintLayout>(R.id.world_button)!!

        // Korean users go through identity verification first
        korea.setOnClickListener {
            countyCode = "KR"

            val intent = Intent(this, SignInIdentifyActivity::class.java)

            intent.putExtra("joinChannel", joinChannel)
            intent.putExtra("id", id)
            intent.putExtra("email", email)
            intent.putExtra("profileImageUrl", profileImageUrl)
            intent.putExtra("countryCode", countyCode)

            startActivity(intent)
            overridePendingTransition(R.anim.right_enter, R.anim.left_exit)
        }

        // Japan skips identity verification and goes directly to step 1.
        japan.setOnClickListener {
            countyCode = "JP"

            val intent = Intent(this, SignInStep1Activity::class.java)

            intent.putExtra("joinChannel", joinChannel)
            intent.putExtra("id", id)
            intent.putExtra("email", email)
            intent.putExtra("profileImageUrl", profileImageUrl)
            intent.putExtra("countryCode", countyCode)

            startActivity(intent)
            overridePendingTransition(R.anim.right_enter, R.anim.left_exit)
        }

        // Any other country is sent as ETC to step 1.
        world.setOnClickListener {
            countyCode = "ETC"

            val intent = Intent(this, SignInStep1Activity::class.java)

            intent.putExtra("joinChannel", joinChannel)
            intent.putExtra("id", id)
            intent.putExtra("email", email)
            intent.putExtra("profileImageUrl", profileImageUrl)
            intent.putExtra("countryCode", countyCode)

            startActivity(intent)
            overridePendingTransition(R.anim.right_enter, R.anim.left_exit)
        }
    }

    /**
     * The reverse slide makes leaving look like going back.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.left_enter, R.anim.right_exit)
    }

    override fun attachBaseContext(newBase: Context) {
        val pref = newBase.getSharedPreferences("locale", Context.MODE_PRIVATE)
        // An empty lang keeps the system locale, and any other value rewraps the context through
        // wrap.
        val lang : String = pref.getString("lang", "")!!

        if(lang != "") {
            super.attachBaseContext(wrap(newBase, lang))
        }else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Makes lang the only locale of a new configuration context, and also sets the process default
     * LocaleList.
     */
    private fun wrap(context: Context, lang: String) : ContextWrapper {
        val res: Resources = context.resources
        val configuration: Configuration = res.configuration
        val newLocale = Locale(lang)
        configuration.setLocale(newLocale)
        val localeList = LocaleList(newLocale)
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)

        val ctx = context.createConfigurationContext(configuration)

        return ContextWrapper(ctx)
    }
}
