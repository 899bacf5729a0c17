/*
 * Walks a new user's first run through the app in a test host. The first test starts a fresh
 * install, skips login, sits through three cartoon pictures and fills in the check-in form. The
 * second starts a returning account with only the first guide flag set, then follows the main
 * screen's guide through the target page, the reward dialog and the hostel. Each step acts on a
 * view, then waits on a condition that can read both the screens and the server-side account, so
 * every change is checked where it lands. The host is built inside each test and finished after
 * it.
 */
package com.solnevik.sleep

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.solnevik.sleep.AccountKit.clickText
import com.solnevik.sleep.AccountKit.dialog
import com.solnevik.sleep.AccountKit.pickImage
import com.solnevik.sleep.AccountKit.type
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.dialogs.CartoonGuideDialog
import com.solnevik.sleep.dialogs.EditNickNameDialog
import com.solnevik.sleep.dialogs.GuideTargetEndDialog
import com.solnevik.sleep.dialogs.InviteCodeDialog
import com.solnevik.sleep.dialogs.NewUserDialog
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.pages.hostel.DreamHostelActivity
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.login.checkin.CheckInActivity
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.pages.target.SetTargetActivity
import com.solnevik.sleep.server.Accounts
import com.solnevik.sleep.widgets.guide.GuideView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A new user's onboarding, from the login screen through the cartoon, check-in and the main screen's guide. */
@RunWith(HostRunner::class)
class OnboardingTest {
    /**
     * Assigned inside each test rather than at construction, because the two tests build it from
     * different starting states.
     */
    private lateinit var host: Host

    @After
    fun finish() {
        // Accessing an unassigned lateinit throws, so this check keeps a test that failed before
        // assigning the host from raising a second error here.
        if (::host.isInitialized) host.finishAll()
    }

    /** The guide's overlay on [screen]'s window, null until it shows. */
    private fun guide(screen: Activity): GuideView? =
        (screen.window.decorView as ViewGroup).children.filterIsInstance<GuideView>().singleOrNull()

    @Test
    fun newVisitorWatchesTheCartoonAndChecksIn() {
        host = Host.freshInstall()
        // Created before launch so that its id exists when it is typed into the invite-code dialog
        // later.
        val inviter = Accounts.create().apply { nickName = "Inviter" }
        host.startLauncher().waitForActivity<LoginActivity>()
        host.click(R.id.ivSkipLogin)

        // The cartoon: each picture moves on with a tap once it has played.
        host.waitFor("cartoon guide") { host.shownDialogs().any { it.first == CartoonGuideDialog::class.java.name } }
        // Three pictures. Each pass looks the view up again from the current dialog and taps only
        // once it has a drawable, has stopped animating and has a click listener.
        repeat(3) {
            val picture = host.dialog<CartoonGuideDialog>().findViewById<SVGAImageView>(R.id.svgView)
            host.waitFor("cartoon ${it + 1} played") { picture.drawable != null && !picture.isAnimating && picture.hasOnClickListeners() }
            picture.performClick()
            // Gives the next picture time to replace this one before the next pass reads the
            // dialog.
            host.pump(600)
        }
        val checkIn = host.waitForActivity<CheckInActivity>()

        host.click(R.id.viewGirl)
        // These two choices are checked after posting, as sex 2 and lifeStage 4.
        host.clickText("University")
        // A blank nickname is not taken; a real one is saved at once.
        host.click(R.id.viewName)
        var nameDialog = host.dialog<EditNickNameDialog>().window!!.decorView
        host.type(R.id.etNickName, "  ", nameDialog).click(R.id.btnRight, nameDialog)
        // After the blank name, the nickname dialog is still listed as shown.
        assertTrue(host.shownDialogs().any { it.first == EditNickNameDialog::class.java.name })
        host.type(R.id.etNickName, "Mika", nameDialog).click(R.id.btnRight, nameDialog)
        // Finds the server account whose deviceId matches this device's id; the !! fails the test
        // at once if none exists.
        val me = Accounts.find { it.deviceId == AppConfig.getDeviceId() }!!
        host.waitFor("nickname saved") { me.nickName == "Mika" }
        // The avatar goes through the image picker and the upload.
        host.click(R.id.viewAvatar)
        host.pickImage()
        // Counts as saved only when the server URL lies under /files/ and the locally kept user
        // holds the same URL.
        host.waitFor("avatar saved") { me.headimgurl?.contains("/files/") == true && UserHelper.getUser()!!.headimgurl == me.headimgurl }
        host.click(R.id.viewInviteCode)
        val codeDialog = host.dialog<InviteCodeDialog>().window!!.decorView
        // The invite dialog's input field also uses the etNickName id.
        host.type(R.id.etNickName, inviter.id, codeDialog).click(R.id.btnRight, codeDialog)
        assertEquals(inviter.id, checkIn.findViewById<android.widget.TextView>(R.id.tvInviteCode).text.toString())

        host.click(R.id.btnPost)
        val main = host.waitForActivity<MainNew2Activity>()
        // These values follow from the check-in choices above; goldNum is 100 once the form is
        // posted.
        assertTrue(me.zeroGuide)
        assertEquals(2, me.sex)
        assertEquals(4, me.lifeStage)
        assertEquals(100L, me.goldNum)

        // The main screen's guide starts.
        host.waitFor("guide step 1") { guide(main)?.findViewById<View>(R.id.btnNext)?.isShown == true }
    }

    @Test
    fun mainScreenGuideSetsTheTargetAndGivesTheNoviceReward() {
        // Only zeroGuide is set, so launching goes to the main screen with the first guide
        // running.
        val (h, me) = AccountKit.returning { phone = "86 13800000002"; zeroGuide = true }
        host = h
        val main = host.startLauncher().waitForActivity<MainNew2Activity>()

        // The first card, then the sleep target it points at, saved as it stands.
        host.waitFor("guide step 1") { guide(main)?.findViewById<View>(R.id.btnNext)?.isShown == true }
        host.click(R.id.btnNext, guide(main)!!)
        host.waitFor("guide step 2") { guide(main)?.findViewWithTag<View>("target")?.hasOnClickListeners() == true }
        // performClick returns false when no listener runs, so check fails the test if the target
        // cannot take the tap.
        check(guide(main)!!.findViewWithTag<View>("target").performClick())
        host.waitForActivity<SetTargetActivity>()
        // The target page is saved without changes: Next, a short pump, then Save.
        host.click(R.id.btnNext).pump(300).click(R.id.btnSave)
        // Comparing by identity with the earlier main activity shows that the same instance came
        // back, not a new one.
        host.waitFor("back on the main screen") { host.top === main }

        // Then the sleep button: finishing the first guide gives the novice reward.
        host.waitFor("guide step 3") { guide(main)?.findViewById<View>(R.id.btnState)?.isShown == true }
        host.click(R.id.btnState, guide(main)!!)
        host.waitFor("novice reward") { host.shownDialogs().any { it.first == GuideTargetEndDialog::class.java.name } }
        val reward = host.dialog<GuideTargetEndDialog>().window!!.decorView
        val awards = reward.findViewById<RecyclerView>(R.id.rvAward)
        assertTrue(Host.texts(awards).containsAll(listOf("+100", "·Cat paws·")))
        // findViewByPosition returns null for an item that is not laid out, so the list is
        // scrolled to position 1 and pumped before the second card is read.
        awards.scrollToPosition(1)
        host.pump(100)
        assertTrue(Host.texts(awards.layoutManager!!.findViewByPosition(1)!!).containsAll(listOf("+20", "·Gold·")))
        // goldNum 100 and tipNum 20 on the server account match the amounts on the two cards.
        assertTrue(me.oneGuide)
        assertEquals(100L, me.goldNum)
        assertEquals(20L, me.tipNum)

        // Closing it leads on to the hostel step.
        host.click(R.id.ivClose, reward)
        host.waitFor("guide step 4") { guide(main)?.findViewById<View>(R.id.btnHostel)?.isShown == true }

        // The hostel button opens the hostel's own guide; finishing it brings back the main screen and the new user's picture.
        host.click(R.id.btnHostel, guide(main)!!)
        val hostel = host.waitForActivity<DreamHostelActivity>()
        host.waitFor("hostel guide") { guide(hostel)?.findViewById<View>(R.id.btnNext)?.isShown == true }
        host.click(R.id.btnNext, guide(hostel)!!)
        // Both must hold in the same poll: the main screen is back on top and the new-user dialog
        // shows.
        host.waitFor("new user's picture") { host.top === main && host.shownDialogs().any { it.first == NewUserDialog::class.java.name } }
        assertTrue(me.twoGuide)
    }
}
