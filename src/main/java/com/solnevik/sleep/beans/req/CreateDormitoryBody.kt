/*
 * Holds a request body as a kotlinx.serialization data class, where omitted fields fall back to
 * null or a default.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

/**
 * Only isCouples has no default, so decoding fails when it is missing; a missing userMaxNum
 * becomes 0 and a missing isPassword becomes false.
 */
@Serializable
data class CreateDormitoryBody(
    val id: String?=null,
    val name: String?=null,
    val sleepTime: String? = null,
    val isPassword: Boolean = false,
    val password: String? = null,
    val announcement: String? = null,
    val label: List<Long>? = null,
    val customLabel: List<String>? = null,
    val selectedCustomLabel: List<String>? = null,
    val payType: Int? = null,
    val userMaxNum: Int = 0,
    val isCouples: Boolean
)
