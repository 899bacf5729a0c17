/*
 * Checks profile edits and avatar frames for a returning account with all three guide flags set,
 * reached through the main screen's mine button and the settings rows. Each edit goes through the
 * app's own dialog. The test then waits until both the server-side account and the personal info
 * row, or the locally kept user, show the new value. The frame test relies on the frame list
 * holding a take-off item at position 0, ahead of the frames, so the first frame sits at position
 * 1.
 */
package com.solnevik.sleep

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.AccountKit.clickText
import com.solnevik.sleep.AccountKit.dialog
import com.solnevik.sleep.AccountKit.pickImage
import com.solnevik.sleep.AccountKit.reveal
import com.solnevik.sleep.AccountKit.type
import com.solnevik.sleep.dialogs.EditNickNameDialog
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.pages.mine.AvatarBorderActivity
import com.solnevik.sleep.pages.mine.PersonalDetailsActivity
import com.solnevik.sleep.pages.mine.dialogs.AvatarBorderDetailDialog
import com.solnevik.sleep.pages.mine.dialogs.ChoiceGenderDialog
import com.solnevik.sleep.pages.mine.dialogs.ChoiceLifeStageDialog
import com.solnevik.sleep.pages.setting.SettingNewActivity
import com.solnevik.sleep.server.FrameRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Editing my profile and wearing an avatar frame. */
@RunWith(HostRunner::class)
class ProfileJobsTest {
    private lateinit var host: Host

    @After
    fun finish() {
        if (::host.isInitialized) host.finishAll()
    }

    /** From the main screen's "mine" button to the personal info page. */
    private fun openPersonalInfo(): PersonalDetailsActivity {
        host.startLauncher().waitForActivity<MainNew2Activity>()
        host.click(R.id.btnMine)
        // Waiting for the row text as well as the activity keeps clickText from running before the
        // rows are filled in.
        host.waitFor("settings rows") { host.top is SettingNewActivity && AccountKit.findText(host.top!!.window.decorView, "Personal info") != null }
        host.clickText("Personal info")
        // The activity type is inferred from the return type, PersonalDetailsActivity.
        return host.waitForActivity()
    }

    /** The text shown on the personal info row titled [title]. */
    private fun row(title: String): String =
        (host.reveal(title).parent as View).findViewById<android.widget.TextView>(R.id.tvRight).text.toString()

    @Test
    fun editAvatarNicknameGenderAndLifeStage() {
        // Starting from sex 2 and lifeStage 4 makes the later choices, 1 and 1, real changes.
        val (h, me) = AccountKit.returning { phone = "86 13800000000"; zeroGuide = true; oneGuide = true; twoGuide = true; sex = 2; lifeStage = 4 }
        host = h
        openPersonalInfo()

        host.clickText("My avatar")
        host.pickImage()
        // Counts as saved only when the server URL lies under /files/ and the local user carries
        // that same URL.
        host.waitFor("avatar saved") { me.headimgurl?.contains("/files/") == true && UserHelper.getUser()!!.headimgurl == me.headimgurl }

        // An empty nickname is not taken: the dialog stays and nothing changes.
        val before = me.nickName
        host.clickText("Nickname")
        val nameDialog = host.dialog<EditNickNameDialog>().window!!.decorView
        // The empty nickname must leave the dialog shown and the server name unchanged.
        host.type(R.id.etNickName, "", nameDialog).click(R.id.btnRight, nameDialog)
        assertTrue(host.shownDialogs().any { it.first == EditNickNameDialog::class.java.name })
        assertEquals(before, me.nickName)
        host.type(R.id.etNickName, "Noor", nameDialog).click(R.id.btnRight, nameDialog)
        // row reads the tvRight text beside the row's title, so the page must show the new name as
        // well.
        host.waitFor("nickname saved") { me.nickName == "Noor" && row("Nickname") == "Noor" }

        host.clickText("Gender")
        val genderDialog = host.dialog<ChoiceGenderDialog>().window!!.decorView
        host.click(R.id.viewBoy, genderDialog).click(R.id.btnOK, genderDialog)
        // The Male choice is stored as sex 1.
        host.waitFor("gender saved") { me.sex == 1 && row("Gender") == "Male" }

        host.clickText("Life stage")
        val stageDialog = host.dialog<ChoiceLifeStageDialog>().window!!.decorView
        host.clickText("Primary school", stageDialog).click(R.id.btnOk, stageDialog)
        // Primary school is stored as lifeStage 1.
        host.waitFor("life stage saved") { me.lifeStage == 1 && row("Life stage") == "Primary school" }

        val kept = UserHelper.getUser()!!
        // Comparing one list reports all four fields in a single failure message; the local user
        // must match every value set above.
        assertEquals(listOf("Noor", 1, 1, me.headimgurl), listOf(kept.nickName, kept.sex, kept.lifeStage, kept.headimgurl))
    }

    @Test
    fun wearAndTakeOffAFrameWhileKeepersFramesStayLocked() {
        val (h, _) = AccountKit.returning { phone = "86 13800000001"; zeroGuide = true; oneGuide = true; twoGuide = true }
        host = h
        openPersonalInfo()
        host.clickText("Avatar frame")
        val frames = host.waitForActivity<AvatarBorderActivity>().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for four items, then pumps so layout places them, because findViewByPosition is
        // null for items not yet placed.
        host.waitFor("frames") { frames.adapter!!.itemCount == 4 }
        host.pump(100)

        // A free frame: wear it.
        host.clickText("Crescent", frames)
        var pages = host.dialog<AvatarBorderDetailDialog>().findViewById<RecyclerView>(R.id.recyclerView)
        host.pump(100)
        // Clicks the button with that label on the first page of the detail dialog's list.
        host.clickText("立即装扮", pages.layoutManager!!.findViewByPosition(0))
        val crescent = FrameRoutes.frames[0].materialData
        // The local user must now wear the material of FrameRoutes.frames[0].
        host.waitFor("frame worn") { UserHelper.getUser()!!.pictureFrame == crescent }
        // frames[0] is marked at adapter position 1, because position 0 is the item that takes the
        // frame off.
        host.waitFor("marked in use") { frames.layoutManager!!.findViewByPosition(1)!!.findViewById<View>(R.id.viewIsUes).visibility == View.VISIBLE }

        // The first item takes it off.
        check(frames.layoutManager!!.findViewByPosition(0)!!.performClick())
        // Taking the frame off leaves pictureFrame null.
        host.waitFor("frame taken off") { UserHelper.getUser()!!.pictureFrame == null }

        // A keepers' frame is locked for a user without VIP: it leads to the VIP page.
        host.clickText("Starry night", frames)
        pages = host.dialog<AvatarBorderDetailDialog>().findViewById<RecyclerView>(R.id.recyclerView)
        host.pump(100)
        host.clickText("开通饲养员", pages.layoutManager!!.findViewByPosition(1))
        val donate = host.waitForActivity<DonateActivity>()
        // The test does not fix a key; it asks only that some string extra equals HeadFrame.
        assertTrue(donate.intent.extras!!.keySet().any { donate.intent.getStringExtra(it) == "HeadFrame" })
        // The locked frame was not applied to the local user.
        assertNull(UserHelper.getUser()!!.pictureFrame)
    }
}
