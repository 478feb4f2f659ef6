/*
 * Robolectric tests of the pages the menu opens, each run signed in as TESTER on a freshly reset
 * StubServer and signed out afterwards. A test builds a list page and waits with waitFor until
 * rows are bound. It then clicks a row, checks the intent that the click started and builds the
 * detail page from it with open, and waits on that page too. Picker results are fed back with
 * receiveResult, as if a user had chosen a temporary file.
 */
package com.dalnoro.apps.page

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoro.apps.AppApplication
import com.dalnoro.apps.R
import com.dalnoro.apps.StubServer
import com.dalnoro.apps.data.viewmodel.AuthUserViewModel
import com.dalnoro.apps.service.UserService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The pages the menu opens, against the stand-in server's seed: notices 4 (major), 2 and 1 open
 * (3 opens tomorrow), FAQ 1 and 2, tester's one answered inquiry and picture tester.png.
 */
@RunWith(RobolectricTestRunner::class)
class MenuPagesTest {

    @Before
    fun signIn() {
        StubServer.reset()
        StubServer.signIn(TESTER)
    }

    @After
    fun signOut() {
        UserService.setAuthInfo(null)
    }

    @Test
    fun theNoticeListPagesAndOpensANotice() {
        val page = Robolectric.buildActivity(NoticePageActivity::class.java).setup().get()
        val list = page.binding.rvList
        // the header row, then one page of the open notices, which is the last
        waitFor { list.adapter!!.itemCount == 4 }
        // Scrolling binds the row at position 3. titleAt reads null for a row that is not bound,
        // so without this the wait below would not end.
        list.scrollToPosition(3)
        waitFor { titleAt(list, 3) == "About the service" }
        // The count is still 4 once the last row is on screen, so reaching the end added no rows.
        assertEquals(4, list.adapter!!.itemCount)

        list.scrollToPosition(1)
        waitFor { titleAt(list, 1) == "[Important] Maintenance" }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = open<NoticeDetailPageActivity>(shadowOf(page).nextStartedActivity)
        waitFor { detail.binding.tvContent.text.isNotEmpty() }
        assertEquals("[Important] Maintenance", detail.binding.tvTitle.text.toString())
    }

    @Test
    fun aQuestionOpensItsAnswer() {
        val page = Robolectric.buildActivity(FaqPageActivity::class.java).setup().get()
        waitFor { titleAt(page.binding.rvList, 1) == "Where are my tickets?" }
        page.binding.rvList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = open<FaqDetailPageActivity>(shadowOf(page).nextStartedActivity)
        waitFor { detail.binding.tvContent.text.toString() == "They are listed on My page." }
    }

    @Test
    fun anInquiryWithAFileIsSentAndListed() {
        val page = Robolectric.buildActivity(InquiryPageActivity::class.java).setup().get()
        // The seed's one inquiry has to be listed first, so the count of 2 awaited after
        // submitting means exactly one was added.
        waitFor { page.binding.rvList.adapter!!.itemCount == 1 }
        page.binding.btWrite.performClick()
        page.binding.etTitle.setText("No sound")
        page.binding.etContent.setText("The sound drops after a minute.")
        val file = File.createTempFile("player", ".log").apply { writeText("trace") }
        page.binding.btAttach.performClick()
        // Answers the picker that btAttach started with the temporary file's Uri, as if the user
        // had chosen it; the page then shows the file's name in tvAttach.
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor { page.binding.tvAttach.text.toString() == file.name }

        page.binding.btSubmit.performClick()
        waitFor { page.binding.rvList.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, page.binding.llForm.visibility)
        // The new inquiry sits at position 0, above the seed's answered one.
        waitFor { titleAt(page.binding.rvList, 0) == "No sound" }
        page.binding.rvList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = open<InquiryDetailPageActivity>(shadowOf(page).nextStartedActivity)
        waitFor { detail.binding.tvAttach.text.toString() == file.name }
        assertEquals("The sound drops after a minute.", detail.binding.tvContent.text.toString())
    }

    @Test
    fun aChosenPictureBecomesTheProfilePicture() {
        val page = Robolectric.buildActivity(UserUpdatePageActivity::class.java).setup().get()
        waitFor { page.binding.tvNickName.text.toString() == "tester" }
        val file = File.createTempFile("profile", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        page.binding.btProfile.performClick()
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // After the upload the page finishes itself; the flag and the menu intent checked below
        // show what it left behind.
        waitFor { page.isFinishing }
        assertTrue(AppApplication.sharedPreference.getIsProfileChanged())
        assertEquals(MenuPageActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // the menu asks again and gets the new picture
        val viewModel = AuthUserViewModel()
        viewModel.getUserInfo(TESTER)
        waitFor { viewModel.authUserModel.value?.profileImageUri?.contains("/upload/profile/") == true }
    }

    private fun titleAt(list: RecyclerView, position: Int): String? =
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.tv_title)?.text?.toString()

    /**
     * reified lets the body read A's class. Checking the intent's target first makes a click that
     * opened another page fail here, before that page is built.
     */
    private inline fun <reified A : Activity> open(intent: Intent): A {
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }
}
