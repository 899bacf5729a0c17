package com.solnevik.sleep

import android.view.View
import android.widget.TextView
import com.solnevik.sleep.beans.req.PostCommentBody
import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.CommunityUserResult
import com.solnevik.sleep.beans.resp.PostResult
import com.solnevik.sleep.configs.SpConfig
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.community.CommunityGuideActivity
import com.solnevik.sleep.pages.community.CommunityMainActivity
import com.solnevik.sleep.pages.community.comment.CommunityCommentsActivity
import com.solnevik.sleep.pages.community.follow.CommunityFollowActivity
import com.solnevik.sleep.pages.community.like.CommunityLikeActivity
import com.solnevik.sleep.pages.community.mine.CommunityMineActivity
import com.solnevik.sleep.pages.community.visitor.VisitorHistoryActivity
import com.solnevik.sleep.pages.main.MainNewActivity
import com.solnevik.sleep.server.clock
import com.solnevik.sleep.server.now
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Clock
import java.time.Duration

/** My community: my posts and counts, replies and likes to me, follows, visitors; the unread badge. */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class CommunityMineTest {

    /** My post, which Luna comments and likes; Luna follows me and visits my page; I follow Sol. */
    private fun seed(me: Player): Pair<Player, Player> {
        // The bound phone is set on the server's account so that my publish goes through.
        // CommunityPublishTest shows the bind-phone answer given without one.
        me.account.phone = "86 13900000001"
        me.publish("My first night")
        // My posts list holds only the post just published, so index 0 gives its id, which the
        // comment and like below point at.
        val postId = me.get<PostResult>("/api/Main/GetPostIndexMyPostData").detailsData!![0].id!!
        val luna = Player.create("Luna")
        val sol = Player.create("Sol")
        luna.post("/api/Main/CommentsThePost", PostCommentBody(postId, "Lovely"))
        luna.post("/api/Main/PostSetZan", PostLikeBody(postId, true))
        // Luna following me makes one follower, and my following Sol makes one follow of mine. The
        // counts of 1 on my page rest on these two calls.
        luna.post("/api/Main/SetFocus", UserIdBody(me.account.id))
        me.post("/api/Main/SetFocus", UserIdBody(sol.account.id))
        // Luna reading my page data is the visit that later shows as one new visitor.
        luna.get<CommunityUserResult>("/api/Main/GetPostIndexData?userId=${me.account.id}")
        return luna to sol
    }

    /**
     * Reads the text of view [id] in the top activity. It fails if no activity is on top or the
     * view is missing.
     */
    private fun Host.text(id: Int) = top!!.findViewById<TextView>(id).text.toString()

    /**
     * Finishes the top activity and then pumps 300, giving the activity below time to come back
     * before the next step reads the screen.
     */
    private fun Host.back() = top!!.finish().also { pump(300) }

    @Test
    fun myCommunity() {
        val host = Host.loginToMain()
        // Seeding needs the login first, since Player.me() reads the logged-in user's token. It
        // also comes before the widget tap, so the community screens load the seeded data.
        seed(Player.me())
        host.tapWidget()
        host.openCommunity()

        host.click(R.id.ivMine)
        host.waitForActivity<CommunityMineActivity>()
        val row = host.row("My first night")
        // My post's row shows one like and one comment, both Luna's.
        assertEquals("1" to "1", row.findViewById<TextView>(R.id.tvLikeNum).text.toString() to row.findViewById<TextView>(R.id.tvCommentNum).text.toString())
        assertEquals(listOf("1", "1", "1"), listOf(R.id.tvLikeNum, R.id.tvFollowMeNum, R.id.tvMyFollowNum).map { host.text(it) })
        // This is polled rather than asserted at once. It expects the wording for one new visitor,
        // Luna's visit from the seed.
        host.waitFor("the visitor count") { host.text(R.id.tvVisitorNum) == "有1个新访客来看了你" }

        host.click(R.id.viewMyFollow)
        host.waitForActivity<CommunityFollowActivity>()
        host.waitForText("Sol")
        host.click(R.id.tvFollowMe)
        host.waitForText("Luna")
        host.back()

        host.click(R.id.tvVisitorNum)
        host.waitForActivity<VisitorHistoryActivity>()
        host.waitForText("Luna")
        // The history counts Luna's single visit as one this month.
        host.waitForText("本月来访1次")
        host.back()
        // Two backs: the first leaves the visitor history, the second leaves my page for the
        // community home, which has the reply and like buttons.
        host.back()

        host.click(R.id.btnReplyMsg)
        host.waitForActivity<CommunityCommentsActivity>()
        // Luna's comment shows in my replies, after the "commented at you" wording.
        host.waitForText("评论@你:Lovely")
        host.back()
        host.click(R.id.btnLikeMsg)
        host.waitForActivity<CommunityLikeActivity>()
        // The likes list shows Luna's like on my post.
        host.waitForText("赞了你这条帖子")
        host.waitForText("Luna")
    }

    @Test
    fun theFullVisitorListIsForVipOnly() {
        val host = Host.loginToMain()
        val me = Player.me()
        val sol = Player.create("Sol")
        // Keeps the current clock so it can be put back. Sol's visit is dated ten days ago, and
        // the finally block restores the clock even if the request throws, so Luna's visit and the
        // app see today.
        val today = clock
        try {
            clock = Clock.offset(today, Duration.ofDays(-10))
            sol.get<CommunityUserResult>("/api/Main/GetPostIndexData?userId=${me.account.id}")
        } finally {
            clock = today
        }
        // Luna visits today, so my page has one recent visitor and one older one.
        Player.create("Luna").get<CommunityUserResult>("/api/Main/GetPostIndexData?userId=${me.account.id}")

        host.tapWidget()
        host.openCommunity()
        host.click(R.id.ivMine)
        host.waitForActivity<CommunityMineActivity>()
        // Both visits count as new, giving 2.
        host.waitFor("the visitor count") { host.text(R.id.tvVisitorNum) == "有2个新访客来看了你" }
        host.click(R.id.tvVisitorNum)
        val visitors = host.waitForActivity<VisitorHistoryActivity>()
        host.waitForText("Luna")
        // Without VIP, Luna's recent visit shows while the mask covers the list, and Sol's older
        // visit is not shown at all.
        assertTrue(visitors.findViewById<View>(R.id.maskLayout).isShown)
        assertTrue(host.findTexts("Sol").isEmpty())
        // The mask's open button leads to the VIP page. This is checked in the host's record of
        // launched activities, not through the top activity.
        host.click(R.id.btnOpen)
        host.waitFor("the VIP page") { DonateActivity::class.java in host.launched }
        // Backs out until the main screen is on top, so the next entry starts again from there.
        while (host.top !is MainNewActivity) host.back()

        // a VIP (test data: a paid term) sees the earlier visitors too
        me.account.vipUntil = now().plusDays(30)
        // The same route again, now with vipUntil 30 days after the server's now().
        host.tapWidget()
        host.openCommunity()
        host.click(R.id.ivMine)
        host.waitForActivity<CommunityMineActivity>()
        host.click(R.id.tvVisitorNum)
        val all = host.waitForActivity<VisitorHistoryActivity>()
        host.waitForText("Sol")
        // With VIP, Sol's ten-day-old visit appears under the "earlier" heading, and the mask is
        // hidden.
        host.waitForText("更早")
        assertFalse(all.findViewById<View>(R.id.maskLayout).isShown)
    }

    @Test
    fun theMainScreenBadgeCountsUnreadRepliesAndLikes() {
        val host = Host.loginToMain()
        seed(Player.me())
        SpConfig.communityIsGuide = false // as on a new install
        // The badge sits on the main screen the widget opens. This view is kept and read again
        // after each return.
        val main = host.tapWidget()
        val badge = main.findViewById<TextView>(R.id.tvCommunityMsgNum)
        // The badge reads 2: one unread reply and one unread like, both Luna's.
        host.waitFor("the badge") { badge.isShown && badge.text.toString() == "2" }

        host.openCommunity()
        host.click(R.id.btnReplyMsg)
        host.waitForActivity<CommunityCommentsActivity>()
        host.waitForText("评论@你:Lovely")
        // Two backs return to the main screen, where reading the reply takes the badge from 2 to
        // 1.
        host.back()
        host.waitForActivity<CommunityMainActivity>()
        host.back()
        host.waitForActivity<MainNewActivity>()
        host.waitFor("the badge after reading the replies") { badge.text.toString() == "1" }

        // Second entry: the flag was set on the first one, so openCommunity goes straight to the
        // community home.
        host.openCommunity()
        host.click(R.id.btnLikeMsg)
        host.waitForActivity<CommunityLikeActivity>()
        host.waitForText("赞了你这条帖子")
        host.back()
        host.back()
        host.waitForActivity<MainNewActivity>()
        // Once the like is read too, 1 drops to 0 and the badge is hidden rather than showing 0.
        host.waitFor("no badge once all is read") { !badge.isShown }
        // the guide came up on the first entry only
        assertEquals(1, host.launched.count { it == CommunityGuideActivity::class.java })
    }
}
