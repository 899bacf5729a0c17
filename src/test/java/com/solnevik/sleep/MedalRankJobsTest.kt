package com.solnevik.sleep

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.pages.challenge.SquareActivity
import com.solnevik.sleep.pages.dormitory.pack.DormitoryPackageActivity
import com.solnevik.sleep.pages.dormitory.pack.DormitoryPackageFragment
import com.solnevik.sleep.pages.medal.MedalActivity
import com.solnevik.sleep.pages.medal.MedalFragment
import com.solnevik.sleep.pages.plan.ImprovePlanActivity
import com.solnevik.sleep.pages.rank.like.LikeRankActivity
import com.solnevik.sleep.pages.rank.self.RankActivity
import com.solnevik.sleep.pages.rank.self.RankFragment
import com.solnevik.sleep.pages.visit.VisitListActivity
import com.solnevik.sleep.server.Accounts
import com.solnevik.sleep.server.BackpackRoutes
import com.solnevik.sleep.server.DormitoryRoutes
import com.solnevik.sleep.server.DormitoryShopRoutes
import com.solnevik.sleep.server.MedalRoutes
import com.solnevik.sleep.server.PlanRoutes
import com.solnevik.sleep.server.SleepRoutes
import com.solnevik.sleep.server.now
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Medals, rankings and the challenge square, the five-day plan, the backpack. */
@RunWith(HostRunner::class)
@Config(qualifiers = PHONE)
class MedalRankJobsTest {
    private lateinit var host: Host

    @After
    fun tearDown() {
        if (::host.isInitialized) host.settle()
    }

    /** Test data: nights the user (or another player) has slept on target. */
    private fun slept(a: com.solnevik.sleep.server.Account, inARow: Int, inAll: Int) {
        SleepRoutes.targets[a] = SleepRoutes.targets[a].copy(sleepDays = inARow, sleepTotalDays = inAll)
    }

    /** The item views of the list with [id] (or in the state view wrapping it) in the page fragment [T] showing in [activity]. */
    private inline fun <reified T : androidx.fragment.app.Fragment> Host.items(activity: FragmentActivity, id: Int): List<View> {
        var list: RecyclerView? = null
        waitFor("the list of ${T::class.java.simpleName}") {
            list = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed }
                ?.view?.findViewById<View>(id)?.let { lists(it).firstOrNull() }
            (list?.childCount ?: 0) > 0
        }
        return (0 until list!!.childCount).map { list!!.getChildAt(it) }
    }

    @Test
    fun collectWearAndReadMedals() {
        host = Host.loginToMain()
        val a = me()
        slept(a, 1, 1)

        host.click(R.id.ivUserMedal)
        val page = host.waitForActivity<MedalActivity>()
        // The first medal (one night slept) is unlocked and unread: opening it reads it.
        host.items<MedalFragment>(page, R.id.recyclerView)[0].performClick()
        host.waitFor("the medal read") { 1L in MedalRoutes.states[a].read }
        val dialog = host.waitForDialog("MedalDialog")

        // Wearing it makes it the user's title.
        val root = dialog.window!!.decorView
        assertNotNull(findText(root, page.getString(R.string.wear_medal)))
        host.click(R.id.btnWear, root)
        host.waitFor("the title worn") { UserHelper.getUser()?.titlePicture?.endsWith("title_1.png") == true }
        assertEquals(1L, MedalRoutes.states[a].worn)
        host.waitFor("the take-off button") { findText(root, page.getString(R.string.down_medal)) != null }

        // Taking it off clears the title again.
        host.click(R.id.btnWear, root)
        host.waitFor("the title taken off") { UserHelper.getUser()?.titlePicture == null }
        assertNull(MedalRoutes.states[a].worn)
    }

    @Test
    fun rankingsLikesAndTheChallengeSquare() {
        host = Host.loginToMain()
        host.becomeMember()
        slept(me(), 3, 4)
        val lark = Accounts.create().apply { nickName = "Lark" }
        slept(lark, 9, 20)
        (1..3).forEach { callAs(Accounts.create(), "/api/Main/SetZan", """{"userId":"${lark.id}"}""") }
        // Dormitories and their nights slept on time: one in the user's, three in the other player's.
        dormitory(me(), "Owl Nest")
        dormitory(lark, "Lark Loft")
        listOf(me(), lark, lark, lark).forEach { DormitoryRoutes.recordSleep(it, now().minusHours(8), now(), success = true) }

        // The box's ranking entry: the other player leads with nine nights in a row.
        host.click(R.id.btnBox).clickTextInLists("Rankings")
        val rank = host.waitForActivity<RankActivity>()
        host.waitFor("the ranking") { "Lark" in host.screenTexts() && "9" in host.screenTexts() }
        // The dormitory list: the other room leads; the user's room is in it, and below it as the user's own row.
        val page = rank.supportFragmentManager.fragments.filterIsInstance<RankFragment>().first { it.isResumed }.requireView()
        findText(page, "Dormitory")!!.performClick()
        host.waitFor("the dormitory ranking") { Host.texts(page).let { "Lark Loft" in it && it.count { t -> t == "Owl Nest" } == 2 } }
        assertEquals(listOf("1次", "Owl Nest", "2"), listOf(R.id.tvDayNum, R.id.tvMineName, R.id.tvMineNum).map { host.textOf(it, page) })
        host.top!!.finish()

        // Friends, then their like ranking.
        host.pump(200).click(R.id.btnBox).clickTextInLists("Friends")
        host.waitForActivity<VisitListActivity>()
        host.click(R.id.btnLikeRank)
        host.waitForActivity<LikeRankActivity>()
        host.waitFor("the like ranking") { "Lark" in host.screenTexts() && "3" in host.screenTexts() }
        host.top!!.finish()
        host.pump(200).top!!.finish()

        // The challenge square: tonight's challenges, and its banners lead on.
        host.pump(200).click(R.id.btnBox).clickTextInLists("Challenges")
        val square = host.waitForActivity<SquareActivity>()
        host.waitFor("the daily challenges") { "每日成功睡眠挑战·猫爪币场" in host.screenTexts() }
        val list = square.findViewById<RecyclerView>(R.id.recyclerView)
        list.getChildAt(1).performClick()
        host.waitForActivity<ImprovePlanActivity>()
    }

    @Test
    fun finishThePlanGraduateAndShare() {
        host = Host.loginToMain()
        val a = me()
        slept(a, 5, 5)
        PlanRoutes.plans[a].received += listOf(1, 2, 3, 4)

        host.click(R.id.btnBox).clickTextInLists("Five-day plan")
        val plan = host.waitForActivity<ImprovePlanActivity>()
        // Day 5 waits to be taken; taking it graduates the user.
        host.clickTextInLists("领取")
        host.waitForToast("领取成功")
        assertEquals(50L, a.goldNum)
        host.waitFor("the graduate button") { plan.findViewById<View>(R.id.ivGraduate).isShown }
        assertTrue(PlanRoutes.plans[a].graduatedAt != null)

        // The certificate, and its share reward, taken once.
        host.click(R.id.ivGraduate)
        val dialog = host.waitForDialog("GraduateDialog")
        host.click(R.id.viewPyq, dialog.window!!.decorView)
        host.waitForToast("领取奖励成功")
        assertEquals(80L, a.goldNum)
        host.click(R.id.viewQZone, dialog.window!!.decorView).pump(500)
        assertEquals(80L, a.goldNum)
    }

    @Test
    fun useAPropAndWearAFrameAndABubble() {
        host = Host.loginToMain()
        val a = me()
        listOf("target_card", "cloud_bubble").forEach { BackpackRoutes.give(a, BackpackRoutes.reward(it, 1)) }
        // and a frame bought in the dormitory shop
        DormitoryRoutes.give(a, DormitoryShopRoutes.goods.first { it.id == 5001L })

        host.click(R.id.btnBox).clickTextInLists("Backpack")
        val pack = host.waitForActivity<DormitoryPackageActivity>()
        // The target change card gives one more change of the sleep target.
        host.items<DormitoryPackageFragment>(pack, R.id.recyclerView)[0].performClick()
        host.click(R.id.btnUse, host.waitForDialog("PackageUseDialog").window!!.decorView)
        host.waitForToast("使用成功")
        assertEquals(4, SleepRoutes.targets[a].modificationNum)
        host.waitFor("the empty backpack") { "You have no items yet" in host.screenTexts() }

        host.clickTextInLists("Frames")
        host.waitFor("the dormitory frame") { host.items<DormitoryPackageFragment>(pack, R.id.recyclerView).size == 2 }
        host.items<DormitoryPackageFragment>(pack, R.id.recyclerView)[1].performClick()
        host.waitFor("the frame worn") { UserHelper.getUser()?.pictureFrame?.endsWith("frames/5001.png") == true }

        host.clickTextInLists("Bubbles")
        host.items<DormitoryPackageFragment>(pack, R.id.recyclerView)[0].performClick()
        host.waitFor("the bubble worn") { BackpackRoutes.packs[a].bubble == "cloud_bubble" }
    }
}
