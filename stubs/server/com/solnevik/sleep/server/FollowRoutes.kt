// Stands in for the backend's follows (apis/VisitApi.kt SetFocus and CancelFocus): who follows whom.
// The one place that keeps them, for every area that shows a follow button or a follow list.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.UserIdBody

object FollowRoutes : Routes() {
    /** The ids each account follows, by account id, in the order followed. */
    private val follows = LinkedHashMap<String, LinkedHashSet<String>>()

    fun isFollowing(follower: Account, followedId: String?): Boolean = follows[follower.id]?.contains(followedId) == true

    /** The accounts [a] follows, the latest followed first. */
    fun following(a: Account): List<Account> =
        follows[a.id].orEmpty().reversed().mapNotNull { id -> Accounts.find { it.id == id } }

    /** The accounts that follow [a]. */
    fun followers(a: Account): List<Account> = follows.filterValues { a.id in it }.keys.mapNotNull { id -> Accounts.find { it.id == id } }

    init {
        StandInServer.onReset { follows.clear() }

        route("/api/Main/SetFocus") { req ->
            val me = req.user
            val id = req.body<UserIdBody>().userId
            val other = Accounts.find { it.id == id } ?: return@route fail(400, "该用户不存在")
            if (id == me.id) return@route fail(400, "不能关注自己")
            if (follows.getOrPut(me.id) { LinkedHashSet() }.add(id!!)) VisitRoutes.notify(other, me, 2)
            ok()
        }

        route("/api/Main/CancelFocus") { req ->
            follows[req.user.id]?.remove(req.body<UserIdBody>().userId)
            ok()
        }
    }
}
