package com.solnevik.sleep

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.solnevik.sleep.beans.req.DormitoryRemoveMemberBody
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.PayTypeDialog
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.dormitory.ChangeBedActivity
import com.solnevik.sleep.pages.dormitory.DormitoryInfoActivity
import com.solnevik.sleep.pages.dormitory.DormitoryShopActivity
import com.solnevik.sleep.pages.dormitory.DormitoryWeekPaperActivity
import com.solnevik.sleep.pages.dormitory.LoversChangeBedActivity
import com.solnevik.sleep.pages.dormitory.OurDormitoryNewActivity
import com.solnevik.sleep.pages.dormitory.awards.DormitoryAwardsActivity
import com.solnevik.sleep.pages.dormitory.dialogs.BuyPropDialog
import com.solnevik.sleep.pages.dormitory.dialogs.DormitoryAwardDialog
import com.solnevik.sleep.pages.dormitory.dialogs.PresentVipDialog
import com.solnevik.sleep.pages.dressup.CashierDeskDialog
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.server.BackpackRoutes
import com.solnevik.sleep.server.DormitoryRoutes
import com.solnevik.sleep.server.DormitoryShopRoutes
import com.solnevik.sleep.server.now
import com.solnevik.sleep.widgets.dressup.FigureChildView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Living in my dormitory, and the head-only removal it rests on. */
@RunWith(HostRunner::class)
class DormitoryLifeTest {

    private fun openRoom(host: Host, room: DormitoryRoutes.Dormitory): OurDormitoryNewActivity {
        OurDormitoryNewActivity.start(host.top!!, room.id)
        val activity = host.waitForActivity<OurDormitoryNewActivity>()
        host.waitFor("the room") { room.name in Host.texts(activity.window.decorView) }
        return activity
    }

    @Test
    fun progressGiftWeekPaperAndAwards() {
        val (host, me) = loginAs()
        val ann = player("Ann")
        // Progress 95, so one good night takes the bar over into the next level.
        val room = dormitory(me, "Our room", others = arrayOf(ann)).apply { progress = 95 }
        // Ann's good night fills the bar: level 2, and a gift box for each of us.
        DormitoryRoutes.recordSleep(ann, now().minusHours(8), now(), success = true)
        val activity = openRoom(host, room)
        // Read at once, since openRoom waited for the page to load.
        assertEquals(listOf("Lv2", "5/200"), listOf(host.textOf(R.id.tvLevel), host.textOf(R.id.tvProgress)))

        host.click(R.id.viewGiftFull)
        host.dialog<DormitoryAwardDialog>()
        // Opening my box uses it up, so my count goes to 0.
        assertEquals(0, room.boxes[me.id])
        val mine = DormitoryRoutes.roommates[me]
        // A box gives either one prop in the bag or 50 dormitory coins, so either outcome passes.
        assertTrue(mine.bag.values.sum() == 1 || mine.dormCoin == 50L)
        host.waitFor("the gift opened") { !activity.findViewById<View>(R.id.viewGiftFull).isShown }

        // ivExpand opens the menu that holds the week paper button.
        host.click(R.id.ivExpand).click(R.id.btnReport)
        val paper = host.waitForActivity<DormitoryWeekPaperActivity>()
        host.waitFor("this week's energy") { Host.texts(paper.window.decorView).containsAll(listOf("Ann", "+10")) }
        host.click(R.id.ivBack)
        host.waitForActivity<OurDormitoryNewActivity>()
        host.click(R.id.btnAward)
        val awards = host.waitForActivity<DormitoryAwardsActivity>()
        // The awards page must list a prop reward among its texts.
        host.waitFor("what gift boxes hold") { "道具" in Host.texts(awards.window.decorView) }
    }

    /** The pictures of the bed figure in the main screen's scene. */
    private fun bedPictures(main: MainNew2Activity): List<String?> =
        main.findViewById<ViewGroup>(R.id.sceneView).findViewWithTag<ViewGroup>("bed")?.children
            ?.map { (it as FigureChildView).data.materialData }?.toList().orEmpty()

    @Test
    fun buyInTheShopAndChangeMyBed() {
        // 300 gold is the full price of the bed bought below, as gold drops to 0.
        val (host, me) = loginAs { goldNum = 300 }
        val main = host.top as MainNew2Activity
        // The default bed is drawn from two pictures, and the scene must show exactly those before
        // anything changes.
        val freeBed = listOf(DormitoryShopRoutes.pictureUrl("bed-7011"), DormitoryShopRoutes.pictureUrl("bed-7021"))
        host.waitFor("the free bed in the scene") { bedPictures(main) == freeBed }
        val room = dormitory(me, "Our room")
        // Two good nights in a row bring 10 and then 20 dormitory coins.
        DormitoryRoutes.recordSleep(me, now().minusDays(1).minusHours(8), now().minusDays(1), success = true)
        // Ten coins for the first night and 20 for the second make the 30 shown in the shop.
        DormitoryRoutes.recordSleep(me, now().minusHours(8), now(), success = true)
        openRoom(host, room)

        host.click(R.id.btnShop)
        host.waitForActivity<DormitoryShopActivity>()
        host.waitFor("my coins") { host.textOf(R.id.tvCoinNum) == "30" }
        // The prop is found by its display name and costs all 30 coins.
        host.rowWith(host.list(R.id.recyclerView), "·催眠香薰·").performClick()
        host.click(R.id.btnRight, host.dialog<BuyPropDialog>())
        host.waitFor("the purchase") { host.textOf(R.id.tvCoinNum) == "0" }
        // The prop lands both in the dormitory bag, keyed by id 4001, and in the main backpack.
        assertEquals(mapOf(4001L to 1), DormitoryRoutes.roommates[me].bag)
        assertTrue(BackpackRoutes.packs[me].items.any { it.kind.id == "4001" })

        host.click(R.id.ivBack)
        host.waitForActivity<OurDormitoryNewActivity>()
        host.click(R.id.btnBed)
        host.waitForActivity<ChangeBedActivity>()
        val beds = host.list(R.id.recyclerView)
        // Three beds are offered.
        host.waitFor("the beds") { beds.adapter?.itemCount == 3 }
        host.rowWith(beds, "公主床").performClick()
        host.click(R.id.btnSave)
        // The cashier desk confirms with its own btnSave, looked up inside the dialog.
        host.click(R.id.btnSave, host.dialog<CashierDeskDialog>())
        host.waitForActivity<OurDormitoryNewActivity>()
        assertEquals(0L, me.goldNum)
        // After the purchase, bed 7012 is in use.
        assertTrue(7012 in DormitoryRoutes.roommates[me].bedsInUse)
        // Finishing the room page returns to the main screen, whose scene must then redraw with
        // the new bed's picture.
        host.top!!.finish()
        host.waitForActivity<MainNew2Activity>()
        host.waitFor("the new bed in the scene") { DormitoryShopRoutes.pictureUrl("bed-7012") in bedPictures(main) }
    }

    @Test
    fun removeAMemberThenLeave() {
        val (host, me) = loginAs()
        val ann = player("Ann")
        val bob = player("Bob")
        val room = dormitory(me, "Our room", others = arrayOf(ann, bob))
        openRoom(host, room)
        host.click(R.id.viewTablet)
        host.waitForActivity<DormitoryInfoActivity>()
        val members = host.list(R.id.rvMember)
        host.waitFor("the members") { members.adapter?.itemCount == 3 }

        // The remove icon inside Ann's row.
        host.click(R.id.ivRemoveMember, host.rowWith(members, "Ann"))
        host.click(R.id.btnRight, host.dialog<CommonAlertDialog>())
        // The count falls from 3 to 2 once the removal lands.
        host.waitFor("Ann removed") { members.adapter?.itemCount == 2 }
        assertFalse(ann.id in room.members)

        // Confirming btnDissolve takes me out; with Bob still there, the room stays.
        host.click(R.id.btnDissolve)
        host.click(R.id.btnRight, host.dialog<CommonAlertDialog>())
        host.waitForActivity<MainNew2Activity>()
        // Only Bob remains, and headship passes to him.
        assertEquals(listOf(bob.id), room.members.keys.toList())
        assertEquals(bob.id, room.admin)
    }

    @Test
    fun onlyTheHeadRemovesMembers() {
        val (host, me) = loginAs()
        val ann = player("Ann")
        val bob = player("Bob")
        val room = dormitory(ann, "Ann's room", others = arrayOf(me, bob))
        openRoom(host, room)
        host.click(R.id.viewTablet)
        host.waitForActivity<DormitoryInfoActivity>()
        val members = host.list(R.id.rvMember)
        host.waitFor("the members") { members.adapter?.itemCount == 3 }
        (0 until 3).forEach { assertFalse(host.row(members, it).findViewById<View>(R.id.ivRemoveMember).isShown) }

        // Nor does the stand-in take it from anyone but the head.
        val answer = runBlocking { ApiHelper.dormitoryApi.removeMember(DormitoryRemoveMemberBody(room.id, bob.id)) }
        // The refusal comes back as msg text, and Bob stays.
        assertEquals("只有寝室长可以移出成员", answer.msg)
        assertTrue(bob.id in room.members)
    }

    @Test
    fun remindMyLoverAndGiveVipUnpaid() {
        val (host, me) = loginAs()
        val ann = player("Ann")
        // A two-bed lovers' room with command 1314, with me as admin and Ann as the other member.
        val room = dormitory(me, "Us two", size = 2, password = "1314", couples = true, others = arrayOf(ann))
        val activity = openRoom(host, room)
        // I made the room, so Ann is on the right; she is awake.
        host.waitFor("the remind button") { activity.findViewById<View>(R.id.ivRemind2).isShown }
        host.click(R.id.ivRemind2)
        // Success shows as a toast and is stored as a (from, to) pair in reminders.
        host.waitFor("the reminder") { lastToast() == "提醒已经送达啦~" }
        assertTrue(DormitoryRoutes.reminders.any { it.first == me.id && it.second == ann.id })

        // The gift float leads to the VIP terms, then to paying.
        host.waitFor("the gift float") { activity.findViewById<View>(R.id.ivCloseFloat) != null }
        (activity.findViewById<View>(R.id.ivCloseFloat).parent as View).performClick()
        // The present dialog leads to choosing a pay type.
        host.click(R.id.btnPresent, host.dialog<PresentVipDialog>())
        host.click(R.id.btnOk, host.dialog<PayTypeDialog>())
        // Pumping lets pending work run before checking that nothing changed.
        host.pump(1000)
        // Nothing is paid, so Ann gets no VIP.
        assertFalse(ann.isVip)
        assertFalse(me.isVip)
    }

    @Test
    fun aVipBedStaysVipOnly() {
        val (host, me) = loginAs()
        val room = dormitory(me, "Us two", size = 2, password = "1314", couples = true, others = arrayOf(player("Ann")))
        openRoom(host, room)
        host.click(R.id.btnBed)
        host.waitForActivity<LoversChangeBedActivity>()
        val beds = host.list(R.id.recyclerView)
        host.waitFor("the beds") { beds.adapter?.itemCount == 3 }
        // The bed named here is the VIP one.
        host.rowWith(beds, "星空床").performClick()
        host.click(R.id.btnSave)
        host.click(R.id.btnSave, host.dialog<CashierDeskDialog>())
        // The alert after the cashier desk leads to the donate page.
        host.click(R.id.btnRight, host.dialog<CommonAlertDialog>())
        host.waitFor("the donate page") { DonateActivity::class.java in host.launched }
        // Bed 7013 is not put in use.
        assertFalse(7013 in DormitoryRoutes.roommates[me].bedsInUse)
    }
}
