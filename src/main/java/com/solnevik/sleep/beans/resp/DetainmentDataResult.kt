/*
 * Serializable response model whose fields all default to null, so JSON omitting any key still
 * decodes.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 拉取头像和多少人拼团的数据
 */
@Serializable
data class DetainmentDataResult(
    val isPeopleNumOpenSpell: Boolean? = null,
    val userData: List<UserData>? = null
) {
    /**
     * Each user's avatar URL is read from the JSON key "headimgurl" rather than the property name.
     */
    @Serializable
    data class UserData(
        val nickName: String? = null,
        @SerialName("headimgurl")
        val headImgUrl: String? = null
    )
}
