/*
 * Shows a modal popup. The alertCode extra picks the layout, and the text extra picks the message,
 * either from a fixed set of keys or by finding a string resource named after the key. The popup
 * closes through the confirm button or, for the concurrent-play alert, a five-second timer, and
 * both return RESULT_OK with the launching intent. Back presses are ignored, and the base context
 * is rewrapped with the saved language before resources load.
 */
package com.dalnoro.apps

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.view.MotionEvent
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

class PopupActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, since window features cannot be requested once content
        // has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        // An alertCode other than "player", "confirm" or "sign" sets no layout, so the findViewById
        // calls below return null and the !! lookups throw.
        when (intent.getStringExtra("alertCode")) {
            "player", "confirm" -> setContentView(R.layout.popup)
            "sign" -> setContentView(R.layout.sign_popup)
        }

        // text selects the message below, while message is only displayed for errorAlert.
        val text = intent.getStringExtra("text")
        val message = intent.getStringExtra("message")

        // title stays nullable and is only reached through ?., while text and confirm must exist
        // in the chosen layout.
        val title = findViewById<TextView>(R.id.title)
        val text_txt = findViewById<TextView>(R.id.text)!!
        val confirm = findViewById<Button>(R.id.confirm)!!

        when (text) {
            "concurrentAlert" -> {
                text_txt.setText(R.string.message_player_concurrent)

                // Runs on the main thread after 5000 ms and gives the same result as tapping
                // confirm.
                Handler(Looper.getMainLooper()).postDelayed({
                    setResult(RESULT_OK, intent)
                    finish()
                    overridePendingTransition(0, 0)
                }, 5000)
            }

            "dataAlert" -> {
                text_txt.setText(R.string.message_contents_msg_player_mobile_fare)
            }


            "errorAlert" -> {
                // Error popups clear the title and show the caller's message as given.
                title?.setText("")
                text_txt.text = message

                confirm.text = "OK"
            }

            "endAlert" -> {
                text_txt.setText(R.string.message_contents_label_end)
            }

            "privacyAgreeAlert" -> {
                text_txt.setText(R.string.message_user_msg_terms_privacy_agree)
            }

            "serviceAgreeAlert" -> {
                text_txt.setText(R.string.message_user_msg_terms_service_agree)
            }

            "enterAlert" -> {
                text_txt.setText(R.string.concert_enter_alert)
            }

            "commentNeedForTicket" -> {
                text_txt.setText(R.string.concert_comment_need_ticket)
            }

            // The native pages name a string by its message key, "message.contents.msg.enter.login"
            // for R.string.message_contents_msg_enter_login.
            else -> {
                // getIdentifier returns 0 when no such string exists, and the text view then keeps
                // its layout default. A null text becomes an empty name.
                val id = resources.getIdentifier(text.orEmpty().replace('.', '_'), "string", packageName)
                if (id != 0) text_txt.setText(id)
            }
        }
        confirm.setOnClickListener {
            setResult(RESULT_OK, intent)
            finish()
            overridePendingTransition(0, 0)
        }
    }
    /**
     * The empty body swallows back presses, so they never dismiss the popup.
     */
    override fun onBackPressed() {
    }

    // Consume every touch except those outside the popup
    override fun onTouchEvent(event: MotionEvent): Boolean {

        return if(event.action != MotionEvent.ACTION_OUTSIDE){
            true
        }else false
    }

    override fun attachBaseContext(newBase: Context) {
        // An empty lang means no saved choice, so the system locale is kept.
        val pref = newBase.getSharedPreferences("locale", Context.MODE_PRIVATE)
        val lang : String = pref.getString("lang", "")!!

        if(lang != "") {
            super.attachBaseContext(wrap(newBase, lang))
        }else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Builds a context with lang as its only locale. LocaleList.setDefault also changes the
     * process-wide default as a side effect.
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
