// Stands in for the backend's HostelApi (apis/HostelApi.kt): each user's dream hostel with its level
// and experience, the tip jar, the rooms and their layouts, the mall and what was bought there; and
// the pictures all of these name, drawn on request.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.local.GuestData
import com.solnevik.sleep.beans.local.RoomEntity
import com.solnevik.sleep.beans.req.BuyMaterialsBody
import com.solnevik.sleep.beans.req.SaveRoomBody
import com.solnevik.sleep.beans.resp.DecorResult
import com.solnevik.sleep.beans.resp.GoldNumResult
import com.solnevik.sleep.beans.resp.HostelResult
import com.solnevik.sleep.beans.resp.MallClassResult
import com.solnevik.sleep.beans.resp.MallDetailResult
import com.solnevik.sleep.beans.resp.ReceiveTipResult
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.beans.resp.UpgradeHostelResult
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.time.LocalDateTime
import javax.imageio.ImageIO

object HostelRoutes : Routes() {
    /** A room of the hostel; it opens at [unlockLevel] and holds [ROOM_SIZE] lodgers. */
    class Room(val id: String, val name: String, val unlockLevel: Int)

    val rooms = listOf(Room("r1", "Pine Room", 1), Room("r2", "Maple Room", 1), Room("r3", "Lotus Room", 2), Room("r4", "Moon Room", 3))
    const val ROOM_SIZE = 3

    /**
     * A mall item. Furniture (mall class 1) is placed in rooms as stickers of [type] (101 wallpaper,
     * 102 floor, 201 furniture) and raises the tip output by [tipOutputPer] percent while placed;
     * props (mall class 2) are only kept. payType 1 costs cat paws, 0 gold.
     */
    class Goods(
        val id: Long, val name: String, val mainId: Int, val classId: Int, val type: Int, val price: Int, val payType: Int,
        val maxNum: Int, val wide: Float = 0f, val high: Float = 0f, val tipOutputPer: Int = 0, val unlockLevel: Int = 1,
        val vipOnly: Boolean = false,
    )

    val goods = listOf(
        Goods(1001, "Cream Wallpaper", 1, 11, 101, 20, 0, 1, 1125f, 1300f),
        Goods(1002, "Starry Wallpaper", 1, 11, 101, 60, 1, 1, 1125f, 1300f, tipOutputPer = 5),
        Goods(1003, "Oak Floor", 1, 12, 102, 20, 0, 1, 1125f, 1136f),
        Goods(1004, "Marble Floor", 1, 12, 102, 100, 1, 1, 1125f, 1136f, tipOutputPer = 10, vipOnly = true),
        Goods(1005, "Cosy Bed", 1, 13, 201, 30, 0, 3, 450f, 300f, tipOutputPer = 10),
        Goods(1006, "Reading Lamp", 1, 13, 201, 15, 0, 5, 150f, 400f),
        Goods(1007, "Cat Tree", 1, 13, 201, 50, 1, 2, 300f, 600f, tipOutputPer = 10, unlockLevel = 2),
        Goods(1008, "Golden Piano", 1, 13, 201, 120, 0, 1, 500f, 400f, tipOutputPer = 20, vipOnly = true),
        Goods(2001, "Night Lantern", 2, 21, 0, 10, 0, 9),
        Goods(2002, "Dream Pillow", 2, 21, 0, 25, 1, 9),
    )
    private val mallClasses = mapOf(
        1 to MallClassResult(1, "Furniture", listOf(MallClassResult.DetailsData(11, "Wallpaper"), MallClassResult.DetailsData(12, "Floor"), MallClassResult.DetailsData(13, "Furniture"))),
        2 to MallClassResult(2, "Props", listOf(MallClassResult.DetailsData(21, "Props"))),
    )
    private val decorTypes = listOf(101 to "Wallpaper", 102 to "Floor", 201 to "Furniture")

    /** A VIP pays this many tenths of a mall price (VIP-only goods are for VIPs alone). */
    const val VIP_DISCOUNT = 8

    /** A lodger staying in a room from [start] to [end]; then its award waits to be collected. */
    class Stay(val queueId: Long, val guest: LodgerRoutes.Guest, val start: LocalDateTime, val end: LocalDateTime)

    /** A lodger waiting in the lobby until [leave]. */
    class Waiting(val queueId: Long, val guest: LodgerRoutes.Guest, val leave: LocalDateTime)

    class Hostel {
        var exp = 0L

        /** The tip jar fills from this time on. */
        var tipSince: LocalDateTime = now()

        /** Mall goods bought, by id. */
        val owned = HashMap<Long, Int>()

        /** Each room's layout: RoomView's JSON (beans.local.RoomEntity). */
        val layouts = HashMap<String, String>()
        val stays = HashMap<String, MutableList<Stay>>()
        val queue = mutableListOf<Waiting>()

        /** Lodger kinds met in the handbook, by guest id: true once read. */
        val met = LinkedHashMap<String, Boolean>()

        /** Hall decoration and clothes bought, and those in use, by DressUpRoutes item id. */
        val dressOwned = HashSet<Int>()
        val dressInUse = HashSet<Int>()
    }

    private var nextQueueId = 1L

    /** A new hostel: a bed to place, the free hall and clothes in use, and three lodgers waiting in the lobby. */
    val hostels = PerUser {
        Hostel().apply {
            owned[1005] = 1
            DressUpRoutes.items.filter { it.price == 0 && !it.vipOnly }.forEach { dressOwned += it.id }
            DressUpRoutes.items.groupBy { it.type }.values.forEach { dressInUse += it.first().id }
            LodgerRoutes.guests.take(3).forEach { lodgerArrives(this, it) }
        }
    }

    fun lodgerArrives(h: Hostel, guest: LodgerRoutes.Guest) {
        h.queue += Waiting(nextQueueId++, guest, now().plusHours(24))
    }

    /** The picture called [name], served by this server. */
    fun pic(name: String) = StandInServer.baseUrl + "img/" + name + ".png"

    fun minExp(level: Int): Long = 50L * (level - 1) * level

    /** The goods placed in a room, from its layout. */
    fun placed(h: Hostel, roomId: String): List<Goods> = placedIds(h.layouts[roomId]).mapNotNull { id -> goods.find { it.id == id } }

    private fun placedIds(layout: String?): List<Long> =
        layout?.let { serverJson.decodeFromString<RoomEntity>(it) }?.stickers.orEmpty().mapNotNull { it.code.toLongOrNull() }

    fun roomBonus(h: Hostel, roomId: String): Long = placed(h, roomId).sumOf { it.tipOutputPer }.toLong()

    fun tipCeiling(a: Account): Long = 100L * a.level * (if (a.isVip) 2 else 1)
    fun tipOutput(a: Account): Long {
        val h = hostels[a]
        return 10L * a.level * (100 + rooms.sumOf { roomBonus(h, it.id) }) / 100
    }

    fun tipNow(a: Account): Long =
        minOf(tipCeiling(a), Duration.between(hostels[a].tipSince, now()).toMinutes() * tipOutput(a) / 60)

    fun receiveTip(a: Account) = HostelResult.ReceiveTip(tipNow(a), tipCeiling(a), tipOutput(a))

    fun isUnlocked(a: Account, room: Room) = a.level >= room.unlockLevel

    /** A room as the app reads it, with its layout, its lodgers and their earnings. */
    fun roomOf(a: Account, room: Room): RoomResult {
        val h = hostels[a]
        val stays = h.stays[room.id].orEmpty()
        val bonus = roomBonus(h, room.id)
        return RoomResult(
            id = room.id, name = room.name, sort = rooms.indexOf(room) + 1, materialData = pic("room-${room.id}"),
            picture = pic("room-${room.id}"), unlockLevel = room.unlockLevel, isUnlock = isUnlocked(a, room),
            decorationData = h.layouts[room.id], guestData = stays.mapIndexed { i, s -> guestData(s, i, bonus) },
            roomBonus = RoomResult.RoomBonus(bonus, stays.sumOf { it.guest.tipNum.toLong() }, bonus, null, null),
        )
    }

    /** A staying lodger (301), or its award once the stay is over (333), at its place in the room. */
    private fun guestData(s: Stay, slot: Int, bonus: Long): GuestData {
        val done = !now().isBefore(s.end)
        return GuestData(
            queueId = s.queueId, width = 222f, height = 472f,
            src = if (done) pic("gift") else s.guest.picture, px = 100f + slot * 330f, py = 1500f,
            code = s.guest.id, type = if (done) 333 else 301, status = if (done) 2 else 1,
            goldNum = s.guest.goldNum * (100 + bonus) / 100, tipNum = s.guest.tipNum.toLong(),
            startTime = s.start.text(), endTime = s.end.text(), configName = s.guest.name,
        )
    }

    fun hostelOf(a: Account): HostelResult {
        val h = hostels[a]
        return HostelResult(
            name = "${a.nickName}'s Hostel", level = a.level.toLong(), exp = h.exp, nowMinExp = minExp(a.level),
            nextMinExp = minExp(a.level + 1), goldNum = a.goldNum, tipNum = a.tipNum, openTime = a.createdAt.text(),
            receiveTip = receiveTip(a), employeesData = emptyList(), guestIsRead = h.met.values.all { it },
        )
    }

    private fun mallItem(a: Account, g: Goods) = MallDetailResult.DetailsData(
        id = g.id, itemsId = g.id.toString(), name = g.name, picture = pic("goods-${g.id}"), sort = goods.indexOf(g),
        payType = g.payType, price = g.price, maxNum = g.maxNum, payNum = hostels[a].owned[g.id] ?: 0,
        isPay = (hostels[a].owned[g.id] ?: 0) < g.maxNum, isUnlock = a.level >= g.unlockLevel, unlockLevel = g.unlockLevel,
        tipOutputPer = g.tipOutputPer, isVipItems = g.vipOnly, useNum = rooms.sumOf { r -> placed(hostels[a], r.id).count { it == g } },
    )

    private fun mallPage(req: Req): Reply {
        val a = req.user
        val list = goods.filter { it.mainId == req.int("MainClassId", 0) && it.classId == req.int("ClassId", 0) }
        val page = req.int("Page", 1)
        val rows = req.int("Rows", 10)
        val items = list.drop((page - 1) * rows).take(rows).map { mallItem(a, it) }
        return ok(MallDetailResult(totalCount = list.size, vipDiscount = VIP_DISCOUNT, isVip = a.isVip, detailsData = items))
    }

    private fun png(name: String): ByteArray {
        val rgb = name.hashCode() and 0xFFFFFF
        val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 16) for (y in 0 until 16) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    init {
        StandInServer.onReset { nextQueueId = 1L }

        route("/img/*") { req -> Reply(200, "image/png", png(req.path.removePrefix("/img/"))) }

        route("/api/Main/GetHotelData") { req -> ok(hostelOf(req.user)) }

        route("/api/Main/GetGoldNum") { req -> ok(GoldNumResult(req.user.goldNum, req.user.tipNum)) }

        // Raises the level as far as the experience reaches; nothing to raise answers a failure.
        route("/api/Main/UpHotelLevel") { req ->
            val a = req.user
            val h = hostels[a]
            val old = a.level
            val oldCeiling = tipCeiling(a)
            val oldOutput = tipOutput(a)
            while (h.exp >= minExp(a.level + 1)) a.level++
            if (a.level == old) return@route fail(400, "Not enough experience to upgrade")
            ok(UpgradeHostelResult(
                nowLevel = a.level.toLong(), oldCeilingNum = oldCeiling, oldOutputNum = oldOutput,
                nowCeilingNum = tipCeiling(a), nowOutputNum = tipOutput(a),
                roomData = rooms.filter { it.unlockLevel in (old + 1)..a.level }.map { UpgradeHostelResult.RoomData(it.id, it.name, pic("room-${it.id}")) },
                guestData = LodgerRoutes.guests.filter { it.level in (old + 1)..a.level }.map { UpgradeHostelResult.GuestData(it.id, it.name, it.picture) },
            ))
        }

        // The jar's tips go to the user's gold; the jar fills again from now.
        route("/api/Main/ReceiveTip") { req ->
            val a = req.user
            val num = tipNow(a)
            a.tipNum += num
            hostels[a].tipSince = now()
            ok(ReceiveTipResult(num))
        }

        route("/api/Main/GetHotelRoomData") { req -> ok(rooms.map { roomOf(req.user, it) }) }

        route("/api/Main/GetHotelRoomDataDetails") { req ->
            val a = req.user
            val room = rooms.find { it.id == req.query("Id") } ?: return@route fail(400, "No such room")
            if (!isUnlocked(a, room)) return@route fail(400, "This room is still locked")
            ok(roomOf(a, room))
        }

        // The furniture bought, with how many of each are placed in all rooms.
        route("/api/Main/GetRoomDecorationData") { req ->
            val a = req.user
            val h = hostels[a]
            ok(decorTypes.map { (type, name) ->
                DecorResult(type, name, goods.filter { it.type == type && (h.owned[it.id] ?: 0) > 0 }.map { g ->
                    DecorResult.DetailsData(
                        id = g.id.toString(), name = g.name, picture = pic("goods-${g.id}"), materialData = pic("decor-${g.id}"),
                        tipOutputPer = g.tipOutputPer, num = h.owned[g.id] ?: 0,
                        useNum = rooms.sumOf { r -> placed(h, r.id).count { it == g } }, wide = g.wide, high = g.high,
                    )
                })
            })
        }

        // A layout may place only furniture bought, no more of each than bought across all rooms.
        route("/api/Main/SaveRoomDecoration") { req ->
            val a = req.user
            val h = hostels[a]
            val body = req.body<SaveRoomBody>()
            val room = rooms.find { it.id == body.id } ?: return@route fail(400, "No such room")
            if (!isUnlocked(a, room)) return@route fail(400, "This room is still locked")
            val layout = body.decorationData.orEmpty()
            val ids = try {
                placedIds(layout.ifEmpty { null })
            } catch (e: Exception) {
                return@route fail(400, "Unreadable layout")
            }
            val others = rooms.filter { it != room }.flatMap { placedIds(h.layouts[it.id]) }
            for ((id, n) in (ids + others).groupingBy { it }.eachCount()) {
                val g = goods.find { it.id == id && it.mainId == 1 } ?: return@route fail(400, "Unknown decoration $id")
                if (n > (h.owned[id] ?: 0)) return@route fail(400, "Not enough ${g.name}")
            }
            if (layout.isEmpty()) h.layouts.remove(room.id) else h.layouts[room.id] = layout
            ok()
        }

        route("/api/Main/GetMallClass") { ok(listOf(mallClasses.getValue(1))) }

        route("/api/Main/GetMallPropsClass") { ok(listOf(mallClasses.getValue(2))) }

        route("/api/Main/GetMallData") { req -> mallPage(req) }

        route("/api/Main/GetMallPropsData") { req -> mallPage(req) }

        // VIP-only goods need VIP (504); a VIP pays the discounted price; short of coins is 501 or 502.
        route("/api/Main/Buy") { req ->
            val a = req.user
            val h = hostels[a]
            val g = goods.find { it.id == req.body<BuyMaterialsBody>().id } ?: return@route fail(400, "No such item")
            if (g.vipOnly && !a.isVip) return@route fail(504, "Only VIP members can buy this")
            if (a.level < g.unlockLevel) return@route fail(400, "Unlocks at level ${g.unlockLevel}")
            if ((h.owned[g.id] ?: 0) >= g.maxNum) return@route fail(400, "You already own as many as you can")
            val price = if (a.isVip) g.price * VIP_DISCOUNT / 10 else g.price
            a.spend(goldNum = if (g.payType == 1) price.toLong() else 0, tipNum = if (g.payType == 1) 0 else price.toLong())
                ?.let { return@route it }
            h.owned[g.id] = (h.owned[g.id] ?: 0) + 1
            ok()
        }
    }
}
