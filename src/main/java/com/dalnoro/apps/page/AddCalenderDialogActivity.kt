/*
 * Shows a confirm popup titled with the title extra; its confirm button turns the string extras
 * startDt and endDt into epoch milliseconds and opens a calendar insert with those times, the
 * title and desc.
 */
package com.dalnoro.apps.page

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalnoro.apps.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Asks whether to put the concert (extras title, desc, startDt, endDt in Korean time,
 * "yyyy-MM-dd HH:mm:ss") in the calendar; confirming hands the event to the calendar app.
 */
class AddCalenderDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.popup)
        val title = intent.getCharSequenceExtra("title")
        findViewById<TextView>(R.id.title).text = title
        findViewById<TextView>(R.id.text).setText(R.string.concert_add_calendar)
        findViewById<Button>(R.id.confirm).setOnClickListener {
            // Times are read as Seoul wall-clock whatever the device's zone, so 20:00 becomes
            // 11:00 UTC. A missing extra or text not in this pattern throws when confirm is
            // tapped.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("Asia/Seoul") }
            startActivity(Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title.toString())
                .putExtra(CalendarContract.Events.DESCRIPTION, intent.getCharSequenceExtra("desc").toString())
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, format.parse(intent.getStringExtra("startDt")!!)!!.time)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, format.parse(intent.getStringExtra("endDt")!!)!!.time))
            // RESULT_OK only tells the opener the calendar app was started, not that the event was
            // saved.
            setResult(RESULT_OK)
            finish()
        }
    }
}
