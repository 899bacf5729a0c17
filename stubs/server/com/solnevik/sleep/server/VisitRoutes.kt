// Stands in for the backend's VisitApi (apis/VisitApi.kt): other players to stroll through, the ones
// a user follows, dormitory friends, their halls, rooms and lodgers, and likes; and for SystemApi's
// interactive messages (GetInteractiveMsg), the likes and follows a user received.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.MsgResult
import com.solnevik.sleep.beans.resp.OthersHallResult
import com.solnevik.sleep.beans.resp.VisitResult
import java.time.LocalDateTime
import java.time.YearMonth
import kotlin.random.Random

object VisitRoutes : Routes() {
    /** Who liked whose hostel, by the liked account's id. */
    private val likes = HashMap<String, MutableSet<String>>()

    /** A like (type 1) or a follow (type 2) that [to] received from [from]. */
    class Msg(val id: Int, val to: String, val from: String, val type: Int, val time: LocalDateTime)

    private val msgs = mutableListOf<Msg>()

    /**
     * The roommates of an account, which the dormitory area keeps (its routes set this once); until
     * then an account lives in no dormitory.
     */
    var roommates: (Account) -> List<Account> = { emptyList() }

    fun likesOf(a: Account): Int = likes[a.id].orEmpty().size

    /** The likes [a] received in [month]. */
    fun likesIn(a: Account, month: YearMonth): Int = msgs.count { it.to == a.id && it.type == 1 && YearMonth.from(it.time) == month }

    /** Tells [to] that [from] liked (1) or followed (2) it. */
    fun notify(to: Account, from: Account, type: Int) {
        msgs += Msg(msgs.size + 1, to.id, from.id, type, now())
    }

    private fun account(id: String?): Account? = Accounts.find { it.id == id }

    private fun userData(me: Account, a: Account) = DormitoryMainResult.UserData(
        id = a.id, nickName = a.nickName, headimgurl = a.headimgurl, isVip = a.isVip,
        popupData = DormitoryMainResult.UserData.PopupData(
            zanNum = likesOf(a).toLong(), isFocus = FollowRoutes.isFollowing(me, a.id), level = a.level,
            userCreateTime = a.createdAt.text(),
        ),
        isFocus = FollowRoutes.isFollowing(me, a.id), zanNum = likesOf(a).toLong(),
    )

    private fun page(req: Req, me: Account, list: List<Account>): Reply {
        val page = req.int("Page", 1)
        val rows = req.int("Rows", 10)
        return ok(VisitResult(list.size, list.drop((page - 1) * rows).take(rows).map { userData(me, it) }))
    }

    init {
        StandInServer.onReset {
            likes.clear()
            msgs.clear()
        }

        // The other players in an order shuffled once a day, or those whose name holds searchStr.
        route("/api/Main/GetRandomFriends") { req ->
            val me = req.user
            val search = req.query("searchStr").orEmpty().trim()
            val others = Accounts.all().filter { it != me && it.nickName.contains(search, ignoreCase = true) }
            page(req, me, others.shuffled(Random(me.id.hashCode() + now().toLocalDate().toEpochDay())))
        }

        route("/api/Main/GetMyFocusData") { req -> page(req, req.user, FollowRoutes.following(req.user)) }

        route("/api/Main/GetDormitoryFriends") { req -> page(req, req.user, roommates(req.user).filter { it != req.user }) }

        // One like per player and hostel; the owner hears of it.
        route("/api/Main/SetZan") { req ->
            val me = req.user
            val other = account(req.body<UserIdBody>().userId) ?: return@route fail(400, "No such user")
            if (other == me) return@route fail(400, "You can't like your own hostel")
            if (!likes.getOrPut(other.id) { mutableSetOf() }.add(me.id)) return@route fail(400, "Already liked")
            notify(other, me, 1)
            ok()
        }

        route("/api/Main/GetOtherHotelRoomData") { req ->
            val me = req.user
            val a = account(req.query("userId")) ?: return@route fail(400, "No such user")
            val decor = DressUpRoutes.allDecor(a)
            val tip = HostelRoutes.receiveTip(a)
            ok(OthersHallResult(
                userId = a.id, nickName = a.nickName, headimgurl = a.headimgurl, level = a.level,
                isZan = me.id in likes[a.id].orEmpty(), zanNum = likesOf(a), isFocus = FollowRoutes.isFollowing(me, a.id),
                roomsData = ArrayList(HostelRoutes.rooms.filter { HostelRoutes.isUnlocked(a, it) }.map { HostelRoutes.roomOf(a, it) }),
                myClothesData = decor.myClothesData, catClothesData = decor.catClothesData, hallDecorationData = decor.hallDecorationData,
                receiveTip = OthersHallResult.ReceiveTip(tip.nowNum, tip.ceilingNum, tip.outputNum, now().text()),
                popupData = userData(me, a).popupData,
            ))
        }

        route("/api/Main/GetOtherGuestQueue") { req ->
            req.user
            val a = account(req.query("userId")) ?: return@route fail(400, "No such user")
            ok(LodgerRoutes.queueOf(a))
        }

        // Newest first.
        route("/api/Main/GetInteractiveMsg") { req ->
            val me = req.user
            val list = msgs.filter { it.to == me.id }.reversed()
            val page = req.int("Page", 1)
            val rows = req.int("Rows", 10)
            ok(MsgResult(list.size, list.drop((page - 1) * rows).take(rows).mapNotNull { m ->
                val from = account(m.from) ?: return@mapNotNull null
                MsgResult.DetailsData(
                    id = m.id, userId = from.id, nickName = from.nickName, headimgurl = from.headimgurl.orEmpty(),
                    createTime = m.time.text(), type = m.type,
                    msg = if (m.type == 1) "liked your hostel" else "started following you",
                )
            }))
        }
    }
}
