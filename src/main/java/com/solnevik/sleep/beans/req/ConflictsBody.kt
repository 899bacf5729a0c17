package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

/**
 * Resolves a data conflict: id is the account whose data is kept, the rest repeats the login
 * fields of the RegisterBody that hit the conflict.
 */
@Serializable
data class ConflictsBody(
    val id: String,
    val loginType: Int? = null,
    val nickName: String? = null,
    val openId: String? = null,
    val sex: Int? = null,
    val province: String? = null,
    val city: String? = null,
    val country: String? = null,
    val headimgurl: String? = null,
    val unionId: String? = null,
)
