/*
 * The defaults describe a follow with no user id and refresh allowed.
 */
package com.solnevik.sleep.beans.event

class FollowEvent(
    val isFollow: Boolean = true,
    val userId: String? = null,
    val canRefresh: Boolean = true //是否可以刷新推荐用户列表
)
