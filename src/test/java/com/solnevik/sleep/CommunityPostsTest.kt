/*
 * Tests the community feed and post pages as a logged-in user with a bound phone. Other players
 * first publish, like and comment through the server. The test then acts through the screens and
 * checks the outcome twice: on screen, and in the server lists read with Player.plate and
 * Player.comments. Each test begins with start() and enters through enter(): widget, main screen,
 * community home. Lists grow through SmartRefreshLayout's load-more on the list's parent.
 */
package com.solnevik.sleep

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solnevik.sleep.beans.req.PostCommentBody
import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.req.ReplyCommentBody
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.beans.resp.PostResult
import com.solnevik.sleep.configs.SpConfig
import com.solnevik.sleep.pages.community.CommentDetailActivity
import com.solnevik.sleep.pages.community.CommunityGuideActivity
import com.solnevik.sleep.pages.community.PostDetailActivity
import com.solnevik.sleep.pages.dormitory.ReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Browsing the community's posts and acting on them, and the rules they rest on. */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class CommunityPostsTest {

    /** Logged in with a bound phone, on the community home reached from the main screen. */
    private fun start(): Pair<Host, Player> {
        // Login comes first, because Player.me() needs the logged-in user's token.
        val host = Host.loginToMain()
        val me = Player.me()
        // A bound phone lets my posts and comments through. CommunityPublishTest covers the case
        // without one.
        me.account.phone = "86 13900000001"
        return host to me
    }

    private fun Host.enter(): Host {
        tapWidget()
        openCommunity()
        return this
    }

    /**
     * A plate's post list read as the given player. The tests read my flags through me and the
     * author's counts through the author.
     */
    private fun Player.plate(id: Long) = get<PostResult>("/api/Main/GetPostList?plateId=$id").detailsData!!

    /**
     * Only page 1 of the comments is read. Every use here has fewer comments than a page holds.
     */
    private fun Player.comments(postId: String) =
        get<PostCommentResult>("/api/Main/GetPostCommentsList?postId=$postId&Page=1").detailsData!!

    private fun TextView.number() = text.toString()

    /** The list's pull-up, as a user's swipe at its end. */
    private fun loadMore(list: RecyclerView) = (list.parent as SmartRefreshLayout).autoLoadMore()

    @Test
    fun browsePostsAndActOnThem() {
        val (host, me) = start()
        val luna = Player.create("Luna")
        // Luna's post goes to plate 2 with one uploaded 64 x 48 picture. That size is checked
        // again after the save.
        luna.publish("Dreamt of the sea", 2, listOf(luna.upload(png(64, 48), "sea.png")))
        // Installed before the save, so the album's insert reaches this provider, whose rows and
        // file the end of the test reads.
        val album = AlbumProvider.install()
        SpConfig.communityIsGuide = false // as on a new install

        host.enter()
        // With the flag cleared, the first entry shows the guide and sets the flag.
        assertTrue(CommunityGuideActivity::class.java in host.launched)
        assertTrue(SpConfig.communityIsGuide)
        // This tab lists plate 2, where Luna's post is.
        host.clickText("故事")
        val row = host.row("Dreamt of the sea")
        host.tap(row, R.id.viewLikeNum).tap(row, R.id.btnFollow)
        // Checked on the server as read by me: both my like and my follow of Luna.
        host.waitFor("the like and the follow") { me.plate(2)[0].let { it.isZan && it.isFocus } }
        assertEquals("1", row.findViewById<TextView>(R.id.tvLikeNum).number())
        // The author sees the count of 1.
        assertEquals(1L, luna.plate(2)[0].zanNum)

        // the post's page: comment, reply to the comment, report the post
        row.performClick()
        host.waitForActivity<PostDetailActivity>()
        host.type(R.id.etComment, "So calm").click(R.id.btnSendComment)
        // Opening my comment and choosing reply sends the next text to that comment, as the check
        // below confirms. The pump gives the input time to be ready.
        host.row("So calm").performClick()
        host.clickText("回复").pump(600)
        host.type(R.id.etComment, "Me too").click(R.id.btnSendComment)
        // A reply shows as the nickname, a colon and the text.
        host.waitForText("${me.account.nickName}:Me too")
        val postId = luna.plate(2)[0].id!!
        // single() also shows the reply did not become a second top-level comment.
        val comment = luna.comments(postId).single()
        assertEquals("So calm", comment.content)
        assertEquals(listOf("Me too"), comment.secondaryComments.map { it.content })
        // The menu's report item opens the report page. A reason is chosen before sending.
        host.click(R.id.btnMenu).clickText("举报")
        host.waitForActivity<ReportActivity>()
        host.clickText("虚假信息").click(R.id.btnReport)
        host.waitFor("the report") { "举报成功" in toasts() }

        // the post's image, full screen, saved to the album by a long press
        val grid = host.top!!.findViewById<RecyclerView>(R.id.nineGridView)
        // The first cell of the nine-grid holds the ImageView as its first child. Clicking it
        // opens the viewer as a dialog.
        check(((grid.getChildAt(0) as ViewGroup).getChildAt(0) as ImageView).performClick())
        host.waitFor("the image viewer") { host.shownDialogs().isNotEmpty() }
        // windows() lists the topmost first, so this is the viewer dialog's first ImageView.
        val page = host.windows().first().findViewsWith { it is ImageView }.first() as ImageView
        // The image arrives after the dialog shows, so the long press waits for a drawable.
        host.waitFor("the image") { page.drawable != null }
        page.performLongClick()
        host.clickText("保存图片")
        host.waitFor("the saved image") { "已保存图片到相册" in toasts() }
        // There is exactly one row, so the save inserted once, under DCIM and the package name.
        assertEquals("DCIM/com.solnevik.sleep", album.rows.single().getAsString("relative_path"))
        // The first insert into AlbumProvider gets id 1 (rows.size after one add), so its bytes
        // are in 1.img.
        val saved = BitmapFactory.decodeFile(album.file(Uri.parse("content://media/external/images/media/1")).path)
        // The saved file keeps the uploaded 64 x 48 size.
        assertEquals(64 to 48, saved.width to saved.height)
    }

    @Test
    fun likeAndUnlikeCounts() {
        val (host, me) = start()
        val luna = Player.create("Luna")
        val sol = Player.create("Sol")
        luna.publish("A quiet night")
        val postId = luna.plate(1)[0].id!!
        // Sol's like sets the starting count at 1, so my like brings it to 2 and my unlike back to
        // 1.
        sol.post("/api/Main/PostSetZan", PostLikeBody(postId, true))
        sol.post("/api/Main/CommentsThePost", PostCommentBody(postId, "Nice"))
        val commentId = luna.comments(postId)[0].id!!
        // Luna's reply gives Sol's comment a reply of its own.
        luna.post("/api/Main/ReplyComment", ReplyCommentBody(commentId, "Thanks"))

        host.enter()
        val row = host.row("A quiet night")
        host.tap(row, R.id.viewLikeNum)
        host.waitFor("my like") { luna.plate(1)[0].zanNum == 2L }
        assertEquals("2", row.findViewById<TextView>(R.id.tvLikeNum).number())
        host.tap(row, R.id.viewLikeNum)
        host.waitFor("my unlike") { luna.plate(1)[0].zanNum == 1L }
        assertEquals("1", row.findViewById<TextView>(R.id.tvLikeNum).number())
        // a second like by the same player counts once
        me.post("/api/Main/PostSetZan", PostLikeBody(postId, true))
        me.post("/api/Main/PostSetZan", PostLikeBody(postId, true))
        assertEquals(2L, luna.plate(1)[0].zanNum)
        // Cancelling my like leaves the count at 1, Sol's, before the comment part.
        me.post("/api/Main/PostCancelZan", PostLikeBody(postId, true))

        // a comment liked on its own page counts on the post's page too
        row.performClick()
        host.waitForActivity<PostDetailActivity>()
        val commentRow = host.row("Nice")
        // This area reads touches rather than clicks, so a touch opens the comment's own page.
        host.touch(commentRow.findViewById(R.id.subCommentView))
        host.waitForActivity<CommentDetailActivity>()
        host.pump(600)
        host.tap(host.row("Nice"), R.id.viewLikeNum)
        // The comment's like is checked on the server through Luna.
        host.waitFor("the comment's like") { luna.comments(postId)[0].zanNum == 1L }
        // onBackPressed goes through the activity's back handling, unlike finish().
        host.top!!.onBackPressed()
        host.waitForActivity<PostDetailActivity>()
        // Back on the post page, the comment shows its 1 like.
        assertEquals("1", host.row("Nice").findViewById<TextView>(R.id.tvLikeNum).number())
    }

    @Test
    fun onlyMyOwnPostCanBeDeleted() {
        val (host, me) = start()
        Player.create("Luna").publish("Luna's dream")
        me.publish("My dream")

        host.enter()
        // The menu on Luna's post offers report but no delete.
        host.tap(host.row("Luna's dream"), R.id.btnMenu)
        host.waitForText("举报")
        assertTrue(host.findTexts("删除").isEmpty())
        // Cancel is pressed in the topmost window, the menu dialog.
        host.press(R.id.btnCancel)
        host.tap(host.row("My dream"), R.id.btnMenu)
        // Deleting asks for confirmation first.
        host.clickText("删除").clickText("确认删除")
        host.waitFor("my post gone") { host.findTexts("My dream").isEmpty() }
        // The server agrees: only Luna's post is left on plate 1, and my own list is empty.
        assertEquals(listOf("Luna's dream"), me.plate(1).map { it.content })
        assertTrue(me.get<PostResult>("/api/Main/GetPostIndexMyPostData").detailsData!!.isEmpty())
    }

    @Test
    fun anEmptyCommentIsNotPosted() {
        val (host, me) = start()
        val luna = Player.create("Luna")
        luna.publish("Stars")
        host.enter()
        host.row("Stars").performClick()
        val detail = host.waitForActivity<PostDetailActivity>()
        host.pump(500)
        // First a send with nothing typed, then one with spaces only. The refusal toast is awaited
        // after the second.
        host.click(R.id.btnSendComment)
        host.pump(600)
        host.type(R.id.etComment, "   ").click(R.id.btnSendComment)
        host.waitFor("the refusal") { "评论内容不能为空" in toasts() }
        // No comment reached the server, and the count stays at 0.
        assertTrue(me.comments(luna.plate(1)[0].id!!).isEmpty())
        assertEquals("0", detail.findViewById<TextView>(R.id.tvCommentNum).number())
    }

    @Test
    fun postsAndCommentsComeInPages() {
        val (host, me) = start()
        val luna = Player.create("Luna")
        (1..12).forEach { luna.publish("Night $it") }
        // The newest post, Night 12, comes first, so the comments go to it, the post opened below.
        val last = luna.plate(1)[0].id!!
        (1..12).forEach { luna.post("/api/Main/CommentsThePost", PostCommentBody(last, "Note $it")) }

        host.enter()
        host.waitForText("Night 12")
        // Exactly one view with this id must be in the home's tree, or single() fails.
        val list = host.top!!.window.decorView.findViewsWith { it.id == R.id.recyclerView }.single() as RecyclerView
        // The first page holds 10. One load-more adds the other 2. A second finds no more and
        // leaves 12, which a fixed pump checks, since there is no change to wait for.
        assertEquals(10, list.adapter!!.itemCount)
        loadMore(list)
        host.waitFor("the next page") { list.adapter!!.itemCount == 12 }
        loadMore(list)
        host.pump(1000)
        assertEquals(12, list.adapter!!.itemCount)

        host.row("Night 12").performClick()
        val detail = host.waitForActivity<PostDetailActivity>()
        val comments = detail.findViewById<RecyclerView>(R.id.recyclerView)
        // Comments come in pages the same way: 10, then 12.
        host.waitFor("the first comments") { comments.adapter!!.itemCount == 10 }
        loadMore(comments)
        host.waitFor("the other comments") { comments.adapter!!.itemCount == 12 }
    }
}
