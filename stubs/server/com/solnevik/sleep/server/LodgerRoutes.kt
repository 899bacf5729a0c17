// Stands in for the backend's LodgerApi (apis/LodgerApi.kt): the lodgers waiting in each hostel's
// lobby, their check-in to a room, the award each leaves behind, and the lodger handbook.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.QueueIdBody
import com.solnevik.sleep.beans.req.RoomIdBody
import com.solnevik.sleep.beans.resp.CheckInResult
import com.solnevik.sleep.beans.resp.GuestAwardResult
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.LodgerListResult
import com.solnevik.sleep.beans.resp.LodgerQueueResult
import com.solnevik.sleep.beans.resp.LodgerTypeResult
import com.solnevik.sleep.beans.resp.MainLodgerResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.server.HostelRoutes.hostels
import com.solnevik.sleep.server.HostelRoutes.pic

object LodgerRoutes : Routes() {
    /**
     * A kind of lodger: it stays [useTime] minutes, then leaves [goldNum] cat paws (plus the room's
     * decoration bonus) and [tipNum] gold; [configName] is its rarity. It first comes at hostel [level].
     */
    class Guest(
        val id: String, val name: String, val typeId: Long, val configName: String, val useTime: Int,
        val goldNum: Long, val tipNum: Int, val level: Int, val describe: String,
    ) {
        val picture get() = pic("lodger-$id")
    }

    val types = listOf(LodgerTypeResult(1, "Common", 1), LodgerTypeResult(2, "Rare", 2))

    val guests = listOf(
        Guest("g1", "Sleepy Owl", 1, "R", 120, 20, 5, 1, "Stays up all night, sleeps all day."),
        Guest("g2", "Dozy Panda", 1, "R", 180, 30, 6, 1, "Naps between two bamboo meals."),
        Guest("g3", "Night Fox", 1, "SR", 240, 45, 8, 1, "Counts stars until it falls asleep."),
        Guest("g4", "Moon Rabbit", 2, "SSR", 360, 80, 12, 2, "Brings the moonlight to bed."),
        Guest("g5", "Star Whale", 2, "UR", 480, 120, 20, 3, "Sings the whole hostel to sleep."),
    )

    /** Experience a hostel gains from each award collected. */
    const val AWARD_EXP = 20L

    /** The lodgers waiting in [a]'s lobby; those whose time ran out have left. */
    fun queueOf(a: Account): List<LodgerQueueResult> {
        val h = hostels[a]
        h.queue.removeAll { !now().isBefore(it.leave) }
        return h.queue.map { w ->
            val g = w.guest
            LodgerQueueResult(
                id = w.queueId, name = g.name, picture = g.picture, useTime = g.useTime, leaveTime = w.leave.text(),
                goldNum = g.goldNum.toInt(), tipNum = g.tipNum, backPicture = pic("lodger-back-${g.id}"),
                headPicture = pic("lodger-head-${g.id}"), materialData = g.picture, configName = g.configName,
            )
        }
    }

    /** After a night slept on time a lodger of the hostel's level arrives in [a]'s lobby; the sleep report shows it. */
    fun newLodger(a: Account): GuestResult {
        val g = guests.filter { it.level <= a.level }.random()
        HostelRoutes.lodgerArrives(hostels[a], g)
        return guestResult(hostels[a], g)
    }

    /** [g] as the handbook and the sleep report show it; locked until it has stayed in [h]. */
    private fun guestResult(h: HostelRoutes.Hostel, g: Guest) = GuestResult(
        id = g.id, name = g.name, picture = g.picture, headPicture = pic("lodger-head-${g.id}"), materialData = g.picture,
        backPicture = pic("lodger-back-${g.id}"), isUnlock = g.id in h.met, describe = g.describe, lyContent = g.configName,
        isRead = h.met[g.id] ?: true, xg = listOf(g.configName), useTime = g.useTime, goldNum = g.goldNum.toInt(),
        tipNum = g.tipNum, type = 0,
    )

    /** Takes the awards of the finished stays [stays] of [a]'s room [roomId]: cat paws, gold and experience. */
    private fun collect(a: Account, roomId: String, stays: List<HostelRoutes.Stay>): GuestAwardResult {
        val h = hostels[a]
        val bonus = HostelRoutes.roomBonus(h, roomId)
        val gold = stays.sumOf { it.guest.goldNum * (100 + bonus) / 100 }
        val tips = stays.sumOf { it.guest.tipNum.toLong() * it.guest.useTime / 60 }
        h.stays[roomId]?.removeAll(stays)
        a.goldNum += gold
        a.tipNum += tips
        h.exp += AWARD_EXP * stays.size
        val first = stays.first()
        return GuestAwardResult(
            reward = listOf(
                RewardResult.Reward("GOLD", "Cat paws", pic("cat-paw"), gold.toInt(), 0),
                RewardResult.Reward("TIP", "Gold", pic("gold"), tips.toInt(), 0),
            ),
            startTime = first.start.text(), endTime = first.end.text(), jdCode = "No.${first.queueId}", lkCode = first.guest.id,
            name = if (stays.size == 1) first.guest.name else "${stays.size} lodgers", headPicture = pic("lodger-head-${first.guest.id}"),
        )
    }

    init {
        route("/api/Main/GetIndexData") { req ->
            ok(MainLodgerResult(queueOf(req.user).size))
        }

        route("/api/Main/GetGuestQueue") { req -> ok(queueOf(req.user)) }

        // The lodger moves into the first open room with a free bed and shows in the handbook.
        route("/api/Main/SaveGuestData") { req ->
            val a = req.user
            val h = hostels[a]
            queueOf(a)
            val w = h.queue.find { it.queueId == req.body<QueueIdBody>().queueId } ?: return@route fail(400, "This lodger has left")
            val room = HostelRoutes.rooms.firstOrNull { HostelRoutes.isUnlocked(a, it) && h.stays[it.id].orEmpty().size < HostelRoutes.ROOM_SIZE }
                ?: return@route fail(400, "All rooms are full")
            h.queue.remove(w)
            h.stays.getOrPut(room.id) { mutableListOf() } += HostelRoutes.Stay(w.queueId, w.guest, now(), now().plusMinutes(w.guest.useTime.toLong()))
            if (w.guest.id !in h.met) h.met[w.guest.id] = false
            ok(CheckInResult(room.id, room.name))
        }

        route("/api/Main/ReceiveGuestAward") { req ->
            val a = req.user
            val queueId = req.body<QueueIdBody>().queueId
            val (roomId, stay) = hostels[a].stays.entries.firstNotNullOfOrNull { (roomId, list) ->
                list.find { it.queueId == queueId }?.let { roomId to it }
            } ?: return@route fail(400, "No such lodger")
            if (now().isBefore(stay.end)) return@route fail(400, "This lodger is still asleep")
            ok(collect(a, roomId, listOf(stay)))
        }

        route("/api/Main/BatchReceiveGuestAward") { req ->
            val a = req.user
            val roomId = req.body<RoomIdBody>().roomId
            val done = hostels[a].stays[roomId].orEmpty().filter { !now().isBefore(it.end) }
            if (done.isEmpty()) return@route fail(400, "No award to collect")
            ok(collect(a, roomId, done))
        }

        route("/api/Main/GetGuestType") { ok(types) }

        // Every lodger of the kind; those not met yet are locked.
        route("/api/Main/GetGuestList") { req ->
            val h = hostels[req.user]
            val list = guests.filter { it.typeId == req.int("TypeId", 0).toLong() }.map { guestResult(h, it) }
            ok(LodgerListResult(list.size, list))
        }

        route("/api/Main/SetRead") { req ->
            val h = hostels[req.user]
            val id = req.body<IdBody>().id
            if (id !in h.met) return@route fail(400, "This lodger has not stayed yet")
            h.met[id] = true
            ok()
        }
    }
}
