/*
 * Holds one page of messages plus a total count; every field has a default, so
 * kotlinx.serialization fills any key missing from the input.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * 消息分页结果
 */
@Serializable
data class MsgResult(
    val totalCount: Int = 0,
    val detailsData: List<DetailsData> = emptyList()
) {
    /**
     * One message with its sender's profile fields; createTime stays a plain String.
     */
    @Serializable
    data class DetailsData(
        val id: Int = 0,
        val userId: String = "",
        val nickName: String = "",
        val headimgurl: String = "",
        val pictureFrame: String = "",
        val titlePicture: String = "",
        val createTime: String = "",
        val type: Int = 0,
        val msg: String = ""
    )
}
