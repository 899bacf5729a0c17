/*
 * Response model reporting whether a VIP gift applies, naming the gifted goods and optionally
 * carrying user data.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * With default Json settings, picture has no default, so decoding fails unless the key is present,
 * even as null.
 */
@Serializable
data class IsGivingVipResult(
    val status: Int = 0,
    val goodsName: String = "",
    val picture: String?,
    val userData: UserData? = null,
) {
    // 0：没有赠送 1：有赠送
    fun isGiving() = status == 1


    /**
     * Every field defaults to an empty string, so absent keys decode without error.
     */
    @Serializable
    data class UserData(
        val id: String = "",
        val nickName: String = "",
        val headimgurl: String = "",
        val pictureFrame: String = "",
        val titlePicture: String = ""
    )
}
