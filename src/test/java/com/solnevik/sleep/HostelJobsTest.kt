package com.solnevik.sleep

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.MediaHelper
import com.solnevik.sleep.pages.hostel.DreamHostelActivity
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

/** J20-J22: the hostel lobby, its rooms and its lodgers. */
@RunWith(HostRunner::class)
class HostelJobsTest {
    @Before
    fun media() {
        // The host's media: every sound the app plays lasts ten seconds.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(10_000, 0) }
    }

    private fun Host.openHostel(): DreamHostelActivity {
        click(R.id.btnHostel)
        val hostel = waitForActivity<DreamHostelActivity>()
        waitFor("hostel data") { hostel.findViewById<TextView>(R.id.tvLevel).text.isNotEmpty() }
        return hostel
    }

    private fun playing(): Boolean =
        MediaHelper.javaClass.getDeclaredField("player").apply { isAccessible = true }.get(MediaHelper)
            .let { it != null && (it as android.media.MediaPlayer).isPlaying }

    /** J20: level, coins, lodger queue, tip jar, a hall decoration bought and saved, the game music. */
    @Test
    fun lobby() {
        val host = Host.loginToMain()
        serverState {
            me().goldNum = 50
            me().tipNum = 40
            hostel().tipSince = now().minusHours(2)
        }
        val hostel = host.openHostel()
        val hall = hostel.findViewById<HallView>(R.id.hallView)
        host.waitFor("coins and queue") {
            hostel.findViewById<TextView>(R.id.tvGold1).text == "50" && hall.childrenOf<LodgerQueueView>().size == 3
        }
        assertEquals("Lv1", hostel.findViewById<TextView>(R.id.tvLevel).text)
        assertTrue("no upgrade without experience", host.dialogView("UpgradeDialog") == null)
        assertTrue("game music plays", playing())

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
        host.click(R.id.btnSave, host.dialogView("CashierDeskDialog"))
        host.waitFor("saved") { lastToast() == "Saved" }
        assertTrue(102 in hostel().dressInUse)
        assertEquals(20L, serverState { me().goldNum })
        host.waitFor("coins") { hostel.findViewById<TextView>(R.id.tvGold1).text == "20" }

        // the game music switch
        host.click(R.id.ivSound)
        assertFalse(KVConfig.gameMusicIsOpen)
        assertFalse("game music stopped", playing())
        assertEquals(R.drawable.ic_hostel_sound_close, shadowOf(hostel.findViewById<ImageView>(R.id.ivSound).drawable).createdFromResId)
    }
}

inline fun <reified T> android.view.ViewGroup.childrenOf(): List<T> = (0 until childCount).map { getChildAt(it) }.filterIsInstance<T>()
