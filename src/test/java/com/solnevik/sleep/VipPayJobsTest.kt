package com.solnevik.sleep

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.android.billingclient.api.Purchase
import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.CreateOrderBody
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.challenge.SquareActivity
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.main.MainNewActivity
import com.solnevik.sleep.pages.setting.SettingNewActivity
import com.solnevik.sleep.server.Accounts
import com.solnevik.sleep.server.AwardRoutes
import com.solnevik.sleep.server.now
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Becoming a VIP through Google Play, group buys, the micro discount, pay types and top-ups; the VIP gates. */
@RunWith(HostRunner::class)
@Config(qualifiers = PHONE)
class VipPayJobsTest {
    private lateinit var host: Host

    @After
    fun tearDown() {
        if (::host.isInitialized) host.settle()
    }

    private fun openDonate(): DonateActivity {
        host.click(R.id.ivVip)
        val page = host.waitForActivity<DonateActivity>()
        // The privileges come last and bind every section anew.
        host.waitForTextInLists("Free rest")
        host.waitForTextInLists("Cat pawsx20")
        // Back at the top, where the page opens, with the pay section shown.
        lists(page.window.decorView).first().scrollToPosition(0)
        host.pump(200)
        return page
    }

    /** The pay section, in whichever row of the page's lists holds it, else null. */
    private fun paySection(page: DonateActivity): View? = lists(page.window.decorView).firstNotNullOfOrNull { list ->
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { rowAt(list, it)?.findViewById<View>(R.id.rvDonate) }
    }

    private fun orders(goodsId: Long) = AwardRoutes.orders.filter { it.user == me().id && it.goods.id == goodsId }

    /** Neither the server nor the app holds the user as VIP. */
    private fun assertNoVip() {
        assertFalse(me().isVip)
        host.refreshUser { true }
        assertFalse(UserHelper.isVip())
    }

    @Test
    fun buyingVipThroughPlayEndsUnpaid() {
        host = Host.loginToMain()
        host.becomeMember()
        val page = openDonate()
        assertEquals(page.getString(R.string.not_open), page.findViewById<android.widget.TextView>(R.id.tvVipStatus).text.toString())
        host.clickTextInLists("Free rest")
        host.waitForDialog("PrivilegeDetailDialog").dismiss()

        // The default tier (3 months) is ordered for Play, whose store is unavailable here.
        host.click(R.id.btnOpen)
        host.waitFor("the Play order") { orders(2).isNotEmpty() }
        host.waitFor("the store's answer") { toasts().any { "BILLING_UNAVAILABLE" in it || "SERVICE_UNAVAILABLE" in it } }
        val order = orders(2).single()
        assertEquals(CreateOrderBody.TYPE_GOOGLE, order.payType)
        assertFalse(order.paid)
        assertNoVip()
    }

    @Test
    fun anUnpaidOrderNeverGrantsVip() {
        host = Host.loginToMain()
        host.becomeMember()
        val page = openDonate()
        host.click(R.id.btnOpen)
        host.waitFor("the Play order") { orders(2).isNotEmpty() }
        val order = orders(2).single()

        // Test code plays the store reporting the order bought: the backend still verifies no receipt.
        val purchase = Purchase(
            """{"orderId":"GPA.0001","packageName":"${page.packageName}","productId":"vip_3_months","purchaseTime":${System.currentTimeMillis()},""" +
                """"purchaseState":0,"purchaseToken":"token-1","obfuscatedAccountId":"${order.id}","acknowledged":false}""",
            "signature"
        )
        page.verifyGooglePay(purchase)
        host.waitForToast("The receipt could not be verified")
        val status = runBlocking(Dispatchers.IO) { ApiHelper.awardApi.checkPayStatus(com.solnevik.sleep.beans.req.OrderIdBody(order.id)) }
        assertEquals("Order not paid", status.msg)
        assertNoVip()
    }

    @Test
    fun theVipGatesStayShutForAVisitorAndANonVipUser() {
        host = Host.loginToMain()
        // A visitor is sent to log in.
        host.click(R.id.ivVip)
        host.waitForActivity<LoginActivity>().finish()
        host.pump(200)

        host.becomeMember()
        assertNotNull(paySection(openDonate()))
        host.clickTextInLists("Cat pawsx20")
        host.waitForToast("饲养员才可以领取每日礼包~")
        assertEquals(0L, me().goldNum)
        // The backend keeps the gift shut too.
        val taken = runBlocking(Dispatchers.IO) { ApiHelper.awardApi.receiveEveryDay(LongIdBody(101)) }
        assertEquals(504, taken.status)

        DialogHelper.showCoinNotEnoughDialog(host.top!!, BaseResult<Unit>().apply { status = 501 })
        host.waitForDialog("CoinNotEnoughDialog")
        host.click(R.id.btnRight, host.dialog("CoinNotEnoughDialog")!!.window!!.decorView)
        host.waitFor("the VIP page again") { host.launched.count { it == DonateActivity::class.java } == 2 }
    }

    @Test
    fun aVipUserPassesTheGatesAndTakesTheDailyGiftOnce() {
        host = Host.loginToMain()
        val a = host.becomeVip()
        val page = openDonate()
        // No pay section for a VIP.
        assertNull(paySection(page))
        host.clickTextInLists("Cat pawsx20")
        host.waitForToast("礼包领取成功")
        assertEquals(20L, a.goldNum)

        // Once a day: the page opened again shows it taken, and the backend refuses a second one.
        page.finish()
        host.pump(200)
        openDonate()
        host.clickTextInLists("Cat pawsx20").pump(500)
        assertEquals(1, toasts().count { it == "礼包领取成功" })
        val again = runBlocking(Dispatchers.IO) { ApiHelper.awardApi.receiveEveryDay(LongIdBody(101)) }
        assertEquals("Already taken", again.msg)
        assertEquals(20L, a.goldNum)

        // A VIP short of cat paws is shown the ways to earn them.
        DialogHelper.showCoinNotEnoughDialog(host.top!!, BaseResult<Unit>().apply { status = 501 })
        host.waitForDialog("CurrencyHintDialog")
        assertNull(host.dialog("CoinNotEnoughDialog"))
    }

    @Test
    fun groupBuyMicroDiscountAndTopUpsEndUnpaid() {
        host = Host.loginToMain()
        host.becomeMember()
        val partner = Accounts.create().apply { nickName = "Wren" }

        // The older main screen (opened by the home-screen widget) offers a group buy and matches a partner.
        host.launch(Intent(host.top, MainNewActivity::class.java))
        val spell = host.waitForDialog("SpellOrderDialog")
        host.waitFor("the match") { AwardRoutes.states[me()].partner == partner }
        host.waitFor("the partner shown") { findText(spell.window!!.decorView, "Wren") != null }
        host.click(R.id.btnPay, spell.window!!.decorView)
        host.click(R.id.btnOk, host.waitForDialog("PayTypeDialog").window!!.decorView)
        host.waitForToast("支付失败")
        assertFalse(orders(AwardRoutes.SPELL_ID).single().paid)
        spell.dismiss()
        host.top!!.finish()
        host.pump(200)

        // The gift bag of the box menu: a pay type, an order, and no payment.
        host.click(R.id.btnBox).clickTextInLists("Gift bag")
        val bag = host.waitForDialog("MicroDiscountDialog").window!!.decorView
        host.waitFor("the gift bag's picture") { bag.findViewById<ImageView>(R.id.ivContent).drawable != null }
        host.click(R.id.ivContent, bag)
        host.click(R.id.btnOk, host.waitForDialog("PayTypeDialog").window!!.decorView)
        host.waitFor("the gift bag order") { orders(AwardRoutes.MICRO_ID).isNotEmpty() }
        assertEquals(CreateOrderBody.TYPE_ZFB, orders(AwardRoutes.MICRO_ID).single().payType)
        assertNoVip()

        // Topping up cat paws from the settings: the daily challenge is one way.
        host.click(R.id.btnMine)
        host.waitForActivity<SettingNewActivity>()
        host.click(R.id.catPawTextView)
        host.waitForDialog("CurrencyHintDialog")
        host.clickTextInLists(host.top!!.getString(R.string.join_daily_challenge_get))
        host.waitForActivity<SquareActivity>()
    }

    @Test
    fun leavingTheVipPageOffersBuyingTogether() {
        host = Host.loginToMain()
        host.becomeMember()
        // Test data: another player bought together lately.
        val other = Accounts.create().apply { nickName = "Finch" }
        AwardRoutes.states[other].partner = me()
        AwardRoutes.states[other].spellEnd = now().plusDays(1)

        val page = openDonate()
        host.pump(500)
        page.onBackPressed()
        val dialog = host.waitForDialog("DetainmentDonateDialog")
        host.click(R.id.btnDonate, dialog.window!!.decorView)
        host.click(R.id.btnOk, host.waitForDialog("PayTypeDialog").window!!.decorView)
        host.waitForToast("支付失败")
        val order = orders(4).single()
        assertFalse(order.paid)
        assertNoVip()
    }
}
