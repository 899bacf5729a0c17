/*
 * Drives the app's visit pages against StandInServer by clicking rows and polling with
 * host.waitFor until the screen and the server's follow, like and message records agree. Tests
 * first make the account a phone user, since a visitor tapping visit is sent to log in instead.
 * Other players are created in server state, and asPlayer lets them act over HTTP as themselves,
 * so their likes reach this user as system messages. Lists are read only once their fragment's
 * RecyclerView holds rows, because fragments and their data load asynchronously.
 */
package com.solnevik.sleep

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.pages.dormitory.DormitoryBuildingActivity
import com.solnevik.sleep.pages.hostel.DreamHostelActivity
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.msg.SystemMsgActivity
import com.solnevik.sleep.pages.visit.VisitHallActivity
import com.solnevik.sleep.pages.visit.VisitListActivity
import com.solnevik.sleep.pages.visit.VisitRoomActivity
import com.solnevik.sleep.pages.visit.fragments.DormitoryFriendsFragment
import com.solnevik.sleep.pages.visit.fragments.MyFollowFragment
import com.solnevik.sleep.pages.visit.fragments.StrollFragment
import com.solnevik.sleep.server.Account
import com.solnevik.sleep.server.Accounts
import com.solnevik.sleep.server.FollowRoutes
import com.solnevik.sleep.server.StandInServer
import com.solnevik.sleep.server.VisitRoutes
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.net.HttpURLConnection
import java.net.URL

/** Visiting other players, following and liking them, and the messages about it. */
@RunWith(HostRunner::class)
class VisitJobsTest {
    /** Another player of the stand-in (test data). */
    private fun player(name: String): Account = serverState { Accounts.create().apply { nickName = name; phone = "86 1380000${id.takeLast(4)}" } }

    /** [a] calls the stand-in itself, as that player's app would. */
    private fun asPlayer(a: Account, path: String, body: String) {
        // The token is issued through server state and sent as the Authorization header, so the
        // server treats the call as made by that player and not by the logged-in user.
        val token = serverState { Accounts.issueToken(a) }
        // The leading slash is dropped because baseUrl is joined directly, so "/api/Main/SetZan"
        // and "api/Main/SetZan" give the same URL.
        val c = URL(StandInServer.baseUrl + path.removePrefix("/")).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", token)
        c.setRequestProperty("Content-Type", "application/json")
        // The body must be written before inputStream is read, since reading the response is what
        // completes the request.
        c.outputStream.use { it.write(body.toByteArray()) }
        // check throws unless the reply carries "status":200, so a refused call stops the test at
        // the player's step rather than surfacing later as a missing row or message.
        check(c.inputStream.readBytes().decodeToString().contains("\"status\":200"))
    }

    /** Logs in, binds a phone to the visitor's account and lets the app reload the user, as after a phone binding. */
    private fun phoneUserInHostel(): Pair<Host, DreamHostelActivity> {
        val host = Host.loginToMain()
        // Only the server's account changes here; posting UpdateUserUIEvent makes the app fetch
        // the user again, and the wait holds until the app's cached user is no longer a visitor.
        serverState { me().phone = "86 13900000000"; me().loginType = 3 }
        EventBus.getDefault().post(UpdateUserUIEvent())
        host.waitFor("phone user") { UserHelper.getUser()?.isVisitorsLogin == false }
        host.click(R.id.btnHostel)
        return host to host.waitForActivity()
    }

    /** The list of the visit page [page], once it holds rows. */
    private fun Host.list(activity: VisitListActivity, page: Class<*>): RecyclerView {
        // A local function so each poll looks the fragment up again, taking the first fragment of
        // page's class that already has a view.
        fun list() = activity.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) && it.view != null }
            ?.requireView()?.findViewById<RecyclerView>(R.id.recyclerView)
        // A missing fragment, view or adapter counts as zero rows, so the wait keeps polling
        // instead of failing.
        waitFor(page.simpleName) { (list()?.adapter?.itemCount ?: 0) > 0 }
        return list()!!
    }

    /** A visitor is sent to log in first. */
    @Test
    fun visitorLogsInFirst() {
        val host = Host.loginToMain()
        host.click(R.id.btnHostel)
        host.waitForActivity<DreamHostelActivity>()
        host.click(R.id.ivVisit)
        host.waitForActivity<LoginActivity>()
        // Checks that the visit list was never launched, not only that login came up.
        assertFalse(VisitListActivity::class.java in host.launched)
    }

    /** Stroll, follow and unfollow, no dormitory yet, a hall visited and liked, one of its rooms. */
    @Test
    fun visit() {
        val (host, _) = phoneUserInHostel()
        val alice = player("Alice")
        val bob = player("Bob")
        host.click(R.id.ivVisit)
        val visits = host.waitForActivity<VisitListActivity>()

        host.clickRow(host.list(visits, StrollFragment::class.java), "Alice", R.id.ivFollow)
        // The follow is checked on the server, not on the row's icon.
        host.waitFor("following Alice") { serverState { FollowRoutes.isFollowing(me(), alice.id) } }

        host.click(R.id.indicatorMyFollow)
        val follows = host.list(visits, MyFollowFragment::class.java)
        // Exactly one followed row, Alice, because Bob is not followed until later in this test.
        host.waitFor("Alice followed") { rowTexts(follows).let { it.size == 1 && "Alice" in it.single() } }
        host.clickRow(follows, "Alice", R.id.ivFollow)
        host.waitFor("Alice unfollowed") { serverState { !FollowRoutes.isFollowing(me(), alice.id) } }

        host.click(R.id.indicatorFriend)
        host.waitFor("no dormitory") {
            // The friends tab shows its empty-state button text when the user has no dormitory.
            visits.supportFragmentManager.fragments.firstOrNull { it is DormitoryFriendsFragment && it.view != null }
                ?.requireView()?.findViewById<TextView>(R.id.btnEmpty)?.text == "前往加入"
        }

        host.click(R.id.indicatorStroll)
        host.clickRow(host.list(visits, StrollFragment::class.java), "Bob", R.id.btnVisit)
        val hall = host.waitForActivity<VisitHallActivity>()
        host.waitFor("Bob's hall") { hall.findViewById<TextView>(R.id.tvName).text == "Bob" }
        // Bob is a newly created player, so his hall starts with no likes.
        assertEquals("0", hall.findViewById<TextView>(R.id.tvLikeNum).text)
        host.click(R.id.ivLike)
        host.waitFor("liked") { hall.findViewById<TextView>(R.id.tvLikeNum).text == "1" }
        // The shown count and the server's count must both be 1, so the like was stored and not
        // only drawn.
        assertEquals(1, serverState { VisitRoutes.likesOf(bob) })
        host.click(R.id.btnFollow)
        host.waitFor("following Bob") { serverState { FollowRoutes.isFollowing(me(), bob.id) } }

        host.click(R.id.ivSwitchRoom)
        // The room dialog is found by its name and polled for, since it appears only after Bob's
        // rooms arrive.
        host.waitFor("Bob's rooms") { host.dialogView("VisitSwitchRoomDialog") != null }
        host.clickRow(host.dialogView("VisitSwitchRoomDialog")!!.findViewById(R.id.recyclerView), "Maple Room")
        host.waitForActivity<VisitRoomActivity>()
    }

    /** System messages, ten a page, newest first; a message opens the liker's hall. */
    @Test
    fun systemMessages() {
        val (host, _) = phoneUserInHostel()
        // Thirteen likers give a first page of ten and a second page of three.
        val likers = (1..13).map { player("Liker$it") }
        // Likes are sent in order Liker1 to Liker13, so with newest first Liker13 heads the list
        // and Liker1 ends it.
        likers.forEach { asPlayer(it, "/api/Main/SetZan", """{"userId":"${me().id}"}""") }

        host.click(R.id.ivMsg)
        val msgs = host.waitForActivity<SystemMsgActivity>()
        val list = msgs.findViewById<RecyclerView>(R.id.recyclerView)
        host.waitFor("first page") { list.adapter?.itemCount == 10 }
        // The filter keeps only the two expected texts of the first row, so the assertion checks
        // that both appear, in that order, whatever else the row shows.
        assertEquals(listOf("Liker13", "liked your hostel"), rowTexts(list).first().filter { it == "Liker13" || it == "liked your hostel" })
        // Walks up the list's parents to the nearest SmartRefreshLayout and triggers load-more, as
        // scrolling to the end would.
        generateSequence(list.parent) { it.parent }.filterIsInstance<SmartRefreshLayout>().first().autoLoadMore()
        host.waitFor("second page") { list.adapter?.itemCount == 13 }
        assertTrue(rowTexts(list).last().contains("Liker1"))

        // The pattern is not plain "Liker1", which also begins Liker10 to Liker13; the hall's name
        // then confirms the oldest liker's row was the one opened.
        host.clickRow(list, "Liker1|")
        val hall = host.waitForActivity<VisitHallActivity>()
        host.waitFor("liker's hall") { hall.findViewById<TextView>(R.id.tvName).text == "Liker1" }
    }
}
