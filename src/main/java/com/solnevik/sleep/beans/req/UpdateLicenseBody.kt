/*
 * Serializable payload of five fields where only inviteCode may be null; sex and lifeStage are
 * integers.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class UpdateLicenseBody(
    val headimgurl: String,
    val nickname: String,
    val sex: Int,
    val lifeStage: Int,
    val inviteCode: String?,
)
