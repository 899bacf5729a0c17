/*
 * Tests the publish screen reached from the community home. The host picks pictures through the
 * image picker helpers and chooses a tag and text. The stored post is then checked through the
 * server, with each picture fetched back and decoded. The second test sets no phone on the
 * account, as the others do. It checks that publishing and commenting both stop at the bind-phone
 * dialog, with nothing stored.
 */
package com.solnevik.sleep

import android.graphics.BitmapFactory
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.beans.resp.PostResult
import com.solnevik.sleep.pages.community.CommunityMainActivity
import com.solnevik.sleep.pages.community.PostDetailActivity
import com.solnevik.sleep.pages.community.PublishPostActivity
import com.solnevik.sleep.pages.dormitory.dialogs.BindPhoneTipDialog
import com.solnevik.sleep.pages.login.PhoneLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/** Publishing a post with a tag, text and pictures, and the bind-phone answer (505). */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class CommunityPublishTest {

    /**
     * Goes widget, community home, publish button, and returns the publish screen so its views can
     * be read.
     */
    private fun Host.openPublish(): PublishPostActivity {
        tapWidget()
        openCommunity()
        click(R.id.btnPublish)
        return waitForActivity<PublishPostActivity>()
    }

    private fun Player.plate(id: Long) = get<PostResult>("/api/Main/GetPostList?plateId=$id").detailsData!!

    @Test
    fun publishPostWithTagTextAndPictures() {
        val host = Host.loginToMain()
        val me = Player.me()
        // The bound phone lets the publish through.
        me.account.phone = "86 13900000001"
        val publish = host.openPublish()
        val pictures = publish.findViewById<RecyclerView>(R.id.addImageView)
        // Before any pick, the picture grid holds a single cell, the one that opens the picker.
        host.waitFor("the add cell") { pictures.childCount == 1 }
        check(pictures.getChildAt(0).performClick())
        // The two PNGs have different sizes, 80 x 60 and 50 x 70, so the stored pictures' order
        // can be told apart.
        host.pickImages(pngFile("a.png", 80, 60), pngFile("b.png", 50, 70))
        // Three items: the two picked pictures plus the add cell.
        host.waitFor("the picked pictures") { pictures.adapter!!.itemCount == 3 }
        host.clickText("故事")
        host.type(R.id.etPost, "Two pictures of my dream").click(R.id.btnPublish)
        // A successful publish returns to the community home with a success toast.
        host.waitForActivity<CommunityMainActivity>()
        assertTrue("发布成功" in toasts())

        val post = me.plate(2).single()
        assertEquals("Two pictures of my dream", post.content)
        val sizes = post.picture!!.map { url ->
            val bytes = URL(url).readBytes()
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size).let { it.width to it.height }
        }
        assertEquals(listOf(80 to 60, 50 to 70), sizes)
        // The tag placed the post on plate 2 only; plate 1 stays empty.
        assertTrue(me.plate(1).isEmpty())

        // on the tag's page once it is pulled down
        host.clickText("故事")
        // More than one list can carry this id, so the isShown filter keeps the visible one.
        val list = host.top!!.window.decorView.findViewsWith { it.id == R.id.recyclerView && it.isShown }.single() as RecyclerView
        (list.parent as SmartRefreshLayout).autoRefresh()
        host.waitForText("Two pictures of my dream")
    }

    @Test
    fun withoutABoundPhoneTheAppAsksToBindOne() {
        val host = Host.loginToMain()
        // Unlike the other tests, no phone is set on my account here.
        val me = Player.me()
        // Luna posts so there is a post to comment on later.
        Player.create("Luna").publish("Moonlight")

        host.openPublish()
        host.type(R.id.etPost, "Hello").click(R.id.btnPublish)
        host.waitFor("the bind-phone tip") { host.shownDialogs().any { it.first == BindPhoneTipDialog::class.java.name } }
        // The dialog states that sending posts and comments needs a bound phone first.
        host.waitForText("根据相关规定要求，发送动态和评论等相关功能需要先绑定手机号哦")
        // Nothing was stored for me.
        assertTrue(me.get<PostResult>("/api/Main/GetPostIndexMyPostData").detailsData!!.isEmpty())
        host.clickText("去绑定")
        host.waitForActivity<PhoneLoginActivity>()

        // a comment gets the same answer
        host.top!!.finish()
        host.waitForActivity<PublishPostActivity>().finish()
        host.waitForActivity<CommunityMainActivity>()
        host.row("Moonlight").performClick()
        host.waitForActivity<PostDetailActivity>()
        host.type(R.id.etComment, "Hi").click(R.id.btnSendComment)
        host.waitFor("the bind-phone tip") { host.shownDialogs().any { it.first == BindPhoneTipDialog::class.java.name } }
        // Moonlight is the only post on plate 1, so single() gives its id.
        val postId = me.plate(1).single().id
        // The comment was not stored either.
        assertTrue(me.get<PostCommentResult>("/api/Main/GetPostCommentsList?postId=$postId&Page=1").detailsData!!.isEmpty())
    }
}
