/*
 * Streams the mediaUrl extra in a VideoView with a MediaController for play and seek, starting
 * playback as soon as the page is created.
 */
package com.dalnoro.apps.page

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.dalnoro.apps.R

/**
 * Plays one of a concert's videos (extra mediaUrl).
 */
class ContentsVideoPageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contents_video_page)
        findViewById<VideoView>(R.id.video_view).run {
            setMediaController(MediaController(this@ContentsVideoPageActivity))
            // A missing mediaUrl extra makes Uri.parse throw.
            setVideoURI(Uri.parse(intent.getStringExtra("mediaUrl")))
            start()
        }
    }
}
