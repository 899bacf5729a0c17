// Stands in for the backend's DressUpApi (apis/DressUpApi.kt): the hostel hall's decoration, the
// character's clothes and the cat, each bought once and then worn or used one per kind.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.beans.resp.AllHallDecorResult
import com.solnevik.sleep.beans.resp.BuyDressUpResult
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.beans.resp.MyClothesResult.TypeData.DetailsData
import com.solnevik.sleep.server.HostelRoutes.hostels
import com.solnevik.sleep.server.HostelRoutes.pic

object DressUpRoutes : Routes() {
    /** A kind of item and where its picture sits on its canvas (the hall 1125 wide, the figures 240). */
    class Kind(val id: Int, val name: String, val type: Int, val x: Int, val y: Int, val wide: Int, val high: Int, val z: Int)

    val hallKinds = listOf(
        Kind(1, "Wall", 801, 0, 0, 1125, 1400, 0),
        Kind(2, "Counter", 802, 200, 1300, 700, 400, 100),
        Kind(3, "Tip jar", 803, 800, 1100, 200, 250, 150),
    )
    val clothesKinds = listOf(
        Kind(11, "Hair", 401, 60, 10, 120, 80, 30),
        Kind(12, "Top", 402, 50, 90, 140, 80, 20),
        Kind(13, "Bottom", 403, 60, 170, 120, 70, 10),
    )
    val catKinds = listOf(Kind(21, "Cat", 202, 20, 20, 200, 200, 0))

    /** An item; the first of each kind is free and in use at the start. payType 1 costs cat paws, 0 gold. */
    class Item(val id: Int, val name: String, val kind: Kind, val price: Int = 0, val payType: Int = 0, val vipOnly: Boolean = false) {
        val type get() = kind.type
    }

    private fun kind(type: Int) = (hallKinds + clothesKinds + catKinds).first { it.type == type }

    val items = listOf(
        Item(101, "Plain Wall", kind(801)), Item(102, "Starry Wall", kind(801), 30, 1), Item(103, "Royal Wall", kind(801), 90, 1, vipOnly = true),
        Item(111, "Wooden Counter", kind(802)), Item(112, "Marble Counter", kind(802), 40, 0),
        Item(121, "Glass Jar", kind(803)), Item(122, "Golden Jar", kind(803), 60, 0),
        Item(201, "Short Hair", kind(401)), Item(202, "Long Hair", kind(401), 20, 0), Item(203, "Crown Braids", kind(401), 50, 0, vipOnly = true),
        Item(211, "T-shirt", kind(402)), Item(212, "Pyjama Top", kind(402), 30, 1),
        Item(221, "Jeans", kind(403)), Item(222, "Pyjama Pants", kind(403), 30, 1),
        Item(301, "Ginger Cat", kind(202)),
    )

    /** A VIP item is the VIP's without buying; others must be bought. */
    fun owns(a: Account, item: Item) = item.id in hostels[a].dressOwned || (item.vipOnly && a.isVip)

    private fun details(a: Account, item: Item) = DetailsData(
        id = item.id, itmesId = item.id.toString(), name = item.name, type = item.type, picture = pic("dress-${item.id}"),
        materialData = pic("dress-${item.id}"), sort = items.indexOf(item), price = item.price, vipPrice = if (item.vipOnly) 0 else item.price,
        maxNum = 1, payNum = if (owns(a, item)) 1 else 0, isPay = owns(a, item), isUnlock = owns(a, item), unlockLevel = 1,
        isVipItems = item.vipOnly, payType = item.payType, isUse = item.id in hostels[a].dressInUse,
        childData = listOf(DetailsData.ChildData(
            type = item.type, name = item.name, materialData = pic("dress-${item.id}"),
            wide = item.kind.wide, high = item.kind.high, x = item.kind.x, y = item.kind.y, z = item.kind.z,
        )),
    )

    /** Every item of [kinds], by kind, as the choice lists show them. */
    private fun choices(a: Account, kinds: List<Kind>) = MyClothesResult(
        isVip = a.isVip,
        typeData = kinds.map { k -> MyClothesResult.TypeData(k.id, k.name, k.type, items.filter { it.kind == k }.map { details(a, it) }) },
    )

    /** The items of [kinds] in use, one per kind. */
    fun inUse(a: Account, kinds: List<Kind>) = kinds.map { k ->
        AllHallDecorResult.TypeData(k.id, k.name, items.firstOrNull { it.kind == k && it.id in hostels[a].dressInUse }?.let { details(a, it) })
    }

    fun allDecor(a: Account) = AllHallDecorResult(
        hallWide = 1125, hallHigh = 2436, myClothesWide = 240, myClothesHigh = 240,
        myClothesData = inUse(a, clothesKinds), catClothesData = inUse(a, catKinds), hallDecorationData = inUse(a, hallKinds),
    )

    /**
     * Buys [BuyDressUpBody.buyIds] and puts [BuyDressUpBody.updateIds] in use, one per kind. Items
     * in use that are neither owned nor bought here come back as status -1 with their ids, nothing
     * taken. A VIP item needs VIP (504); coins short is 501 or 502.
     */
    private fun buyAndUse(req: Req, kinds: List<Kind>): Reply {
        val a = req.user
        val h = hostels[a]
        val body = req.body<BuyDressUpBody>()
        val mine = items.filter { it.kind in kinds }
        val use = body.updateIds.map { id -> mine.find { it.id == id } ?: return fail(400, "No such item $id") }
        val buy = body.buyIds.orEmpty().map { id -> mine.find { it.id == id } ?: return fail(400, "No such item $id") }
            .filter { !owns(a, it) }.distinct()
        if (use.groupBy { it.kind }.any { it.value.size > 1 }) return fail(400, "Only one item of a kind can be used")
        val missing = use.filter { !owns(a, it) && it !in buy }
        if (missing.isNotEmpty()) return ok(BuyDressUpResult(-1, missing.map { it.id }))
        if (buy.any { it.vipOnly }) return fail(504, "VIP members only")
        a.spend(goldNum = buy.filter { it.payType == 1 }.sumOf { it.price }.toLong(), tipNum = buy.filter { it.payType != 1 }.sumOf { it.price }.toLong())
            ?.let { return it }
        h.dressOwned += buy.map { it.id }
        use.forEach { u -> h.dressInUse.removeAll { id -> items.find { it.id == id }?.kind == u.kind }; h.dressInUse += u.id }
        return ok(BuyDressUpResult(0, emptyList()))
    }

    init {
        route("/api/Main/GetAllHallDecoration") { req -> ok(allDecor(req.user)) }

        route("/api/Main/GetHallDecoration") { req -> ok(choices(req.user, hallKinds)) }

        route("/api/Main/BuyHallDecoration") { req -> buyAndUse(req, hallKinds) }

        route("/api/Main/GetMyClothes") { req -> ok(choices(req.user, clothesKinds)) }

        route("/api/Main/BuyMyClothes") { req -> buyAndUse(req, clothesKinds) }
    }
}
