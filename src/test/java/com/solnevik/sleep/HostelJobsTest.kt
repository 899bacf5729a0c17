package com.solnevik.sleep

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.MediaHelper
import com.solnevik.sleep.beans.local.RoomEntity
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.hostel.DreamHostelActivity
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.server.HostelRoutes
import com.solnevik.sleep.pages.hostel.RoomActivity
import com.solnevik.sleep.pages.hostel.RoomFragment
import com.solnevik.sleep.server.HostelRoutes.Stay
import com.solnevik.sleep.server.LodgerRoutes
import com.solnevik.sleep.server.serverJson
import com.solnevik.sleep.widgets.hostel.LodgerView
import com.solnevik.sleep.widgets.hostel.RoomView
import com.solnevik.sleep.widgets.hostel.StickerWrapper
import com.solnevik.sleep.server.now
import com.solnevik.sleep.widgets.dressup.HallView
import com.solnevik.sleep.widgets.dressup.TipJarTipsView
import com.solnevik.sleep.widgets.hostel.LodgerQueueView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The hostel lobby, its rooms and its lodgers. */
@RunWith(HostRunner::class)
class HostelJobsTest {
    /**
     * Runs before each test. It gives every data source a 10 000 ms duration and no preparation
     * delay, so sounds the app starts under ShadowMediaPlayer have media info to play with and
     * playing() can see the game music running.
     */
    @Before
    fun media() {
        // The host's media: every sound the app plays lasts ten seconds.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(10_000, 0) }
    }

    /**
     * Expects the main screen on top, since btnHostel is looked up there. A non-empty level text
     * is taken as the sign that the hostel's data has loaded; returning as soon as the activity
     * starts would race that load.
     */
    private fun Host.openHostel(): DreamHostelActivity {
        click(R.id.btnHostel)
        val hostel = waitForActivity<DreamHostelActivity>()
        waitFor("hostel data") { hostel.findViewById<TextView>(R.id.tvLevel).text.isNotEmpty() }
        return hostel
    }

    /**
     * Reads MediaHelper's private field "player" by reflection. A null player counts as not
     * playing, and the check depends on that field keeping its name.
     */
    private fun playing(): Boolean =
        MediaHelper.javaClass.getDeclaredField("player").apply { isAccessible = true }.get(MediaHelper)
            .let { it != null && (it as android.media.MediaPlayer).isPlaying }

    /** Level, coins, lodger queue, tip jar, a hall decoration bought and saved, the game music. */
    @Test
    fun lobby() {
        val host = Host.loginToMain()
        // Seeded before the hostel opens so that its first load sees this balance. A tip start two
        // hours back fills the tip jar.
        serverState {
            me().goldNum = 50
            me().tipNum = 40
            hostel().tipSince = now().minusHours(2)
        }
        val hostel = host.openHostel()
        val hall = hostel.findViewById<HallView>(R.id.hallView)
        // Coins and the queue of three can arrive separately, so the wait covers both before
        // anything is asserted.
        host.waitFor("coins and queue") {
            hostel.findViewById<TextView>(R.id.tvGold1).text == "50" && hall.childrenOf<LodgerQueueView>().size == 3
        }
        assertEquals("Lv1", hostel.findViewById<TextView>(R.id.tvLevel).text)
        // With no experience, the level stays at 1 and no upgrade dialog comes up.
        assertTrue("no upgrade without experience", host.dialogView("UpgradeDialog") == null)
        assertTrue("game music plays", playing())
        host.click(R.id.viewInfo)
        host.waitFor("hostel info") { host.dialogView("HostelInfoDialog") != null }
        assertEquals("0/100", host.dialogView("HostelInfoDialog")!!.findViewById<TextView>(R.id.tvExp).text)
        // Dismisses the dialog directly, taking the latest showing one whose class name matches.
        host.shownDialogs().last { it.first.endsWith("HostelInfoDialog") }.second.dismiss()

        // the tip jar: two hours at 10 an hour
        hall.childrenOf<TipJarTipsView>().single().performClick()
        host.waitFor("tip dialog") { host.dialogView("ReceiveTipDialog") != null }
        host.click(R.id.btnLeft, host.dialogView("ReceiveTipDialog"))
        host.waitFor("tips collected") { hostel.findViewById<TextView>(R.id.tvGold2).text == "60" }
        assertEquals(60L, serverState { me().tipNum })
        assertEquals("Collected 20 coins", lastToast())

        // the hall decoration: a wall that costs 30 cat paws, bought at the cashier desk and saved
        host.click(R.id.viewHallDecor)
        val list = hostel.findViewById<RecyclerView>(R.id.recyclerView)
        host.waitFor("decorations") { list.adapter?.itemCount == 3 }
        host.clickRow(list, "Starry Wall")
        host.click(R.id.btnSave)
        host.waitFor("cashier desk") { host.dialogView("CashierDeskDialog") != null }
        // The cashier desk has its own btnSave, so the click is scoped to that dialog's root view
        // rather than the hostel's.
        host.click(R.id.btnSave, host.dialogView("CashierDeskDialog"))
        host.waitFor("saved") { lastToast() == "Saved" }
        // After the purchase, goldNum drops by the wall's price: 50 − 30 = 20.
        assertTrue(102 in hostel().dressInUse)
        assertEquals(20L, serverState { me().goldNum })
        host.waitFor("coins") { hostel.findViewById<TextView>(R.id.tvGold1).text == "20" }

        // the game music switch
        host.click(R.id.ivSound)
        // Checked without a further wait, because click already pumps one STEP after the listener
        // runs.
        assertFalse(KVConfig.gameMusicIsOpen)
        assertFalse("game music stopped", playing())
        // createdFromResId shows which drawable resource the icon was set from.
        assertEquals(R.drawable.ic_hostel_sound_close, shadowOf(hostel.findViewById<ImageView>(R.id.ivSound).drawable).createdFromResId)
    }

    /**
     * Opens the room list from the hostel, clicks the row with [name], then waits first for
     * RoomActivity and then for the fragment of that room, since other rooms' fragments may also
     * be present. Returns that fragment's RoomView.
     */
    private fun Host.openRoom(hostel: DreamHostelActivity, name: String): RoomView {
        click(R.id.ivSwitchRoom, hostel.window.decorView)
        waitFor("room list") { (dialogView("SwitchRoomDialog")?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 }
        clickRow(dialogView("SwitchRoomDialog")!!.findViewById(R.id.recyclerView), name)
        val room = waitForActivity<RoomActivity>()
        waitFor("room page") { room.roomFragment(name) != null }
        return room.roomFragment(name)!!.requireView().findViewById(R.id.roomView)
    }

    /**
     * Matches by the RoomResult in the "extra_data" argument, and only among fragments whose view
     * already exists, so requireView afterwards does not throw.
     */
    private fun RoomActivity.roomFragment(name: String) = supportFragmentManager.fragments.filterIsInstance<RoomFragment>()
        .firstOrNull { it.view != null && it.requireArguments().getParcelable<RoomResult>("extra_data")?.name == name }

    /** One lodger's award and then all the room's, a bed placed, moved and saved, the layout read back. */
    @Test
    fun rooms() {
        val host = Host.loginToMain()
        // Of the three stays in r1, 900 and 901 ended an hour ago and 902 has four hours left, so
        // only the first two carry awards.
        serverState {
            hostel().stays["r1"] = mutableListOf(
                Stay(900, LodgerRoutes.guests[0], now().minusHours(3), now().minusHours(1)),
                Stay(901, LodgerRoutes.guests[1], now().minusHours(4), now().minusHours(1)),
                Stay(902, LodgerRoutes.guests[2], now(), now().plusHours(4)),
            )
        }
        val hostel = host.openHostel()
        var roomView = host.openRoom(hostel, "Pine Room")
        // The cast is safe here because openRoom has already waited for RoomActivity to be on top.
        val room = host.top as RoomActivity
        host.waitFor("lodgers") { roomView.childrenOf<LodgerView>().size == 3 }

        // one award, then all that are left
        roomView.childrenOf<LodgerView>().first { it.entity?.queueId == 900L }.performClick()
        host.waitFor("receipt") { host.dialogView("ReceiptDialog") != null }
        assertTrue(allTexts(host.dialogView("ReceiptDialog")!!).contains("·Cat paws·"))
        host.click(R.id.btnReceiveAll, host.dialogView("ReceiptDialog"))
        host.waitFor("awards collected") { room.findViewById<TextView>(R.id.tvGold1).text == "50" }
        assertEquals(50L, serverState { me().goldNum })
        assertEquals(28L, serverState { me().tipNum })
        // Only the unfinished stay, 902, is left once both awards have been collected.
        assertEquals(listOf(902L), hostel().stays["r1"]!!.map { it.queueId })

        // a bed from the decoration panel, dragged 100 px right, then saved
        room.findViewById<View>(R.id.ivDecor).performClick()
        host.waitFor("decorations") { (host.dialogView("DecorDialog")?.findViewById<RecyclerView>(R.id.rvDecor)) != null }
        val panel = host.dialogView("DecorDialog")!!
        host.clickRow(panel.findViewById(R.id.rvIndicator), "Furniture")
        host.clickRow(panel.findViewById(R.id.rvDecor), "Cosy Bed")
        // single() also asserts that the new bed is the room's only sticker.
        val bed = roomView.childrenOf<StickerWrapper>().single()
        val startX = bed.entity.px
        val t = SystemClock.uptimeMillis()
        // The three synthetic events share the down time t: down at (500, 500), a move 100 px to
        // the right, then up.
        bed.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, 500f, 0))
        bed.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 600f, 500f, 0))
        bed.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 600f, 500f, 0))
        assertTrue(bed.entity.px > startX)
        // Gives the drag's follow-up work time to run before the panel is reopened.
        host.pump(300)
        room.findViewById<View>(R.id.ivDecor).performClick()
        host.waitFor("decoration panel") { host.dialogView("DecorDialog") != null }
        host.click(R.id.btnSave, host.dialogView("DecorDialog"))
        host.waitFor("layout saved") { hostel().layouts["r1"] != null }
        val saved = serverState { hostel().layouts["r1"]!! }
        // The saved layout decodes to one sticker with code 1005, placed at the dragged x within
        // 0.01 px.
        val entity = serverJson.decodeFromString<RoomEntity>(saved).stickers.single()
        assertEquals("1005", entity.code)
        assertEquals(bed.entity.px, entity.px, 0.01f)

        // the layout read back in a fresh room page
        room.finish()
        host.waitForActivity<DreamHostelActivity>()
        roomView = host.openRoom(hostel, "Pine Room")
        host.waitFor("bed") { roomView.childrenOf<StickerWrapper>().isNotEmpty() }
        // The reloaded room must re-serialize to exactly the stored string, so the layout survives
        // a round trip unchanged.
        assertEquals(saved, roomView.assembleJson())
    }

    /** A waiting lodger checked in to a room, then met and read in the handbook. */
    @Test
    fun lodgers() {
        val host = Host.loginToMain()
        val hostel = host.openHostel()
        val hall = hostel.findViewById<HallView>(R.id.hallView)
        host.waitFor("queue") { hall.childrenOf<LodgerQueueView>().size == 3 }

        host.click(R.id.ivLodgerList)
        host.waitFor("check-in list") { (host.dialogView("CheckInListDialog")?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) >= 3 }
        // Clicks the check-in button inside the row showing "+20", not the row itself.
        host.clickRow(host.dialogView("CheckInListDialog")!!.findViewById(R.id.recyclerView), "+20", R.id.btnCheckIn)
        host.waitFor("checked in") { lastToast() == "A new guest has checked in to Pine Room" }
        host.waitFor("queue") { hall.childrenOf<LodgerQueueView>().size == 2 }
        // Guest g1 lands in r1, and the queue shrinks from 3 to 2.
        assertEquals(listOf("g1"), hostel().stays["r1"]!!.map { it.guest.id })
        assertEquals(2, hostel().queue.size)
        host.click(R.id.ivClose, host.dialogView("CheckInListDialog"))

        host.click(R.id.ivLodger)
        host.waitFor("handbook") { (host.dialogView("HandBookDialog")?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) == 3 }
        val book = host.dialogView("HandBookDialog")!!
        host.clickRow(book.findViewById(R.id.recyclerView), "·Sleepy Owl·")
        host.waitFor("lodger detail") { host.dialogView("LodgerDetailDialog") != null }
        assertEquals("Sleepy Owl", host.dialogView("LodgerDetailDialog")!!.findViewById<TextView>(R.id.tvLodger).text)
        host.waitFor("read") { hostel().met["g1"] == true }
        host.shownDialogs().last { it.first.endsWith("LodgerDetailDialog") }.second.dismiss()
        host.click(R.id.ivClose, book)
        assertEquals(true, serverState { HostelRoutes.hostelOf(me()).guestIsRead })
        // With every lodger read, the hostel's unread marker is no longer shown.
        host.waitFor("no unread lodger") { !hostel.findViewById<View>(R.id.ivLodgerUnRead).isShown }
    }

    /**
     * Picks the tab row first, then the decoration row, both in lists on the hostel activity
     * itself.
     */
    private fun Host.pickDecor(hostel: DreamHostelActivity, tab: String, name: String) {
        clickRow(hostel.findViewById(R.id.tabIndicator), tab)
        clickRow(hostel.findViewById(R.id.recyclerView), name)
    }

    /** Saves the picked hall decoration and confirms the purchase at the cashier desk. */
    private fun Host.saveAndBuy() {
        // The first btnSave is looked up in the top activity, the second only within the cashier
        // dialog, because both share the id.
        click(R.id.btnSave)
        waitFor("cashier desk") { dialogView("CashierDeskDialog") != null }
        click(R.id.btnSave, dialogView("CashierDeskDialog"))
    }

    /** The answers to a purchase: 501 and 502 open the coin dialogs, 504 the VIP dialog; nothing is bought. */
    @Test
    fun purchaseAnswers() {
        val host = Host.loginToMain()
        val hostel = host.openHostel()
        host.click(R.id.viewHallDecor)
        host.waitFor("decorations") { hostel.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 3 }

        host.pickDecor(hostel, "Wall", "Starry Wall")
        host.saveAndBuy()
        // Starry Wall alone fails on cat paws at the account's starting balance.
        host.waitFor("cat paws short") { host.dialogView("CoinNotEnoughDialog") != null }
        assertEquals("Not enough cat paws", host.dialogView("CoinNotEnoughDialog")!!.findViewById<TextView>(R.id.tvTitle).text)
        host.click(R.id.btnLeft, host.dialogView("CoinNotEnoughDialog"))

        // Resetting the wall to Plain and choosing Marble Counter brings up the gold-coin dialog
        // instead.
        host.pickDecor(hostel, "Wall", "Plain Wall")
        host.pickDecor(hostel, "Counter", "Marble Counter")
        host.saveAndBuy()
        host.waitFor("gold short") { host.dialogView("CoinNotEnoughDialog") != null }
        assertEquals("Not enough gold coins", host.dialogView("CoinNotEnoughDialog")!!.findViewById<TextView>(R.id.tvTitle).text)
        host.click(R.id.btnLeft, host.dialogView("CoinNotEnoughDialog"))

        host.pickDecor(hostel, "Counter", "Wooden Counter")
        // Royal Wall brings up the VIP alert.
        host.pickDecor(hostel, "Wall", "Royal Wall")
        host.saveAndBuy()
        host.waitFor("VIP dialog") { host.dialogView("CommonAlertDialog") != null }
        assertTrue(allTexts(host.dialogView("CommonAlertDialog")!!).any { it.startsWith("Your room uses VIP items.") })
        assertEquals(setOf(101, 111, 121), serverState { hostel().dressInUse.filter { it < 200 }.toSet() })
        assertFalse(serverState { 103 in hostel().dressOwned })
        host.click(R.id.btnRight, host.dialogView("CommonAlertDialog"))
        // Checked through launched, because DonateActivity need not stay on top.
        host.waitFor("VIP page") { DonateActivity::class.java in host.launched }
    }

    /** Enough experience raises the level when the hostel opens, with the upgrade dialog; otherwise nothing shows. */
    @Test
    fun upgrade() {
        val host = Host.loginToMain()
        // Level 1 shows 0/100 experience, so 150 is enough for a level-up when the hostel loads.
        serverState { hostel().exp = 150 }
        var hostel = host.openHostel()
        host.waitFor("upgrade dialog") { host.dialogView("UpgradeDialog") != null }
        // The texts of all the dialog's rows are flattened together, so the unlock line can sit in
        // any row.
        assertTrue(rowTexts(host.dialogView("UpgradeDialog")!!.findViewById(R.id.brv)).flatten().contains("Lotus Room unlocked"))
        assertEquals(2, serverState { me().level })
        host.click(R.id.btnRight, host.dialogView("UpgradeDialog"))
        host.waitFor("level 2") { hostel.findViewById<TextView>(R.id.tvLevel).text == "Lv2" }
        // The app's cached user must pick up the new level as well.
        host.waitFor("user level") { UserHelper.getUser()?.level == 2 }

        hostel.finish()
        host.waitForActivity<MainNew2Activity>()
        hostel = host.openHostel()
        // After a 500 ms wait, no second upgrade dialog shows, so the level-up happens only once.
        host.pump(500)
        assertNull(host.dialogView("UpgradeDialog"))
        assertEquals("Lv2", hostel.findViewById<TextView>(R.id.tvLevel).text)
    }
}

/**
 * Returns only direct children of type T, in child order; deeper descendants are not searched.
 */
inline fun <reified T> android.view.ViewGroup.childrenOf(): List<T> = (0 until childCount).map { getChildAt(it) }.filterIsInstance<T>()
