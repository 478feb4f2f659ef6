/*
 * Collects a report for a comment: the report button maps the checked radio button to a category
 * number and returns it with the typed text, while the cancel button only finishes.
 */
package com.dalnoro.apps.page

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import com.dalnoro.apps.R

/**
 * Asks why a comment is reported: answers RESULT_OK with category (1 spam, 2 abuse, 3 other) and
 * comment, or RESULT_CANCELED.
 */
class CommentReportDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.comment_report_dialog)
        val categories = findViewById<RadioGroup>(R.id.rg_report_category)
        findViewById<Button>(R.id.bt_report).setOnClickListener {
            // Any other button, or none checked (id -1), counts as 3.
            val category = when (categories.checkedRadioButtonId) {
                R.id.rb_report_spam -> 1
                R.id.rb_report_abuse -> 2
                else -> 3
            }
            setResult(RESULT_OK, Intent().putExtra("category", category)
                .putExtra("comment", findViewById<EditText>(R.id.et_report_comment).text.toString()))
            finish()
        }
        // Finishing without setResult gives the opener RESULT_CANCELED and no data.
        findViewById<Button>(R.id.bt_report_cancel).setOnClickListener { finish() }
    }
}
