package com.dalnoro.apps

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the text that the extra "text" names: "serviceTerm" (terms of use) or "infoCollection"
 * (collection of personal information), opened from the sign-up consent links.
 */
class TextActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.text_page)

        // Any other value, including a missing extra, shows the personal information collection
        // text.
        val (title, text) = when (intent.getStringExtra("text")) {
            "serviceTerm" -> R.string.menu_terms to R.string.menu_terms_text
            else -> R.string.web_text_info_collection_title to R.string.web_text_info_collection
        }
        findViewById<TextView>(R.id.text_title).setText(title)
        findViewById<TextView>(R.id.text_body).setText(text)
        // Going through onBackPressed gives the close button the same exit animation.
        findViewById<Button>(R.id.close_button).setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // bottom_exit is applied to the leaving page and none to the page revealed.
        overridePendingTransition(R.anim.none, R.anim.bottom_exit)
    }
}
