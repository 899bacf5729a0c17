// Stands in for the backend's AwardApi (apis/AwardApi.kt) and its Google Play receipt check
// (UserApi.verifyGooglePay): VIP tiers, privileges, the feeders' daily and monthly gifts, group
// buys, the micro-discount bag and orders. No payment can be had here: orders stay unpaid and no
// receipt is ever verified, so nothing in this file makes anyone VIP.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.CreateOrderBody
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.req.OrderIdBody
import com.solnevik.sleep.beans.req.VerifyGooglePayBody
import com.solnevik.sleep.beans.resp.CreateOrderResult
import com.solnevik.sleep.beans.resp.DetainmentDataResult
import com.solnevik.sleep.beans.resp.DonateDataResult
import com.solnevik.sleep.beans.resp.MicroWindowResult
import com.solnevik.sleep.beans.resp.PrivilegeDataResult
import com.solnevik.sleep.beans.resp.ReceiveEveryDayResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.SpellFloatResult
import com.solnevik.sleep.beans.resp.SpellOrder
import com.solnevik.sleep.beans.resp.SpellOrderData
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.UUID

object AwardRoutes : Routes() {
    const val SPELL_ID = 11L
    const val MICRO_ID = 21L

    /** Something to buy: a VIP tier (months > 0; 999 = for ever), the group-buy tier or the gift bag. */
    class Goods(val id: Long, val name: String, val price: Double, val months: Int, val productId: String, val rewards: List<RewardResult.Reward>, val originalPrice: Double = price)

    val goods: List<Goods> by lazy {
        listOf(
            Goods(1, "1 month", 18.0, 1, "vip_1_month", listOf(BackpackRoutes.catPaws(100), BackpackRoutes.gold(10))),
            Goods(2, "3 months", 45.0, 3, "vip_3_months", listOf(BackpackRoutes.catPaws(300), BackpackRoutes.gold(30))),
            Goods(3, "12 months", 128.0, 12, "vip_12_months", listOf(BackpackRoutes.catPaws(1200), BackpackRoutes.gold(120), BackpackRoutes.reward("star_bubble", 1))),
            Goods(4, "For ever", 198.0, 999, "vip_forever", listOf(BackpackRoutes.catPaws(2000), BackpackRoutes.gold(200), BackpackRoutes.reward("star_bubble", 1))),
            Goods(SPELL_ID, "For ever, bought together", 98.0, 999, "vip_forever_together", emptyList(), originalPrice = 198.0),
            Goods(MICRO_ID, "Dream gift bag", 6.0, 0, "gift_bag", listOf(BackpackRoutes.catPaws(300)), originalPrice = 30.0)
        )
    }

    /** The tiers the VIP page lists; the 3-month one is chosen first. */
    private val tiers get() = goods.filter { it.id in 1L..4L }

    /** Gifts a feeder may take once a day (ids 1xx) or once a month (ids 2xx). */
    private val daily by lazy { listOf(101L to BackpackRoutes.catPaws(20), 102L to BackpackRoutes.gold(2)) }
    private val monthly by lazy { listOf(201L to BackpackRoutes.reward("star_bubble", 1), 202L to BackpackRoutes.reward("target_card", 2)) }

    private val privileges = listOf(
        "Flip clock" to "Every flip clock style while charging",
        "Free rest" to "Naps of any length",
        "Own ringtones" to "Wake up to your own music",
        "All white noise" to "Every white noise track",
        "Feeder frames" to "Avatar frames only feeders wear",
        "Daily gifts" to "Cat paws and gold every day"
    )

    class Order(val id: String, val user: String, val goods: Goods, val payType: Int, val givingUserId: String?, val createdAt: LocalDateTime) {
        /** Stays false: nothing here can take a payment. */
        val paid = false
    }

    val orders = mutableListOf<Order>()

    class State {
        /** Gift id to the day (daily) or first day of the month (monthly) it was taken. */
        val taken = HashMap<Long, java.time.LocalDate>()
        var partner: Account? = null
        var spellEnd: LocalDateTime? = null
    }

    val states = PerUser { State() }

    private fun takenNow(s: State, id: Long): Boolean {
        val today = now().toLocalDate()
        val at = s.taken[id] ?: return false
        return if (id < 200) at == today else at.withDayOfMonth(1) == today.withDayOfMonth(1)
    }

    private fun matched(s: State) = s.partner != null && s.spellEnd?.isAfter(now()) == true

    /** The group-buy offer: with the matched partner once matched, else waiting for one until the day ends. */
    private fun spellData(a: Account): SpellOrderData {
        val s = states[a]
        val g = goods.first { it.id == SPELL_ID }
        val partner = s.partner.takeIf { matched(s) }
        return SpellOrderData(
            id = g.id, nickName = partner?.nickName, headimgurl = partner?.headimgurl,
            originalPrice = g.originalPrice, price = g.price, iosGoodsId = g.productId,
            endTime = (if (partner != null) s.spellEnd!! else now().toLocalDate().atTime(LocalTime.MAX)).text(),
            isOk = partner != null,
            otherUserData = listOfNotNull(partner?.let { SpellOrderData.OtherUserData(it.nickName, it.headimgurl) })
        )
    }

    /** Someone else to buy together with: the newest other account. */
    private fun partnerFor(a: Account) = Accounts.all().lastOrNull { it.id != a.id }

    private fun gift(id: Long, r: RewardResult.Reward, taken: Boolean) =
        DonateDataResult.DonateDailyData(id, r.id, r.name, r.picture, r.num, r.type, taken)

    init {
        StandInServer.onReset { orders.clear() }

        route("/api/Main/GetVipData") { req ->
            val a = req.user
            val s = states[a]
            ok(DonateDataResult(
                isVip = a.isVip,
                newUserTime = a.createdAt.plusDays(1).text(),
                isDonate = a.isVip,
                donateData = tiers.map { g ->
                    DonateDataResult.DonateData(
                        id = g.id, name = g.name, picture = WebRoutes.picture("vip_${g.id}"),
                        goldNum = g.rewards.firstOrNull { it.type == BackpackRoutes.CAT_PAWS }?.num,
                        tipNum = g.rewards.firstOrNull { it.type == BackpackRoutes.GOLD }?.num,
                        price = g.price, isDefault = g.id == 2L, addMonth = g.months, iosGoodsId = g.productId,
                        rewardData = g.rewards.map { DonateDataResult.DonateData.RewardData(it.id, it.name, it.picture, it.num, it.type, null) }
                    )
                },
                donateDailyData = daily.map { (id, r) -> gift(id, r, takenNow(s, id)) },
                donateMonthData = monthly.map { (id, r) -> gift(id, r, takenNow(s, id)) }
            ))
        }

        route("/api/Main/GetBreederPrivilegeData") { req ->
            req.user
            ok(PrivilegeDataResult(privileges.mapIndexed { i, (name, describe) ->
                PrivilegeDataResult.DetailsData(i + 1, name, WebRoutes.picture("privilege_${i + 1}"), WebRoutes.picture("privilege_title_${i + 1}"), describe, i + 1)
            }))
        }

        route("/api/Main/ReceiveDonateDailyData") { req ->
            val a = req.user
            if (!a.isVip) return@route fail(504, "Only feeders can take the gifts")
            val id = req.body<LongIdBody>().id
            val r = (daily + monthly).firstOrNull { it.first == id }?.second ?: return@route fail(400, "No such gift")
            val s = states[a]
            if (takenNow(s, id)) return@route fail(400, "Already taken")
            s.taken[id] = now().toLocalDate()
            BackpackRoutes.give(a, r)
            ok(ReceiveEveryDayResult(listOf(ReceiveEveryDayResult.Reward(r.name, r.picture, r.num, r.type))))
        }

        route("/api/Main/CreateDonateOrder") { req ->
            val a = req.user
            val body = req.body<CreateOrderBody>()
            val g = goods.firstOrNull { it.id == body.id } ?: return@route fail(400, "No such goods")
            if (body.payType !in listOf(CreateOrderBody.TYPE_WX, CreateOrderBody.TYPE_ZFB, CreateOrderBody.TYPE_GOOGLE)) return@route fail(400, "No such pay type")
            if (body.givingUserId != null && Accounts.find { it.id == body.givingUserId } == null) return@route fail(400, "No such user")
            val order = Order(UUID.randomUUID().toString().replace("-", ""), a.id, g, body.payType, body.givingUserId, now())
            orders += order
            // A Play order carries the product to buy; WeChat and Alipay would carry a payment string, which needs their services.
            ok(CreateOrderResult(order.id, order.payType, if (order.payType == CreateOrderBody.TYPE_GOOGLE) g.productId else null))
        }

        route("/api/Main/GetDonateOrderStatus") { req ->
            val a = req.user
            val order = orders.firstOrNull { it.id == req.body<OrderIdBody>().orderId && it.user == a.id } ?: return@route fail(400, "No such order")
            if (!order.paid) return@route fail(400, "Order not paid")
            ok()
        }

        route("/api/Main/GooglePlayVerifyReceipt") { req ->
            val a = req.user
            val body = req.body<VerifyGooglePayBody>()
            orders.firstOrNull { it.id == body.orderId && it.user == a.id } ?: return@route fail(400, "No such order")
            // Google Play can't be asked here, so no receipt is ever taken as paid.
            fail(400, "The receipt could not be verified")
        }

        route("/api/Main/GetSpellOrderData") { req ->
            val a = req.user
            val open = !a.isVip && (matched(states[a]) || partnerFor(a) != null)
            ok(SpellOrder(isOpenSpellOrder = open, openSpellOrderDelay = 0, status = if (open) 1 else 0, spellOrderData = if (open) spellData(a) else null))
        }

        route("/api/Main/MatchingSpellOrder") { req ->
            val a = req.user
            if (a.isVip) return@route fail(400, "Feeders need no group buy")
            val s = states[a]
            if (!matched(s)) {
                s.partner = partnerFor(a) ?: return@route fail(400, "No one to buy together with yet")
                s.spellEnd = now().plusDays(1)
            }
            ok(spellData(a))
        }

        route("/api/Main/GetSpellOrderDataWindow") { req ->
            val a = req.user
            val show = !a.isVip && matched(states[a])
            ok(SpellFloatResult(status = if (show) 1 else 0, spellOrderData = if (show) spellData(a) else null))
        }

        route("/api/Main/GetMicroPaymentsWindow") { req ->
            val a = req.user
            val g = goods.first { it.id == MICRO_ID }
            ok(MicroWindowResult(
                status = if (a.isVip) 0 else 1,
                orderData = MicroWindowResult.OrderData(g.id, g.originalPrice.toInt(), g.price, WebRoutes.picture("gift_bag"), g.productId)
            ))
        }

        // Who else bought together lately, to keep a user from leaving the VIP page.
        route("/api/Main/GetPeopleNumOpenSpell") { req ->
            val a = req.user
            val others = Accounts.all().filter { it.id != a.id && matched(states[it]) }.takeLast(5)
            ok(DetainmentDataResult(
                isPeopleNumOpenSpell = !a.isVip && others.isNotEmpty(),
                userData = others.map { DetainmentDataResult.UserData(it.nickName, it.headimgurl) }
            ))
        }
    }
}
