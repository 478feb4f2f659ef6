package com.dalnoro.apps.page

import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.dalnoro.apps.R

/**
 * Lets a signed-in user try playback before the concert opens: plays the test stream with the
 * entry notice (extra text "enterAlert") until confirmed.
 */
class TestVideoDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test_video_dialog)
        findViewById<TextView>(R.id.text).setText(R.string.concert_enter_alert)
        findViewById<VideoView>(R.id.video_view).run {
            // The test stream's path is appended to fileBaseURL with a slash between.
            setVideoURI(Uri.parse(getString(R.string.fileBaseURL) + "/" + getString(R.string.concert_test_video_path)))
            start()
        }
        findViewById<Button>(R.id.confirm).setOnClickListener {
            // RESULT_OK comes only from confirm. Leaving by Back gives the caller RESULT_CANCELED.
            setResult(RESULT_OK)
            finish()
        }
    }
}
