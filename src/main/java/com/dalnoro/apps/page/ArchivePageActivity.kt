/*
 * Loads one archived concert by its ciIdx extra through an authenticated ContentsApi client and
 * shows the title of its first language entry and its video list in ConcertDetailVideoAdapter.
 */
package com.dalnoro.apps.page

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalnoro.apps.AppApplication
import com.dalnoro.apps.R
import com.dalnoro.apps.common.extension.toSpanned
import com.dalnoro.apps.data.api.ContentsApi
import com.dalnoro.apps.data.repository.RepositoryUtil
import com.dalnoro.apps.network.RetrofitBuilder
import java.util.Locale

/**
 * An archived concert (extra ciIdx): its title and videos.
 */
class ArchivePageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.archive_page_activity)
        val adapter = ConcertDetailVideoAdapter(this)
        findViewById<RecyclerView>(R.id.rv_video_list).adapter = adapter
        // The stored lang preference picks the language of the contents, falling back to the
        // device language.
        val lang = AppApplication.sharedPreference.getLocaleSharedString("lang", Locale.getDefault().language)
        val api = RetrofitBuilder.createClientAuth(ContentsApi::class.java).create(ContentsApi::class.java)
        // A missing ciIdx extra sends 0.
        RepositoryUtil.enqueue(api.getContentsDetail(intent.getIntExtra("ciIdx", 0), lang), {}) {
            // The answer must hold at least one language entry, since first() takes the title from
            // it.
            findViewById<TextView>(R.id.tv_concert_title).text = it.contentsLangList.first().title.toSpanned()
            adapter.setDataList(it, it.contentsVideoList)
        }
    }
}
