/*
 * Robolectric tests of MyBeyondPageActivity on TESTER's seed data. openMyPage resets StubServer,
 * signs in, builds a fresh page for each test and waits until both lists are filled, so the tests
 * themselves read rows without waiting. The ticket and label helpers reach rows by their position
 * in rvTicket.
 */
package com.dalnoro.apps.page

import android.view.View
import android.widget.GridView
import android.widget.TextView
import com.dalnoro.apps.PopupActivity
import com.dalnoro.apps.R
import com.dalnoro.apps.StubServer
import com.dalnoro.apps.service.UserService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * tester's My page: tickets to concert 1 (on now; single and multi view) and concert 3 (ended ten
 * days ago), the unlimited sticker pack 1 and pack 2, held for 30 days.
 */
@RunWith(RobolectricTestRunner::class)
class MyBeyondPageActivityTest {

    private lateinit var page: MyBeyondPageActivity

    @Before
    fun openMyPage() {
        StubServer.reset()
        StubServer.signIn(TESTER)
        page = Robolectric.buildActivity(MyBeyondPageActivity::class.java).setup().get()
        waitFor { page.binding.rvTicket.adapter!!.itemCount == 3 && page.binding.rvSticker.adapter!!.itemCount == 2 }
        // Also waits for the last ticket's label to be filled, so all three labels can be read
        // without another wait.
        waitFor { label(2) != "" }
    }

    @After
    fun signOut() {
        UserService.setAuthInfo(null)
    }

    @Test
    fun listsTheTicketsWithTheirStatesAndTheStickerPacks() {
        // Concert 1's two tickets come first and read TICKET; concert 3 has ended, so its ticket
        // reads EXPIRED.
        assertEquals(listOf("TICKET", "TICKET", "EXPIRED"), (0..2).map { label(it) })
        assertEquals("Starlight Live", ticket(0).findViewById<TextView>(R.id.tv_title).text.toString())
        val packs = (0..1).map { page.binding.rvSticker.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals("Basic", packs[0].findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(page.getString(R.string.message_mybeyond_label_period_unlimited), packs[0].findViewById<TextView>(R.id.tv_use_end_dt).text)
        assertEquals("Starlight", packs[1].findViewById<TextView>(R.id.tv_title).text.toString())
        assert(packs[1].findViewById<TextView>(R.id.tv_use_end_dt).text.endsWith("(KST)"))
    }

    @Test
    fun anEndedConcertsTicketSaysSoInsteadOfOpeningIt() {
        ticket(2).performClick()
        // The ended ticket starts PopupActivity for a result, with the message key in the text
        // extra, instead of opening the concert page.
        val popup = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(PopupActivity::class.java.name, popup.component!!.className)
        assertEquals("message.mybeyond.msg.content.expired", popup.getStringExtra("text"))

        ticket(0).performClick()
        val detail = shadowOf(page).nextStartedActivity
        assertEquals(ConcertDetailPageActivityByLogged::class.java.name, detail.component!!.className)
        // 0 is the default, so a missing ciIdx extra fails this check rather than passing it.
        assertEquals(1, detail.getIntExtra("ciIdx", 0))
    }

    @Test
    fun aStickerCellHandedBackForAnotherPlaceShowsThatPlacesSticker() {
        // pack 2 holds the heart (a still chat picture), then the star (an animated one)
        val grid = page.binding.rvSticker.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<GridView>(R.id.gv_sticker)
        val heart = grid.adapter.getView(0, null, grid)
        // Passing heart as the convertView makes the adapter reuse the cell that last showed a
        // still picture for the animated one.
        val star = grid.adapter.getView(1, heart, grid)
        star.findViewById<View>(R.id.iv_sticker).performClick()
        // The gif view is visible after the tap, which shows the reused cell took the star's kind
        // and not the heart's.
        assertEquals(View.VISIBLE, star.findViewById<View>(R.id.iv_sticker_gif).visibility)
    }

    private fun ticket(position: Int) = page.binding.rvTicket.findViewHolderForAdapterPosition(position)!!.itemView

    private fun label(position: Int) = ticket(position).findViewById<TextView>(R.id.contents_charater_cd).text.toString()
}
