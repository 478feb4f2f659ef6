package com.dalnoro.apps.page

import com.dalnoro.apps.R
import com.dalnoro.apps.data.api.ContentsApi
import com.dalnoro.apps.data.api.StickerApi
import com.dalnoro.apps.data.repository.RepositoryUtil
import com.dalnoro.apps.databinding.MyBeyondPageActivityBinding
import com.dalnoro.apps.view.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * My page: the signed-in user's tickets (a tap opens the concert, or says why it can't) and the
 * sticker packs they may use, each with its end date and its stickers.
 */
@AndroidEntryPoint(BaseActivity::class)
class MyBeyondPageActivity : Hilt_MyBeyondPageActivity<MyBeyondPageActivityBinding>(R.layout.my_beyond_page_activity) {

    @Inject
    lateinit var contentsApi: ContentsApi

    @Inject
    lateinit var stickerApi: StickerApi

    private lateinit var ticketViewAdapter: MyBeyondTicketViewAdapter
    private lateinit var stickerViewAdapter: MyBeyondStickerViewAdapter

    override fun initView() {
        super.initView()
        // Made in onCreate: the ticket adapter registers for an activity result, which a page may
        // only do before it starts.
        ticketViewAdapter = MyBeyondTicketViewAdapter(this)
        stickerViewAdapter = MyBeyondStickerViewAdapter(this)
        // The sticker adapter gets the screen width in pixels before any data arrives.
        stickerViewAdapter.setDisplayWidthPixels(resources.displayMetrics.widthPixels)
        binding.rvTicket.adapter = ticketViewAdapter
        binding.rvSticker.adapter = stickerViewAdapter
    }

    override fun initData() {
        super.initData()
        // Failures do nothing, so the list keeps what it had.
        RepositoryUtil.enqueue(contentsApi.getMyContentsTicket(contextLang), {}) { ticketViewAdapter.setDataList(it) }
        // The two requests run independently, and either list may fill first.
        RepositoryUtil.enqueue(stickerApi.getUserStickers(contextLang), {}) {
            // The adapter takes contextLang along with the packs.
            stickerViewAdapter.setDataList(it.stickerList, contextLang)
        }
    }
}
