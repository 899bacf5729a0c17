/*
 * Drives the dream hostel's store and dress-up screens on a logged-in host and checks the results
 * on screen and in serverState. openStore goes through openHostel, and openDressUp needs the
 * hostel on top. Each open helper waits for its data to render before it returns. goods finds the
 * store page for a mall class, and buyDialog and pickAndSave wait for the named dialogs. Each test
 * first sets gold (tipNum) or VIP time in the server state, then buys or dresses and checks
 * prices, balances, ownership and what is worn.
 */
package com.solnevik.sleep

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.dressup.DressUpActivity
import com.solnevik.sleep.pages.hostel.DreamHostelActivity
import com.solnevik.sleep.pages.store.MaterialsFragment
import com.solnevik.sleep.pages.store.StoreActivity
import com.solnevik.sleep.server.now
import com.solnevik.sleep.widgets.dressup.FigureChildView
import com.solnevik.sleep.widgets.dressup.FigureView
import com.solnevik.sleep.widgets.dressup.HallView
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The store and the dress-up. */
@RunWith(HostRunner::class)
class StoreDressUpJobsTest {
    /**
     * Text in tvLevel is the sign that the hostel's data has arrived.
     */
    private fun Host.openHostel(): DreamHostelActivity {
        click(R.id.btnHostel)
        val hostel = waitForActivity<DreamHostelActivity>()
        waitFor("hostel data") { hostel.findViewById<TextView>(R.id.tvLevel).text.isNotEmpty() }
        return hostel
    }

    /**
     * ivStore is looked up in the hostel's decor view. The store is ready once its coin count
     * shows.
     */
    private fun Host.openStore(): StoreActivity {
        click(R.id.ivStore, openHostel().window.decorView)
        val store = waitForActivity<StoreActivity>()
        waitFor("coins") { store.findViewById<TextView>(R.id.tvCoinNum).text.isNotEmpty() }
        return store
    }

    /** The list of the store page for mall class [classId], once its goods have loaded. */
    private fun Host.goods(store: FragmentActivity, classId: Int): RecyclerView {
        // Looks one level down, at the child fragments of the activity's fragments, for the
        // MaterialsFragment whose "extra_detail_id" is classId and whose view exists. Until then
        // it returns null.
        fun list() = store.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MaterialsFragment>()
            .firstOrNull { it.view != null && it.requireArguments().getInt("extra_detail_id") == classId }
            ?.requireView()?.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("goods of $classId") { (list()?.adapter?.itemCount ?: 0) > 0 }
        // list() is looked up again because the wait only checks that its adapter has items.
        return list()!!
    }

    private fun Host.buyDialog(): View {
        waitFor("cashier") { dialogView("BuyMaterialsNewDialog") != null }
        return dialogView("BuyMaterialsNewDialog")!!
    }

    /** A wallpaper bought with gold; a VIP-only floor leads a member to VIP instead. */
    @Test
    fun store() {
        val host = Host.loginToMain()
        serverState { me().tipNum = 100 }
        val store = host.openStore()
        // The 100 gold set on the server must show before any purchase.
        host.waitFor("gold") { store.findViewById<TextView>(R.id.tvCoinNum).text == "100" }

        host.clickRow(host.goods(store, 11), "Cream Wallpaper")
        val dialog = host.buyDialog()
        // The wallpaper costs 20, and the VIP discount line stays hidden for a non-VIP.
        assertEquals("20", dialog.findViewById<TextView>(R.id.tvPrice).text)
        assertFalse(dialog.findViewById<View>(R.id.tvVipDisCount).isShown)
        host.click(R.id.btnRight, dialog)
        host.waitFor("bought") { lastToast() == "Payment successful" }
        host.waitFor("buy success") { host.dialogView("BuySuccessDialog") != null }
        // 100 - 20 = 80. The server records the purchase as owned[1001] = 1.
        host.waitFor("gold left") { store.findViewById<TextView>(R.id.tvCoinNum).text == "80" }
        assertEquals(1, serverState { hostel().owned[1001] })
        assertEquals(80L, serverState { me().tipNum })
        // Dismisses the success dialog so that later clicks reach the store.
        host.shownDialogs().last { it.first.endsWith("BuySuccessDialog") }.second.dismiss()

        // Switches the indicator to "Floor", whose goods load as class 12.
        host.clickRow(store.findViewById(R.id.recyclerViewIndicator), "Floor")
        host.clickRow(host.goods(store, 12), "Marble Floor")
        val vipOnly = host.buyDialog()
        // For a non-VIP the button reads "VIP price", and tapping it opens DonateActivity without
        // buying.
        assertEquals("VIP price", vipOnly.findViewById<TextView>(R.id.tvRight).text)
        host.click(R.id.btnRight, vipOnly)
        host.waitFor("VIP page") { DonateActivity::class.java in host.launched }
        assertEquals(null, serverState { hostel().owned[1004] })
    }

    /** A VIP sees and pays the discounted price (8/10). */
    @Test
    fun vipPrice() {
        val host = Host.loginToMain()
        serverState {
            me().tipNum = 100
            me().vipUntil = now().plusDays(30)
        }
        // The event prompts the app to reread the user. The wait ensures the store opens with VIP
        // prices.
        EventBus.getDefault().post(UpdateUserUIEvent())
        host.waitFor("VIP user") { UserHelper.getUser()?.isVip == true }
        val store = host.openStore()
        host.clickRow(host.goods(store, 11), "Cream Wallpaper")
        val dialog = host.buyDialog()
        // 20 × 8/10 = 16, which leaves 100 - 16 = 84 gold.
        assertEquals("16", dialog.findViewById<TextView>(R.id.tvPrice).text)
        assertEquals("VIP discount: 8/10", dialog.findViewById<TextView>(R.id.tvVipDisCount).text)
        host.click(R.id.btnRight, dialog)
        host.waitFor("bought") { serverState { hostel().owned[1001] } == 1 }
        assertEquals(84L, serverState { me().tipNum })
    }

    /**
     * Casts top to DreamHostelActivity, so call it only while the hostel is on top. The screen is
     * ready once it lists 3 clothes.
     */
    private fun Host.openDressUp(): DressUpActivity {
        click(R.id.viewRoleClothing, (top as DreamHostelActivity).window.decorView)
        val dressUp = waitForActivity<DressUpActivity>()
        waitFor("clothes") { dressUp.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 3 }
        return dressUp
    }

    /**
     * Chooses the tab and the item, saves, then confirms with the CashierDeskDialog's own btnSave.
     */
    private fun Host.pickAndSave(dressUp: DressUpActivity, tab: String, name: String) {
        clickRow(dressUp.findViewById(R.id.tabIndicator), tab)
        clickRow(dressUp.findViewById(R.id.recyclerView), name)
        click(R.id.btnSave, dressUp.window.decorView)
        waitFor("cashier desk") { dialogView("CashierDeskDialog") != null }
        click(R.id.btnSave, dialogView("CashierDeskDialog"))
    }

    /** Long hair bought with gold and worn in the hall; the cat's page; cat paws short; a VIP item. */
    @Test
    fun dressUp() {
        val host = Host.loginToMain()
        // 20 gold pays exactly for the long hair, which leaves 0.
        serverState { me().tipNum = 20 }
        val hostel = host.openHostel()
        var dressUp = host.openDressUp()
        host.click(R.id.btnCatClothes)
        assertTrue(dressUp.findViewById<View>(R.id.catView).isShown)
        assertFalse(dressUp.findViewById<View>(R.id.figureView).isShown)
        host.click(R.id.btnMyClothes)

        host.pickAndSave(dressUp, "Hair", "Long Hair")
        host.waitForActivity<DreamHostelActivity>()
        assertTrue(202 in hostel().dressInUse)
        assertEquals(0L, serverState { me().tipNum })
        val hall = hostel.findViewById<HallView>(R.id.hallView)
        host.waitFor("new hair in the hall") {
            // The hall's "person" figure draws a part from dress-202.png once the new hair is
            // worn.
            hall.findViewWithTag<FigureView>("person")?.childrenOf<FigureChildView>()?.any { it.data.materialData!!.endsWith("dress-202.png") } == true
        }

        dressUp = host.openDressUp()
        host.pickAndSave(dressUp, "Top", "Pyjama Top")
        // With 0 gold the Pyjama Top cannot be paid for; btnLeft closes the dialog.
        host.waitFor("cat paws short") { host.dialogView("CoinNotEnoughDialog") != null }
        assertEquals("Not enough cat paws", host.dialogView("CoinNotEnoughDialog")!!.findViewById<TextView>(R.id.tvTitle).text)
        host.click(R.id.btnLeft, host.dialogView("CoinNotEnoughDialog"))

        // Picks the T-shirt back before choosing Crown Braids, a VIP item, which brings up
        // CommonAlertDialog.
        host.clickRow(dressUp.findViewById(R.id.recyclerView), "T-shirt")
        host.pickAndSave(dressUp, "Hair", "Crown Braids")
        host.waitFor("VIP dialog") { host.dialogView("CommonAlertDialog") != null }
        host.click(R.id.btnRight, host.dialogView("CommonAlertDialog"))
        host.waitFor("VIP page") { DonateActivity::class.java in host.launched }
        // Worn ids in 200..299 are 202, 211 and 221 after both refused saves.
        assertEquals(setOf(202, 211, 221), serverState { hostel().dressInUse.filter { it in 200..299 }.toSet() })
    }
}
