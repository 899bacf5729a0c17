/*
 * Drives the dormitory chat circle through the app's screens while reading and seeding the state
 * of the server route objects (DormitoryRoutes, BackpackRoutes, DormitoryShopRoutes) directly.
 * Each test logs in with loginAs, builds players and a dormitory as test data, opens the room with
 * openRoom or the app route, then waits on the Host for activities, list counts and texts. The
 * tests cover bubble drawing, polling, sending and reporting; recycled rows; the bound-phone check
 * before sending; and the unread badge that reading clears. popupView looks beyond the activity's
 * own window so that views in popups, such as the long-press menu, can be found.
 */
package com.solnevik.sleep

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solnevik.sleep.pages.dormitory.ChumCircleActivity
import com.solnevik.sleep.pages.dormitory.OurDormitoryNewActivity
import com.solnevik.sleep.pages.dormitory.ReportActivity
import com.solnevik.sleep.pages.dormitory.dialogs.BindPhoneTipDialog
import com.solnevik.sleep.pages.login.PhoneLoginActivity
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.server.BackpackRoutes
import com.solnevik.sleep.server.DormitoryRoutes
import com.solnevik.sleep.server.DormitoryShopRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The dormitory circle, and the bound phone and unread count it rests on. */
@RunWith(HostRunner::class)
class DormitoryChatTest {

    /**
     * Starts the room page from the activity on top and returns it only once the dormitory's name
     * is among the window's texts, so later lookups see a loaded page rather than an empty layout.
     */
    private fun openRoom(host: Host, room: DormitoryRoutes.Dormitory): OurDormitoryNewActivity {
        OurDormitoryNewActivity.start(host.top!!, room.id)
        val activity = host.waitForActivity<OurDormitoryNewActivity>()
        host.waitFor("the room") { room.name in Host.texts(activity.window.decorView) }
        return activity
    }

    /** The view with [id] in a window outside the activity's own (a popup menu). */
    private fun popupView(id: Int): View {
        // WindowManagerGlobal is a hidden platform class, so it is reached by reflection; its
        // mViews list holds the root view of every window added in the process, popups included.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        // Depth-first search: returns the view itself on an id match, otherwise the first match
        // among a ViewGroup's children, and null for a leaf with another id.
        fun find(v: View): View? = if (v.id == id) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Reversed so that the most recently added window, the popup just shown, is searched
        // first; firstNotNullOf throws when no window holds the id, and the caller's runCatching
        // turns that into another try.
        return windows.filterIsInstance<View>().reversed().firstNotNullOf { find(it) }
    }

    @Test
    fun chatWithBubblesPollingSendAndReport() {
        val (host, me) = loginAs()
        // With a phone bound the send goes through; sendingNeedsABoundPhone covers the case
        // without one.
        me.phone = "86 13900000000"
        val ann = player("Ann")
        val room = dormitory(me, "Our room", others = arrayOf(ann))
        // she bought the cloud bubble in the dormitory shop and wears it from her backpack
        DormitoryRoutes.give(ann, DormitoryShopRoutes.goods.first { it.id == 6001L })
        // The worn bubble is the id string on her pack, which matches shop good 6001 given just
        // above.
        BackpackRoutes.packs[ann].bubble = "6001"
        // Kept so that the report step can check the target, built as chat: followed by this
        // line's id.
        val hers = DormitoryRoutes.post(room, ann, "Good night all")
        openRoom(host, room)
        host.click(R.id.btnChat)
        host.waitForActivity<ChumCircleActivity>()
        val list = host.list(R.id.recyclerView)
        host.waitFor("Ann's line") { list.adapter?.itemCount == 1 }

        // Her line is drawn in her bubble: its picture stretched as a nine-patch.
        val line = host.rowWith(list, "Good night all")
        // Polled, so the check passes as soon as the content background becomes a
        // NinePatchDrawable before the wait ends.
        host.waitFor("her bubble") { line.findViewById<View>(R.id.tvContent).background is NinePatchDrawable }

        host.type(R.id.etMsg, "Sleep early tonight").click(R.id.btnSend)
        // Checked in the route state first: the line must reach room.chat with my id as sender
        // before the list is expected to show it.
        host.waitFor("my line") { room.chat.any { it.from == me.id && it.content == "Sleep early tonight" } }
        // rowWith throws when no row holds the text, so runCatching turns each miss into another
        // try.
        host.waitFor("my line shown") { runCatching { host.rowWith(list, "Sleep early tonight") }.isSuccess }

        // Her answer comes with the next poll.
        DormitoryRoutes.post(room, ann, "Sure")
        // The longer 15_000 wait leaves time for a poll; the three rows are Ann's first line, mine
        // and her answer.
        host.waitFor("the poll", 15_000) { list.adapter!!.itemCount == 3 }
        // Throws if the answer is counted but not drawn with its text.
        host.rowWith(list, "Sure")

        // Report her first line.
        host.rowWith(list, "Good night all").performLongClick()
        // The menu lives in its own window, so the activity's view tree cannot find tvReport;
        // popupView is retried until the popup is attached.
        host.waitFor("the menu") { runCatching { popupView(R.id.tvReport) }.isSuccess }
        popupView(R.id.tvReport).performClick()
        host.waitForActivity<ReportActivity>()
        // The first reason in the list, which the check below expects as index 0 in the third
        // field.
        host.row(host.list(R.id.recyclerView), 0).performClick()
        host.click(R.id.btnReport)
        // Each report is a triple of reporter id, target and reason index; a chat line's target is
        // chat: followed by the line's id.
        host.waitFor("the report") { DormitoryRoutes.reports.any { it.first == me.id && it.second == "chat:${hers.id}" && it.third == 0 } }
    }

    @Test
    fun recycledRowsKeepOnlyTheirOwnBubble() {
        val (host, me) = loginAs()
        val ann = player("Ann")
        val bob = player("Bob")
        val room = dormitory(me, "Our room", others = arrayOf(ann, bob))
        DormitoryRoutes.give(ann, DormitoryShopRoutes.goods.first { it.id == 6001L })
        BackpackRoutes.packs[ann].bubble = "6001"
        // Eighteen lines in the order Ann, Bob, Bob, six times over, so Ann's bubble rows sit
        // between Bob's plain ones and views are reused across senders.
        repeat(6) { DormitoryRoutes.post(room, ann, "Ann $it"); DormitoryRoutes.post(room, bob, "Bob $it"); DormitoryRoutes.post(room, bob, "Bob too") }
        openRoom(host, room)
        host.click(R.id.btnChat)
        host.waitForActivity<ChumCircleActivity>()
        val list = host.list(R.id.recyclerView)
        // 18 = 6 rounds of 3 posts.
        host.waitFor("the lines") { list.adapter?.itemCount == 18 }
        // Scrolling hands Ann's rows on to Bob's plain lines: none keeps her padding, colour or bubble.
        var bobs = 0
        // Fifteen 80-pixel steps toward the start, then fifteen back, pumping the host between
        // steps, so rows leave and re-enter the screen and are rebound from recycled views.
        for (step in 0 until 30) {
            list.scrollBy(0, if (step < 15) -80 else 80)
            host.pump(100)
            // Only the attached children are checked, that is the rows laid out at this step.
            for (line in (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvContent) }) {
                if (!line.text.startsWith("Bob")) continue
                bobs++
                assertEquals(0, line.paddingTop)
                assertEquals(Color.parseColor("#6D574B"), line.currentTextColor)
                assertFalse(line.background is NinePatchDrawable)
            }
        }
        // Stops a pass in which no Bob row was ever on screen and nothing was checked.
        assertTrue(bobs > 0)
    }

    @Test
    fun sendingNeedsABoundPhone() {
        // loginAs sets no phone, unlike player(), so the send must be refused.
        val (host, me) = loginAs()
        val ann = player("Ann")
        val room = dormitory(me, "Our room", others = arrayOf(ann))
        DormitoryRoutes.post(room, ann, "Anyone up?")
        // The circle through the app's route, with no dormitory id given.
        host.launch(Intent(host.top, MainNew2Activity::class.java).putExtra("extra_route_url", "ylmjld://app/dormitorychat"))
        host.waitForActivity<ChumCircleActivity>()
        val list = host.list(R.id.recyclerView)
        host.waitFor("the circle") { list.adapter?.itemCount == 1 }

        host.type(R.id.etMsg, "Hello").click(R.id.btnSend)
        // The tip dialog's right button leads to phone login, as the next wait shows.
        host.click(R.id.btnRight, host.dialog<BindPhoneTipDialog>())
        host.waitForActivity<PhoneLoginActivity>()
        // None of my lines reached the chat, so the send was stopped before anything was posted.
        assertTrue(room.chat.none { it.from == me.id })
    }

    @Test
    fun unreadLinesShowOnTheRoomUntilRead() {
        val (host, me) = loginAs()
        // A bound phone, so the chat screen behaves as usual.
        me.phone = "86 13900000000"
        val ann = player("Ann")
        val room = dormitory(me, "Our room", others = arrayOf(ann))
        DormitoryRoutes.post(room, ann, "Anyone up?")
        // My line sits between Ann's two, so the count has to skip it rather than take the last
        // lines.
        DormitoryRoutes.post(room, me, "Me")
        DormitoryRoutes.post(room, ann, "Go to bed")
        val activity = openRoom(host, room)
        val badge = activity.findViewById<View>(R.id.ivChatMsg)
        // Polled, because the unread state can show after the page itself.
        host.waitFor("the unread badge") { badge.isShown }
        // Only Ann's two lines count, not mine.
        assertEquals(2, room.chat.count { it.id > (room.lastRead[me.id] ?: 0) && it.from != me.id })

        host.click(R.id.btnChat)
        host.waitForActivity<ChumCircleActivity>()
        // All three lines loaded means the circle has read up to the newest line.
        host.waitFor("the lines") { host.list(R.id.recyclerView).adapter?.itemCount == 3 }
        host.click(R.id.ivBack)
        host.waitForActivity<OurDormitoryNewActivity>()
        // Back on the room page, the badge must hide once the read has been recorded.
        host.waitFor("the badge gone") { !badge.isShown }
        // lastRead for me must now exist (the !! throws otherwise) and be at or above every line
        // id.
        assertFalse(room.chat.any { it.id > room.lastRead[me.id]!! })
    }
}
