// Stands in for the backpack part of the backend's DormitoryApi (apis/DormitoryApi.kt): the props
// and chat bubbles a user holds, using props and wearing bubbles, and the avatar frames the user
// may wear (worn through FrameRoutes). Rewards of the other areas (plan, VIP gifts, rating, the
// dormitory's shop and gift boxes) land here through [give].
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.ItemsIdBody
import com.solnevik.sleep.beans.req.UsePackageBody
import com.solnevik.sleep.beans.resp.PackageClassifyResult
import com.solnevik.sleep.beans.resp.PackageDataResult
import com.solnevik.sleep.beans.resp.RewardResult
import java.time.LocalDateTime

object BackpackRoutes : Routes() {
    const val PROP = 401
    const val FRAME = 501
    const val BUBBLE = 601

    /** Reward types that are no backpack item: cat paws (the account's goldNum) and gold (tipNum). */
    const val CAT_PAWS = 1
    const val GOLD = 2

    /** A kind of item; [days] > 0 makes each one given last that long. Frames are FrameRoutes' own. */
    class Kind(val id: String, val type: Int, val name: String, val describe: String, val days: Long = 0)

    val kinds = listOf(
        Kind("target_card", PROP, "Target change card", "Change your sleep target once more"),
        Kind("cloud_bubble", BUBBLE, "Cloud bubble", "A chat bubble like a cloud", days = 7),
        Kind("star_bubble", BUBBLE, "Star bubble", "A chat bubble full of stars", days = 30)
    ) + DormitoryShopRoutes.goods.filter { it.type.toInt() != FRAME }
        .map { Kind(it.id.toString(), it.type.toInt(), it.name, it.describe, it.overdueDays?.toLong() ?: 0) }

    class Item(val kind: Kind, var num: Int, var until: LocalDateTime?)

    class Pack {
        val items = mutableListOf<Item>()
        var bubble: String? = null
    }

    val packs = PerUser { Pack() }

    /** Items still held: a count left and not expired. */
    private fun held(a: Account): MutableList<Item> {
        val pack = packs[a]
        val gone = pack.items.filter { it.num <= 0 || it.until?.isBefore(now()) == true }
        pack.items.removeAll(gone)
        // A bubble that ran out comes off.
        if (gone.any { it.kind.id == pack.bubble }) pack.bubble = null
        return pack.items
    }

    fun reward(kindId: String, num: Int): RewardResult.Reward {
        val k = kinds.first { it.id == kindId }
        return RewardResult.Reward(k.id, k.name, WebRoutes.picture(k.id), num, k.type)
    }

    fun catPaws(num: Int) = RewardResult.Reward("cat_paws", "Cat paws", WebRoutes.picture("cat_paws"), num, CAT_PAWS)
    fun gold(num: Int) = RewardResult.Reward("gold", "Gold", WebRoutes.picture("gold"), num, GOLD)

    /** Hands a reward to the account: coins onto its purse, anything else into its backpack. */
    fun give(a: Account, r: RewardResult.Reward) {
        when (r.type) {
            CAT_PAWS -> a.goldNum += r.num
            GOLD -> a.tipNum += r.num
            else -> {
                val k = kinds.first { it.id == r.id }
                val items = held(a)
                if (k.days > 0) {
                    // Timed items don't stack: another one lengthens the time left.
                    val item = items.firstOrNull { it.kind == k } ?: Item(k, 1, now()).also { items += it }
                    item.until = item.until!!.plusDays(k.days * r.num)
                } else {
                    val item = items.firstOrNull { it.kind == k } ?: Item(k, 0, null).also { items += it }
                    item.num += r.num
                }
            }
        }
    }

    private fun find(a: Account, itemsId: String?, type: Int) = held(a).firstOrNull { it.kind.id == itemsId && it.kind.type == type }

    init {
        route("/api/Main/GetBackType") { req ->
            req.user
            ok(PackageClassifyResult(listOf(
                PackageClassifyResult.DetailsData(PROP.toLong(), "Props"),
                PackageClassifyResult.DetailsData(FRAME.toLong(), "Frames"),
                PackageClassifyResult.DetailsData(BUBBLE.toLong(), "Bubbles")
            )))
        }

        route("/api/Main/GetBackData") { req ->
            val a = req.user
            val type = req.int("typeId", PROP)
            if (type == FRAME) {
                // The frames the user may wear: the free ones, and the keepers' ones while the VIP term runs.
                val worn = FrameRoutes.wornFrame(a)
                return@route ok(PackageDataResult(FrameRoutes.framesOf(a).filter { !it.vip || a.isVip }.map {
                    PackageDataResult.DetailsData(
                        itemsId = it.id, name = it.name, picture = it.materialData, type = type.toLong(), num = 1,
                        overdueType = if (it.vip) 1 else 0, overdueTime = if (it.vip) a.vipUntil?.text() else null,
                        isUse = it === worn, describe = it.describe
                    )
                }))
            }
            ok(PackageDataResult(held(a).filter { it.kind.type == type }.map {
                PackageDataResult.DetailsData(
                    itemsId = it.kind.id, name = it.kind.name, picture = WebRoutes.picture(it.kind.id), type = type.toLong(),
                    num = it.num, overdueType = if (it.until != null) 1 else 0, overdueTime = it.until?.text(),
                    isUse = type == BUBBLE && packs[a].bubble == it.kind.id, describe = it.kind.describe
                )
            }))
        }

        // A target change card gives the sleep target one more change.
        route("/api/Main/UseBackData") { req ->
            val a = req.user
            val item = find(a, req.body<UsePackageBody>().itemsId, PROP) ?: return@route fail(400, "No such item in the backpack")
            when (item.kind.id) {
                "target_card" -> SleepRoutes.targets[a] = SleepRoutes.targets[a].let { it.copy(modificationNum = (it.modificationNum ?: 0) + 1) }
            }
            item.num--
            ok()
        }

        route("/api/Main/UseChatBoxPicture") { req ->
            val a = req.user
            val item = find(a, req.body<ItemsIdBody>().itemsId, BUBBLE) ?: return@route fail(400, "No such bubble in the backpack")
            packs[a].bubble = item.kind.id
            ok()
        }

        route("/api/Main/RemoveChatBoxPicture") { req ->
            val a = req.user
            val item = find(a, req.body<ItemsIdBody>().itemsId, BUBBLE) ?: return@route fail(400, "No such bubble in the backpack")
            if (packs[a].bubble != item.kind.id) return@route fail(400, "Bubble not worn")
            packs[a].bubble = null
            ok()
        }
    }
}
