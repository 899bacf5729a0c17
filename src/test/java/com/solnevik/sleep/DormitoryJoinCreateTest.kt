/*
 * Exercises the dormitory building: listing, filtering and reporting dormitories, joining with or
 * without a command, and creating normal and lovers' rooms, with the VIP and size limits that send
 * the user to the donate page. Each test seeds DormitoryRoutes with dormitories owned by other
 * players, opens the building with openBuilding, and works the dialogs through pressJoin and
 * nameAndTime. Results are read both on screen (toasts, launched activities, texts) and in the
 * route state (members, reports, the creator's tips), so a screen that shows success without
 * changing the state still fails.
 */
package com.solnevik.sleep

import android.os.Looper
import com.solnevik.sleep.pages.alarm.SetAlarmClockDialog
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.dormitory.ChoiceDormitoryTypeActivity
import com.solnevik.sleep.pages.dormitory.CreateDormitoryActivity
import com.solnevik.sleep.pages.dormitory.DormitoryBuildingActivity
import com.solnevik.sleep.pages.dormitory.OurDormitoryNewActivity
import com.solnevik.sleep.pages.dormitory.ReportActivity
import com.solnevik.sleep.pages.dormitory.dialogs.DormitoryCreatedDialog
import com.solnevik.sleep.pages.dormitory.dialogs.DormitoryFilterDialog
import com.solnevik.sleep.pages.dormitory.dialogs.InputCommandDialog
import com.solnevik.sleep.pages.dormitory.dialogs.JoinDormitoryDialog
import com.solnevik.sleep.server.DormitoryRoutes
import com.solnevik.sleep.widgets.wheelview.HourMinuteWheelView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Find, create or join a dormitory, and the rules joining and creating rest on. */
@RunWith(HostRunner::class)
class DormitoryJoinCreateTest {

    /**
     * Returns only once the count of joins left today has text; that count comes with the list, so
     * the list is loaded too.
     */
    private fun openBuilding(host: Host): DormitoryBuildingActivity {
        DormitoryBuildingActivity.start(host.top!!)
        val building = host.waitForActivity<DormitoryBuildingActivity>()
        // The joins left today come with the list.
        host.waitFor("the list") { host.textOf(R.id.tvJoinNum).isNotEmpty() }
        return building
    }

    /** Opens the join dialog of the listed dormitory named [name] and presses join. */
    private fun pressJoin(host: Host, name: String) {
        // btnJoin is looked up inside the named row, not the whole page, so the press goes to that
        // dormitory.
        host.click(R.id.btnJoin, host.rowWith(host.list(R.id.recyclerView), name))
        // The join dialog's right button confirms; a locked room then asks for its command in
        // another dialog.
        host.click(R.id.btnRight, host.dialog<JoinDormitoryDialog>())
    }

    /** Types the name and picks the bedtime on the create page. */
    private fun nameAndTime(host: Host, name: String) {
        host.type(R.id.etDormitoryName, name)
        host.click(R.id.itemTime)
        val time = host.dialog<SetAlarmClockDialog>()
        val wheel = time.findViewById<HourMinuteWheelView>(R.id.wheelView)
        wheel.selectedTime(22, 30)
        // The wheels are polled until both read 22:30 before saving, so an older selection is not
        // saved.
        host.waitFor("the wheels at 22:30") { wheel.getHour() == 22 && wheel.getMinute() == 30 }
        // Searching from the dialog's root presses this dialog's button, not one with the same id
        // on the page behind it.
        host.click(R.id.btnSave, time)
    }

    @Test
    fun findFilterReportAndJoinWithCommand() {
        val (host, me) = loginAs()
        // Only Early birds has a command and the 22:30 bedtime; Night owls at 00:30 falls outside
        // the filter used below.
        val early = dormitory(player("Ann"), "Early birds", "22:30", password = "2580")
        dormitory(player("Bob"), "Night owls", "00:30")
        openBuilding(host)
        val list = host.list(R.id.recyclerView)
        host.waitFor("both dormitories") { list.adapter?.itemCount == 2 }

        // Filter by bedtime 22:00-22:59.
        host.click(R.id.ivFilter)
        val filter = host.dialog<DormitoryFilterDialog>()
        // Row 3 of the sleep-time list is the 22:00-22:59 band, so the filtered result must be the
        // 22:30 room alone.
        host.row(host.list(R.id.rvSleepTime, filter), 3).performClick()
        host.click(R.id.btnRight, filter)
        // Both the count and the text are checked, so a list that keeps one wrong row still fails.
        host.waitFor("the filtered list") { list.adapter?.itemCount == 1 && "Early birds" in Host.texts(list) }

        // Report it from its join dialog.
        host.click(R.id.btnJoin, host.row(list, 0))
        host.click(R.id.ivReport, host.dialog<JoinDormitoryDialog>())
        host.waitForActivity<ReportActivity>()
        // The fourth reason; its index 3 appears as the third field of the report below.
        host.row(host.list(R.id.recyclerView), 3).performClick()
        host.click(R.id.btnReport)
        // A dormitory report targets the plain dormitory id, while a chat report uses chat: plus
        // the line id.
        host.waitFor("the report") { DormitoryRoutes.reports.any { it.first == me.id && it.second == early.id && it.third == 3 } }

        // Join it with its command.
        host.waitForActivity<DormitoryBuildingActivity>()
        pressJoin(host, "Early birds")
        val command = host.dialog<InputCommandDialog>()
        // The right command, 2580 as seeded above; the wrong-command test uses another.
        host.type(R.id.etCommand, "2580", command).click(R.id.btnJoin, command)
        val room = host.waitForActivity<OurDormitoryNewActivity>()
        host.waitFor("my dormitory") { "Early birds" in Host.texts(room.window.decorView) }
        // Membership is checked in the route state as well as on screen.
        assertTrue(me.id in early.members)
    }

    @Test
    fun createNormalDormitoryPayingGold() {
        // Level 3 and 100 in tipNum; creating with btnCreateWithTip takes 20 of it, as the final
        // check of 80 shows.
        val (host, me) = loginAs { level = 3; tipNum = 100 }
        openBuilding(host)
        host.click(R.id.btnCreateDormitory)
        host.waitForActivity<ChoiceDormitoryTypeActivity>()
        // Pressing OK without picking a card leads to the normal create page.
        host.click(R.id.btnOk)
        host.waitForActivity<CreateDormitoryActivity>()
        val sizes = host.list(R.id.rvPeople)
        val tags = host.list(R.id.rvTag)
        // The five sizes and seven tags must be loaded before any is picked.
        host.waitFor("sizes and tags") { sizes.adapter?.itemCount == 5 && tags.adapter?.itemCount == 7 }

        nameAndTime(host, "Exam risers")
        // This tag is stored as label 4, as the labels check below shows.
        host.rowWith(tags, "备考").performClick()
        // viewItem inside the size row is the clickable part; the 6-bed choice becomes userMaxNum
        // 6.
        host.click(R.id.viewItem, host.rowWith(sizes, "6人"))
        host.click(R.id.btnCreateWithTip)

        // Its button unlocks after a five-second countdown.
        val done = host.dialog<DormitoryCreatedDialog>()
        host.waitFor("the countdown") {
            // idleFor moves the main looper's clock on by one second on each poll, so the
            // five-second countdown ends within a few polls and the bottom text changes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            host.textOf(R.id.tvBottom, done) == "进入我的寝室"
        }
        host.click(R.id.tvBottom, done)
        val room = host.waitForActivity<OurDormitoryNewActivity>()
        host.waitFor("my dormitory") { "Exam risers" in Host.texts(room.window.decorView) }

        val mine = DormitoryRoutes.dormitoryOf(me)!!
        assertEquals("Exam risers", mine.name)
        assertEquals("22:30", mine.sleepTime)
        assertEquals(6, mine.userMaxNum)
        assertEquals(me.id, mine.admin)
        assertEquals(listOf(4L), mine.labels)
        // 100 - 20 = 80 left after creating.
        assertEquals(80L, me.tipNum)
    }

    @Test
    fun wrongCommandAndFullDormitoryKeepMeOutAnOpenOneLetsMeIn() {
        val (host, me) = loginAs()
        val locked = dormitory(player("Ann"), "Locked room", password = "2580")
        // Size 4 with Bob and three others makes four members, so the room is already full.
        val full = dormitory(player("Bob"), "Full room", size = 4, others = arrayOf(player("C"), player("D"), player("E")))
        val open = dormitory(player("Cid"), "Open room")
        openBuilding(host)
        host.waitFor("the dormitories") { host.list(R.id.recyclerView).adapter?.itemCount == 3 }

        pressJoin(host, "Locked room")
        val command = host.dialog<InputCommandDialog>()
        host.type(R.id.etCommand, "1111", command).click(R.id.btnJoin, command)
        // The toast text is the only sign of refusal on screen; the member counts below show that
        // nothing changed.
        host.waitFor("the refusal") { lastToast() == "口令错误" }

        pressJoin(host, "Full room")
        host.waitFor("the refusal") { lastToast() == "寝室已满员" }
        assertNull(DormitoryRoutes.dormitoryOf(me))
        // Locked room keeps only Ann, and Full room keeps its four.
        assertEquals(listOf(1, 4), listOf(locked.members.size, full.members.size))

        // No command asked for an open room.
        pressJoin(host, "Open room")
        // An open room goes straight to the room page, with no command dialog.
        host.waitForActivity<OurDormitoryNewActivity>()
        assertEquals(open, DormitoryRoutes.dormitoryOf(me))
    }

    @Test
    fun loversRoomAndLargeSizesStayVipOnly() {
        // Plenty of tips and gold, so only the missing VIP can stop creation.
        val (host, me) = loginAs { level = 3; tipNum = 1000; goldNum = 1000 }
        // The lovers' room: its card is the first.
        ChoiceDormitoryTypeActivity.start(host.top!!)
        host.waitForActivity<ChoiceDormitoryTypeActivity>()
        // Row 0 of the type cards is the lovers' room.
        host.row(host.list(R.id.brv), 0).performClick()
        host.click(R.id.btnOk)
        host.waitForActivity<CreateDormitoryActivity>()
        // The lovers' room takes its command in etSetCommand.
        host.type(R.id.etDormitoryName, "Us two").type(R.id.etSetCommand, "1314")
        host.click(R.id.btnCreate)
        // launched is checked rather than the top activity, since it records every activity class
        // started.
        host.waitFor("the donate page") { DonateActivity::class.java in host.launched }

        // A 16-bed room is for VIPs only.
        CreateDormitoryActivity.start(host.top!!)
        host.waitForActivity<CreateDormitoryActivity>()
        val sizes = host.list(R.id.rvPeople)
        host.waitFor("sizes") { sizes.adapter?.itemCount == 5 }
        nameAndTime(host, "Big room")
        // The 16-bed size is picked, while the normal create test's 6-bed room needed no VIP.
        host.click(R.id.viewItem, host.rowWith(sizes, "16人"))
        host.click(R.id.btnCreate)
        // Waits for a second launch so that the first, from the lovers' attempt, does not end this
        // wait.
        host.waitFor("the donate page again") { host.launched.count { it == DonateActivity::class.java } == 2 }

        // Neither attempt created a room, spent tips or made me a VIP.
        assertNull(DormitoryRoutes.dormitoryOf(me))
        assertEquals(1000L, me.tipNum)
        assertFalse(me.isVip)
    }
}
