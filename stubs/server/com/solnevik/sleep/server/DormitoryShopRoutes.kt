// Stands in for the backend's dormitory shop and beds (apis/DormitoryApi.kt): goods bought with
// dormitory coins once the dormitory's level allows, beds bought with cat paws or gold (VIP beds
// need VIP), and the pictures of both, drawn here.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.BedResult
import com.solnevik.sleep.beans.resp.BuyDressUpResult
import com.solnevik.sleep.beans.resp.DormitoryCircleResult
import com.solnevik.sleep.beans.resp.MyClothesResult.TypeData
import com.solnevik.sleep.beans.resp.MyClothesResult.TypeData.DetailsData
import com.solnevik.sleep.beans.resp.MyClothesResult.TypeData.DetailsData.ChildData
import com.solnevik.sleep.beans.resp.ShopDataResult
import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object DormitoryShopRoutes : Routes() {
    /**
     * One of the dormitory's goods: a prop (401), an avatar frame (501) or a chat bubble (601). A
     * bubble carries the extraData its chat lines are drawn with: padding, the stretchable part of its
     * picture (x, y, width, height) and the text colour.
     */
    class Goods(
        val id: Long, val type: Long, val name: String, val price: Int, val unlockLevel: Int, val describe: String,
        val overdueType: Int = 0, val overdueDays: Int? = null, val bubble: String? = null
    ) {
        val picture: String get() = pictureUrl("goods-$id")
    }

    fun pictureUrl(name: String) = StandInServer.baseUrl + "dormitory/pictures/$name.png"

    private fun bubble(textColor: String) = serverJson.encodeToString(
        DormitoryCircleResult.ExtraData.serializer(),
        DormitoryCircleResult.ExtraData(margin = "12,18,12,18", stretch = "20,15,20,10", textColor = textColor)
    )

    val goods = listOf(
        Goods(4001, 401, "催眠香薰", 30, 1, "寝室里的安神小物", overdueType = 1, overdueDays = 7),
        Goods(4002, 401, "寝室纪念卡", 60, 2, "寝室升级的纪念卡片", overdueType = 1, overdueDays = 3),
        Goods(5001, 501, "月亮头像框", 100, 1, "寝室限定头像框"),
        Goods(5002, 501, "星星头像框", 150, 3, "寝室限定头像框", overdueType = 2),
        Goods(6001, 601, "云朵气泡", 80, 1, "舍友圈聊天气泡", bubble = bubble("#FF51578F")),
        Goods(6002, 601, "糖果气泡", 120, 2, "舍友圈聊天气泡", bubble = bubble("#FFF88282"))
    )

    private val kinds = mapOf(401L to "道具", 501L to "头像框", 601L to "聊天框")

    /** Bed parts by kind: 701 the frame, 702 the quilt. Price 0 is owned by everyone; payType 1 cat paws, else gold. */
    private val bedKinds = listOf(TypeData(id = 1, name = "床架", type = 701), TypeData(id = 2, name = "被子", type = 702))

    private fun bed(id: Int, type: Int, name: String, price: Int = 0, payType: Int = 1, vip: Boolean = false): DetailsData {
        val part = if (type == 701) ChildData(type, name, materialData = pictureUrl("bed-$id"), wide = 98, high = 116, x = 0, y = 40, z = 1)
        else ChildData(type, name, materialData = pictureUrl("bed-$id"), wide = 88, high = 60, x = 5, y = 70, z = 2)
        return DetailsData(
            id = id, itmesId = id.toString(), name = name, type = type, picture = pictureUrl("bed-$id"), price = price,
            payType = payType, isVipItems = vip, childData = listOf(part)
        )
    }

    val beds: List<DetailsData>
        get() = listOf(
            bed(7011, 701, "木板床"),
            bed(7012, 701, "公主床", price = 300, payType = 1),
            bed(7013, 701, "星空床", vip = true),
            bed(7021, 702, "格子被"),
            bed(7022, 702, "云朵被", price = 20, payType = 2)
        )

    /** A plain picture for a goods or bed name: a rounded shape in a colour of its own (spread, so near ids differ); bubbles are 60x40. */
    private fun drawPicture(name: String): ByteArray {
        val isBubble = goods.any { "goods-${it.id}" == name && it.bubble != null }
        val (w, h) = if (isBubble) 60 to 40 else 64 to 64
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        image.createGraphics().apply {
            setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
            color = Color.getHSBColor((name.hashCode() * 40503 and 0xFFFF) / 65535f, 0.35f, 0.95f)
            fillRoundRect(0, 0, w, h, 18, 18)
            color = color.darker()
            drawRoundRect(0, 0, w - 1, h - 1, 18, 18)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    init {
        route("/dormitory/pictures/*") { req ->
            val name = req.path.removePrefix("/dormitory/pictures/").removeSuffix(".png")
            val known = goods.any { "goods-${it.id}" == name } || beds.any { "bed-${it.id}" == name }
            if (!known) Reply(404, "text/plain", "no picture $name".toByteArray())
            else Reply(200, "image/png", drawPicture(name))
        }

        // Goods unlock with the level of the caller's dormitory.
        route("/api/Main/GetDormitoryMallList") { req ->
            val a = req.user
            val level = DormitoryRoutes.dormitoryOf(a)?.level ?: 0
            ok(ShopDataResult(DormitoryRoutes.roommates[a].dormCoin, kinds.map { (type, typeName) ->
                ShopDataResult.DetailsData(typeName, type, goods.filter { it.type == type }.map {
                    ShopDataResult.DetailsData.TypeData(
                        it.id, it.name, it.picture, it.describe, it.price, level >= it.unlockLevel, it.unlockLevel,
                        it.overdueType, it.overdueDays
                    )
                })
            }))
        }

        route("/api/Main/DormitoryMallBuy") { req ->
            val a = req.user
            val item = goods.firstOrNull { it.id == req.body<LongIdBody>().id } ?: return@route fail(400, "商品不存在")
            val level = DormitoryRoutes.dormitoryOf(a)?.level ?: 0
            if (level < item.unlockLevel) return@route fail(400, "寝室达到LV${item.unlockLevel}才可以购买")
            val r = DormitoryRoutes.roommates[a]
            if (r.dormCoin < item.price) return@route fail(503, "寝室币不足")
            r.dormCoin -= item.price
            DormitoryRoutes.give(a, item)
            ok()
        }

        route("/api/Main/GetBedStore") { req ->
            val a = req.user
            val r = DormitoryRoutes.roommates[a]
            ok(BedResult(a.isVip, bedKinds.map { kind ->
                kind.copy(detailsData = beds.filter { it.type == kind.type }.map {
                    it.copy(isUse = it.id in r.bedsInUse, isUnlock = it.id in r.beds, isPay = it.id in r.beds)
                })
            }))
        }

        // Without buyIds it only saves, or names what must be bought first (status -1); with them it
        // buys (VIP beds need VIP, 504; short of coins 501/502), then saves what is owned.
        route("/api/Main/BuyBedStore") { req ->
            val a = req.user
            val body = req.body<BuyDressUpBody>()
            val r = DormitoryRoutes.roommates[a]
            val known = beds.associateBy { it.id }
            if ((body.updateIds + body.buyIds.orEmpty()).any { it !in known }) return@route fail(400, "床铺不存在")
            val buying = body.buyIds.orEmpty().distinct().map { known.getValue(it) }.filter { it.id !in r.beds }
            if (buying.any { it.isVipItems } && !a.isVip) return@route fail(504, "饲养员专属床铺需要开通饲养员")
            val paid = buying.filter { !it.isVipItems }
            a.spend(goldNum = paid.filter { it.payType == 1 }.sumOf { it.price }.toLong(),
                tipNum = paid.filter { it.payType != 1 }.sumOf { it.price }.toLong())?.let { return@route it }
            r.beds += buying.map { it.id }
            val missing = body.updateIds.filter { it !in r.beds && !(known.getValue(it).isVipItems && a.isVip) }
            if (missing.isNotEmpty()) return@route ok(BuyDressUpResult(status = -1, ids = missing))
            r.bedsInUse.clear()
            r.bedsInUse += body.updateIds.map { known.getValue(it) }.associateBy { it.type }.values.map { it.id }
            ok(BuyDressUpResult(status = 0))
        }
    }
}
