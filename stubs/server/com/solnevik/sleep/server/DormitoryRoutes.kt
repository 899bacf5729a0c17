// Stands in for the backend's dormitories (apis/DormitoryApi.kt): the dormitory building, creating,
// joining and leaving, members, the dormitory's energy, level and gift boxes, the week paper,
// reminders and the VIP gift between lovers. Energy and dormitory coins come from the members'
// nights, which the sleep routes report through recordSleep.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.CreateDormitoryBody
import com.solnevik.sleep.beans.req.DormitoryRemoveMemberBody
import com.solnevik.sleep.beans.req.GetDormitoryListBody
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.JoinDormitoryBody
import com.solnevik.sleep.beans.req.StringReportBody
import com.solnevik.sleep.beans.req.TakeDormitoryAwardBody
import com.solnevik.sleep.beans.resp.CheckCreateStatusResult
import com.solnevik.sleep.beans.resp.CreateDormitoryResult
import com.solnevik.sleep.beans.resp.DormitoryAwardsResult
import com.solnevik.sleep.beans.resp.DormitoryInfoResult
import com.solnevik.sleep.beans.resp.DormitoryListResult
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.DormitoryNumDataResult
import com.solnevik.sleep.beans.resp.DormitoryTagResult
import com.solnevik.sleep.beans.resp.DormitoryWeekPaperResult
import com.solnevik.sleep.beans.resp.GetDormitoryAwardResult
import com.solnevik.sleep.beans.resp.GetDormitoryDataResult
import com.solnevik.sleep.beans.resp.GivingVipDataResult
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.IsGivingVipResult
import com.solnevik.sleep.beans.resp.MyDormitoryResult
import com.solnevik.sleep.beans.resp.PeopleNumData
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Random
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject

object DormitoryRoutes : Routes() {
    const val ENERGY_PER_LEVEL = 100
    const val CREATE_LEVEL = 3
    const val JOINS_PER_DAY = 3

    /** One night of a user: open while sleeping (end null), then a success or a failure. */
    class Night(val start: LocalDateTime, var end: LocalDateTime? = null, var success: Boolean = false)

    /** What a member's night brought the dormitory, counted on the day the night ended. */
    class Contribution(val userId: String, val day: LocalDate, val energy: Int, val success: Boolean)

    /** One line of the dormitory circle; a null sender is the dormitory's own notice. */
    class ChatMessage(val id: Long, val from: String?, val content: String, val at: LocalDateTime)

    class Dormitory(val id: String, var admin: String) {
        var name = ""
        var sleepTime = ""
        var isPassword = false
        var password: String? = null
        var announcement: String? = null
        var labels: List<Long> = emptyList()
        var customLabels: List<String> = emptyList()
        var selectedCustomLabels: List<String> = emptyList()
        var userMaxNum = 0
        var isCouples = false

        /** Member account id to the time they joined, in joining order. */
        val members = LinkedHashMap<String, LocalDateTime>()
        var level = 1
        var progress = 0

        /** Gift boxes each member may still open, one per level the dormitory reached while they lived in it. */
        val boxes = HashMap<String, Int>()
        val contributions = mutableListOf<Contribution>()
        val chat = mutableListOf<ChatMessage>()

        /** The newest message id each member has seen. */
        val lastRead = HashMap<String, Long>()

        val maxProgress: Int get() = ENERGY_PER_LEVEL * level
    }

    /** A user's part in the dormitories: nights, dormitory coins, goods, beds and the day's joins. */
    class Roommate {
        val nights = mutableListOf<Night>()
        var dormCoin = 0L

        /** Dormitory goods bought in the shop or won from gift boxes: item id to count (its props and bubbles also go to the backpack). */
        val bag = LinkedHashMap<Long, Int>()

        /** Bed items owned and in use; the free ones (not the VIP ones) are owned from the start. */
        val beds = DormitoryShopRoutes.beds.filter { it.price == 0 && !it.isVipItems }.map { it.id }.toMutableSet()
        val bedsInUse = DormitoryShopRoutes.beds.filter { it.id in beds }.distinctBy { it.type }.map { it.id }.toMutableSet()
        val joins = mutableListOf<LocalDate>()

        /** "Next batch" of the building's list: the last filter and how far into its results the user got. */
        var listQuery: GetDormitoryListBody? = null
        var listOffset = 0
    }

    val dormitories = LinkedHashMap<String, Dormitory>()
    val roommates = PerUser { Roommate() }

    /** Reports per dormitory or message: (reporter id, target id, reason type). */
    val reports = mutableListOf<Triple<String, String, Int>>()

    /** Reminders to sleep: (from, to, when). */
    val reminders = mutableListOf<Triple<String, String, LocalDateTime>>()
    private var nextId = 80001
    private var nextMessageId = 1L
    private val random = Random()

    private val HM: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    private val MD: DateTimeFormatter = DateTimeFormatter.ofPattern("MM-dd")

    /** The sizes a normal dormitory can be made with; the larger ones are for VIPs only. */
    val sizes = listOf(
        PeopleNumData(num = 4, goldNum = 100, tipNum = 10),
        PeopleNumData(num = 6, goldNum = 200, tipNum = 20),
        PeopleNumData(num = 8, goldNum = 300, tipNum = 30),
        PeopleNumData(num = 16, isDonate = true),
        PeopleNumData(num = 32, isDonate = true)
    )

    val labels = listOf("早睡早起", "学生党", "上班族", "备考", "健身", "夜猫子改造")
        .mapIndexed { i, name -> DormitoryTagResult.Label(id = i + 1L, name = name) }

    /** What a gift box holds: dormitory goods (see DormitoryShopRoutes.goods) by kind, or dormitory coins. */
    private class Prize(val typeName: String, val probability: Int, val itemIds: List<Long>, val coins: Int = 0)

    private val prizes = listOf(
        Prize("道具", 40, listOf(4001, 4002)),
        Prize("头像框", 20, listOf(5001, 5002)),
        Prize("聊天框", 20, listOf(6001, 6002)),
        Prize("寝室币", 20, emptyList(), coins = 50)
    )

    /** The VIP terms one lover can give the other (the ids of the donate goods they are ordered as). */
    private val vipGifts = listOf(
        GivingVipDataResult.DonateData(id = 1, name = "1个月饲养员", addMonth = 1),
        GivingVipDataResult.DonateData(id = 2, name = "3个月饲养员", addMonth = 3, isDefault = true),
        GivingVipDataResult.DonateData(id = 3, name = "12个月饲养员", addMonth = 12)
    )

    fun account(id: String): Account = Accounts.find { it.id == id }!!
    fun dormitoryOf(a: Account): Dormitory? = dormitories.values.firstOrNull { a.id in it.members }

    /** Puts one of the dormitory goods into [a]'s bag, and its props and bubbles into the backpack. */
    fun give(a: Account, item: DormitoryShopRoutes.Goods) {
        val bag = roommates[a].bag
        bag[item.id] = (bag[item.id] ?: 0) + 1
        if (item.type.toInt() != BackpackRoutes.FRAME) BackpackRoutes.give(a, BackpackRoutes.reward(item.id.toString(), 1))
    }

    /** The chat bubble [a] wears in the circle (through the backpack), if it is one of the dormitory's. */
    fun bubbleOf(a: Account): DormitoryShopRoutes.Goods? =
        BackpackRoutes.packs[a].bubble?.let { id -> DormitoryShopRoutes.goods.firstOrNull { it.id.toString() == id } }

    /**
     * A night of [a], as the sleep routes see it: started (end null), or ended with [success]. A
     * success brings the member's dormitory energy, more on a streak, and the member as many
     * dormitory coins; a full bar raises the level and gives every member a gift box.
     */
    fun recordSleep(a: Account, start: LocalDateTime, end: LocalDateTime?, success: Boolean = false) {
        val r = roommates[a]
        val night = r.nights.lastOrNull()?.takeIf { it.end == null } ?: Night(start).also { r.nights += it }
        if (end == null) return
        val streak = r.nights.lastOrNull { it !== night && it.end != null }?.success == true
        night.end = end
        night.success = success
        val energy = if (!success) 0 else if (streak) 20 else 10
        r.dormCoin += energy
        val d = dormitoryOf(a) ?: return
        d.contributions += Contribution(a.id, end.toLocalDate(), energy, success)
        d.progress += energy
        while (d.progress >= d.maxProgress) {
            d.progress -= d.maxProgress
            d.level++
            d.members.keys.forEach { d.boxes[it] = (d.boxes[it] ?: 0) + 1 }
        }
    }

    /** The dormitory's notice in its circle, such as a roommate joining; names go between << and >>. */
    fun notice(d: Dormitory, text: String) = post(d, null, text)

    fun post(d: Dormitory, from: Account?, content: String): ChatMessage {
        // Strictly increasing times to the millisecond, so each message is its own cursor.
        val last = d.chat.lastOrNull()?.at
        val at = now().truncatedTo(ChronoUnit.MILLIS).let { if (last != null && !it.isAfter(last)) last.plusNanos(1_000_000) else it }
        return ChatMessage(nextMessageId++, from?.id, content, at).also { d.chat += it }
    }

    /** Sleep-time bands of the building's filter: 1 before 21:00, 2-4 the hours 21 to 23, 5 after midnight. */
    private fun band(sleepTime: String): Int = when (val h = sleepTime.substringBefore(':').toIntOrNull() ?: -1) {
        21, 22, 23 -> h - 19
        in 0..5 -> 5
        else -> 1
    }

    private fun joinsLeft(a: Account) = JOINS_PER_DAY - roommates[a].joins.count { it == now().toLocalDate() }

    private fun labelNames(d: Dormitory) = labels.filter { it.id in d.labels }.map { it.name } + d.selectedCustomLabels

    private fun weekSuccesses(d: Dormitory) =
        d.contributions.count { it.success && !it.day.isBefore(now().toLocalDate().minusDays(6)) }

    private fun listItem(d: Dormitory) = DormitoryListResult.DetailsData(
        id = d.id, name = d.name, headimgurl = account(d.admin).headimgurl, sleepTime = d.sleepTime,
        isPassword = d.isPassword, announcement = d.announcement, labelStr = labelNames(d),
        userMaxNum = d.userMaxNum, userNowNum = d.members.size,
        active = weekSuccesses(d).coerceAtMost(5), level = d.level, weekSuccSleep = weekSuccesses(d)
    )

    /** Consecutive successful nights up to the last one, the longest such run, and all successes. */
    private fun streaks(r: Roommate): Triple<Int, Int, Int> {
        var run = 0
        var best = 0
        r.nights.filter { it.end != null }.forEach { run = if (it.success) run + 1 else 0; best = maxOf(best, run) }
        return Triple(run, best, r.nights.count { it.success })
    }

    /** Last night as the dormitory shows it: 3 asleep now, 2 a success or 1 a failure that ended today. */
    private fun lastNight(r: Roommate): Pair<Night?, Int?> {
        val night = r.nights.lastOrNull() ?: return null to null
        val end = night.end ?: return night to 3
        if (end.toLocalDate() != now().toLocalDate()) return null to null
        return night to if (night.success) 2 else 1
    }

    private fun memberData(d: Dormitory, id: String): DormitoryMainResult.UserData {
        val a = account(id)
        val r = roommates[a]
        val (night, status) = lastNight(r)
        val (run, best, total) = streaks(r)
        return DormitoryMainResult.UserData(
            id = a.id, nickName = a.nickName, headimgurl = a.headimgurl,
            sleepStartTime = night?.start?.format(HM), sleepStatus = status, sleepEndTime = night?.end?.format(HM),
            isAdmin = d.admin == a.id, isVip = a.isVip, planSleepStartTime = SleepRoutes.targets[a].startTime,
            popupData = DormitoryMainResult.UserData.PopupData(
                sleepDays = run, sleepMaxDays = best, sleepTotalDays = total,
                userCreateTime = a.createdAt.text(), level = a.level
            ),
            bedData = DormitoryShopRoutes.beds.filter { it.id in r.bedsInUse }
        )
    }

    /** Days on which both lovers slept successfully since they have shared the room. */
    private fun togetherDays(d: Dormitory): Int {
        if (d.members.size < 2) return 0
        val since = d.members.values.max().toLocalDate()
        return d.contributions.filter { it.success && !it.day.isBefore(since) }
            .groupBy { it.day }.count { (_, c) -> c.map { it.userId }.toSet().size >= 2 }
    }

    private fun parseTime(text: String): LocalDateTime = LocalDateTime.parse(text.trim(), TIME)

    init {
        VisitRoutes.roommates = { a -> dormitoryOf(a)?.members?.keys?.map(::account).orEmpty() }
        StandInServer.onReset {
            dormitories.clear()
            reports.clear()
            reminders.clear()
            nextId = 80001
            nextMessageId = 1L
        }

        route("/api/Main/GetDormitoryList") { req ->
            val a = req.user
            // The app leaves out the null filters, which this bean requires: they come back as nulls.
            val sent = serverJson.parseToJsonElement(req.text.ifEmpty { "{}" }).jsonObject
            val body = serverJson.decodeFromJsonElement<GetDormitoryListBody>(
                JsonObject(mapOf("sleepTime" to JsonNull, "queryStr" to JsonNull) + sent)
            )
            val r = roommates[a]
            val query = body.queryStr?.trim().orEmpty()
            val found = dormitories.values.filter { !it.isCouples }
                .filter { body.sleepTime.isNullOrEmpty() || band(it.sleepTime) in body.sleepTime!! }
                .filter { body.userStatus != 1 || it.members.size < it.userMaxNum }
                .filter { query.isEmpty() || it.id == query || it.name.contains(query, ignoreCase = true) }
            // The same filter again shows the next batch, round to the start.
            if (r.listQuery != body.copy(rows = 0) || r.listOffset >= found.size) r.listOffset = 0
            r.listQuery = body.copy(rows = 0)
            val page = found.drop(r.listOffset).take(body.rows.coerceAtLeast(1))
            r.listOffset += page.size
            ok(
                DormitoryListResult(
                    dormitoryStampsNum = joinsLeft(a).coerceAtLeast(0), myDormitoryId = dormitoryOf(a)?.id,
                    detailsData = page.map { listItem(it) }, createLevel = CREATE_LEVEL
                )
            )
        }

        route("/api/Main/GetCreateDormitoryStatus") { req ->
            if (dormitoryOf(req.user) != null) ok(CheckCreateStatusResult(-1, "你已经有寝室了，不能再创建"))
            else ok(CheckCreateStatusResult(0))
        }

        route("/api/Main/GetDormitoryPeopleNumData") { req -> req.user; ok(DormitoryNumDataResult(sizes)) }

        route("/api/Main/GetDormitoryLabel") { req -> req.user; ok(DormitoryTagResult(labels)) }

        route("/api/Main/GetDormitoryUpdateData") { req ->
            val d = dormitories[req.query("id")] ?: return@route fail(400, "寝室不存在")
            if (d.admin != req.user.id) return@route fail(400, "只有寝室长可以修改寝室")
            ok(
                GetDormitoryDataResult(
                    d.id, d.name, d.sleepTime, d.isPassword, d.password, d.announcement, d.labels.map { it.toInt() },
                    d.customLabels, d.selectedCustomLabels, d.userMaxNum, if (d.isCouples) emptyList() else sizes
                )
            )
        }

        route("/api/Main/CreateOrUpdateDormitory") { req ->
            val a = req.user
            val body = req.body<CreateDormitoryBody>()
            val name = body.name?.trim().orEmpty()
            if (name.length < 2) return@route fail(400, "寝室名称不少于2个字符")
            if (body.sleepTime.isNullOrBlank()) return@route fail(400, "请先选择就寝时间")
            val locked = body.isPassword || body.isCouples
            if (locked && body.password.isNullOrBlank()) return@route fail(400, "请先设置寝室口令")
            val old = body.id?.takeIf { it.isNotEmpty() }?.let { dormitories[it] ?: return@route fail(400, "寝室不存在") }
            if (old != null && old.admin != a.id) return@route fail(400, "只有寝室长可以修改寝室")
            if (old == null && dormitoryOf(a) != null) return@route fail(400, "你已经有寝室了")
            val couples = old?.isCouples ?: body.isCouples
            if (couples && !a.isVip) return@route fail(504, "情侣寝室是饲养员专享")
            var size = 2
            if (!couples) {
                if (old == null && !a.isVip && a.level < CREATE_LEVEL) return@route fail(400, "旅店需要达到${CREATE_LEVEL}级才可以创建寝室哦")
                val chosen = sizes.firstOrNull { it.num == body.userMaxNum } ?: return@route fail(400, "请先选择寝室人数")
                if (old != null && chosen.num < old.members.size) return@route fail(400, "寝室人数不能少于现有成员")
                val before = sizes.firstOrNull { it.num == old?.userMaxNum }
                if (!a.isVip && chosen.num != before?.num) {
                    if (chosen.isDonate) return@route fail(504, "该人数是饲养员专享")
                    // A new room or a larger one is paid: the whole price, or what the larger size costs more.
                    val gold = chosen.goldNum - (before?.goldNum ?: 0)
                    val tip = chosen.tipNum - (before?.tipNum ?: 0)
                    if (gold > 0 || tip > 0) {
                        val short = when (body.payType) {
                            1 -> a.spend(goldNum = gold)
                            2 -> a.spend(tipNum = tip)
                            else -> fail(504, "免费创建是饲养员专享")
                        }
                        if (short != null) return@route short
                    }
                }
                size = chosen.num
            }
            val d = old ?: Dormitory((nextId++).toString(), a.id).also {
                dormitories[it.id] = it
                it.members[a.id] = now()
                it.isCouples = couples
            }
            d.name = name
            d.sleepTime = body.sleepTime!!.trim()
            d.isPassword = locked
            d.password = if (locked) body.password!!.trim() else null
            d.announcement = body.announcement?.trim()
            d.labels = body.label.orEmpty().filter { id -> labels.any { it.id == id } }
            d.customLabels = body.customLabel.orEmpty()
            d.selectedCustomLabels = body.selectedCustomLabel.orEmpty().filter { it in d.customLabels }
            d.userMaxNum = size
            if (old == null) notice(d, "<<${a.nickName}>>创建了寝室")
            ok(CreateDormitoryResult(d.id))
        }

        route("/api/Main/JoinDormitory") { req ->
            val a = req.user
            val body = req.body<JoinDormitoryBody>()
            if (dormitoryOf(a) != null) return@route fail(400, "你已经有寝室了")
            val d = dormitories[body.id] ?: return@route fail(400, "寝室不存在")
            if (joinsLeft(a) <= 0) return@route fail(400, "今天的加入次数已用完")
            if (d.members.size >= d.userMaxNum) return@route fail(400, "寝室已满员")
            if (d.isPassword && body.password?.trim() != d.password) return@route fail(400, "口令错误")
            d.members[a.id] = now()
            roommates[a].joins += now().toLocalDate()
            notice(d, "欢迎新室友<<${a.nickName}>>加入寝室")
            ok(CreateDormitoryResult(d.id))
        }

        route("/api/Main/ReportDormitory") { req ->
            val body = req.body<StringReportBody>()
            if (body.id !in dormitories) return@route fail(400, "寝室不存在")
            reports += Triple(req.user.id, body.id, body.type)
            ok()
        }

        route("/api/Main/GetMyDormitoryData") { req ->
            val d = dormitoryOf(req.user) ?: return@route fail(400, "你还没有寝室")
            ok(MyDormitoryResult(d.isCouples))
        }

        route("/api/Main/GetDormitoryData") { req ->
            val a = req.user
            val d = dormitories[req.query("id")]?.takeIf { a.id in it.members } ?: return@route fail(400, "你不是这个寝室的成员")
            ok(
                DormitoryInfoResult(
                    id = d.id, name = d.name, sleepTime = d.sleepTime, level = d.level, announcement = d.announcement,
                    labelStr = labelNames(d), userNowNum = d.members.size, userMaxNum = d.userMaxNum,
                    userData = d.members.map { (id, joined) ->
                        val m = account(id)
                        val last = roommates[m].nights.lastOrNull { it.success }?.end
                        DormitoryInfoResult.UserData(
                            id = id, nickName = m.nickName, headimgurl = m.headimgurl,
                            lastTime = last?.format(MD) ?: "无", isAdmin = d.admin == id, joinTime = joined.text()
                        )
                    },
                    isAdmin = d.admin == a.id, isPassword = d.isPassword, password = d.password,
                    isCouples = d.isCouples, sharePicture = null
                )
            )
        }

        // Leaving: the earliest remaining member becomes the head; the last one out closes the room.
        route("/api/Main/LogoutDormitory") { req ->
            val a = req.user
            val d = dormitories[req.body<IdBody>().id]?.takeIf { a.id in it.members } ?: return@route fail(400, "你不是这个寝室的成员")
            d.members.remove(a.id)
            d.boxes.remove(a.id)
            if (d.members.isEmpty()) {
                dormitories.remove(d.id)
                return@route ok()
            }
            if (d.admin == a.id) d.admin = d.members.keys.first()
            notice(d, "<<${a.nickName}>>离开了寝室")
            ok()
        }

        route("/api/Main/DormitoryRemoveUser") { req ->
            val a = req.user
            val body = req.body<DormitoryRemoveMemberBody>()
            val d = dormitories[body.id] ?: return@route fail(400, "寝室不存在")
            if (d.admin != a.id) return@route fail(400, "只有寝室长可以移出成员")
            if (body.userId == a.id || body.userId !in d.members) return@route fail(400, "不能移出该成员")
            d.members.remove(body.userId)
            d.boxes.remove(body.userId)
            notice(d, "<<${account(body.userId).nickName}>>被移出了寝室")
            ok()
        }

        route("/api/Main/GetDormitoryIndex") { req ->
            val a = req.user
            val d = dormitories[req.query("id")]?.takeIf { a.id in it.members } ?: return@route fail(400, "你不是这个寝室的成员")
            // Free beds come as members without an id, which the room shows as "invite".
            val users = d.members.keys.map { memberData(d, it) } +
                List(d.userMaxNum - d.members.size) { DormitoryMainResult.UserData() }
            ok(
                DormitoryMainResult(
                    id = d.id, name = d.name, level = d.level, maxProgress = d.maxProgress, nowProgress = d.progress,
                    progressRewardNum = d.boxes[a.id] ?: 0, userMaxNum = d.userMaxNum, userNowNum = d.members.size,
                    userData = if (d.isCouples) users.filter { it.id != null } else users,
                    isAdmin = d.admin == a.id, isPassword = d.isPassword, password = d.password,
                    isCouples = d.isCouples, sleepTogetherDays = togetherDays(d), sharePicture = null
                )
            )
        }

        // Opens one gift box: goods go to the bag, coins to the member's dormitory coins.
        route("/api/Main/DormitoryProgressReward") { req ->
            val a = req.user
            val d = dormitories[req.body<TakeDormitoryAwardBody>().id]?.takeIf { a.id in it.members }
                ?: return@route fail(400, "你不是这个寝室的成员")
            val left = d.boxes[a.id] ?: 0
            if (left < 1) return@route fail(400, "还没有可以开启的礼包")
            d.boxes[a.id] = left - 1
            var roll = random.nextInt(prizes.sumOf { it.probability })
            val prize = prizes.first { roll -= it.probability; roll < 0 }
            val r = roommates[a]
            val won = if (prize.coins > 0) {
                r.dormCoin += prize.coins
                GuestResult(id = "coin", name = "寝室币x${prize.coins}", type = 0)
            } else {
                val id = prize.itemIds[random.nextInt(prize.itemIds.size)]
                val item = DormitoryShopRoutes.goods.first { it.id == id }
                give(a, item)
                GuestResult(id = item.id.toString(), name = item.name, picture = item.picture, type = item.type.toInt())
            }
            ok(GetDormitoryAwardResult(listOf(won)))
        }

        route("/api/Main/GetDormitoryProgressReward") { req ->
            val r = roommates[req.user]
            ok(DormitoryAwardsResult(prizes.map { p ->
                val items = DormitoryShopRoutes.goods.filter { it.id in p.itemIds }
                DormitoryAwardsResult.RewardData(p.typeName, p.probability, items.map {
                    DormitoryAwardsResult.DetailsData(
                        itmesId = it.id.toString(), name = it.name, picture = it.picture, num = 1,
                        type = it.type.toInt(), probability = p.probability / items.size, isUnlock = it.id in r.bag
                    )
                }.ifEmpty { listOf(DormitoryAwardsResult.DetailsData(name = "寝室币", num = p.coins, probability = p.probability)) })
            }))
        }

        route("/api/Main/GetDormitoryWeekly") { req ->
            val a = req.user
            val d = dormitories[req.query("id")]?.takeIf { a.id in it.members } ?: return@route fail(400, "你不是这个寝室的成员")
            val from = parseTime(req.query("startTime") ?: return@route fail(400, "缺少时间")).toLocalDate()
            val to = parseTime(req.query("endTime") ?: return@route fail(400, "缺少时间")).toLocalDate()
            val week = d.contributions.filter { !it.day.isBefore(from) && !it.day.isAfter(to) }
            val best = week.groupBy { it.userId }.mapValues { (_, c) -> c.sumOf { it.energy } }.filterValues { it > 0 }
                .maxByOrNull { it.value }?.key
            val days = generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.map { day ->
                val today = week.filter { it.day == day }
                DormitoryWeekPaperResult.DetailsData(day.dayOfWeek.value, d.members.keys.map { id ->
                    val mine = today.filter { it.userId == id }
                    val m = account(id)
                    DormitoryWeekPaperResult.DetailsData.UserData(
                        id = id, nickName = m.nickName, headimgurl = m.headimgurl, contribution = mine.sumOf { it.energy },
                        sleepStatus = mine.lastOrNull()?.let { if (it.success) 2 else 1 }
                    )
                }.sortedByDescending { it.contribution })
            }.toList()
            ok(
                DormitoryWeekPaperResult(
                    progress = week.sumOf { it.energy }.toLong(), maxProgressUser = best?.let { account(it).nickName },
                    sleepSuccNum = week.count { it.success }.toLong(), sleepFailNum = week.count { !it.success }.toLong(),
                    detailsData = days
                )
            )
        }

        // Reminds the roommates who are not asleep.
        route("/api/Main/RemindSleep") { req ->
            val a = req.user
            val d = dormitoryOf(a) ?: return@route fail(400, "你还没有寝室")
            val others = d.members.keys.filter { it != a.id }
            if (others.isEmpty()) return@route fail(400, "寝室里还没有其他人哦")
            val awake = others.filter { lastNight(roommates[account(it)]).second != 3 }
            if (awake.isEmpty()) return@route fail(400, "TA已经在睡觉啦")
            awake.forEach { reminders += Triple(a.id, it, now()) }
            ok()
        }

        // Offered to a lover whose partner is in the room and has no VIP yet.
        route("/api/Main/GetGivingVipData") { req ->
            val a = req.user
            val d = dormitoryOf(a)
            val partner = d?.takeIf { it.isCouples }?.members?.keys?.firstOrNull { it != a.id }?.let { account(it) }
            ok(GivingVipDataResult(isShow = partner != null && !partner.isVip, donateData = vipGifts))
        }

        // A gift arrives only with a paid order, and orders stay unpaid here: nothing was ever given.
        route("/api/Main/IsGivingVip") { req -> req.user; ok(IsGivingVipResult(status = 0, picture = null)) }
    }
}
