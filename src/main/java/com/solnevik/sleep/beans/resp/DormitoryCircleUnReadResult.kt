package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Unread messages of the user's dormitory circle. A null myDormitoryId means the user has no
 * dormitory.
 */
@Serializable
data class DormitoryCircleUnReadResult(
    val num: Int = 0,
    val myDormitoryId: String? = null,
)
