/*
 * Models a chat-list response whose messages each carry an optional JSON string of display extras.
 * Reading extraData_2 decodes that string into ExtraData with NetHelper.ktJson, and ExtraData
 * turns its comma-separated margin and stretch strings into integer lists.
 */
package com.solnevik.sleep.beans.resp

import com.solnevik.sleep.nets.NetHelper
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

@Serializable
data class DormitoryCircleResult(
    val chatData: List<ChatData>? = null,
) {

    @Serializable
    data class ChatData(
        val id: Long? = null,
        val nickName: String? = null,
        val headimgurl: String? = null,
        val content: String? = null,
        val isMine: Boolean? = null,
        val createTime: String? = null,
        val createTimeStr: String? = null,
        val pictureFrame: String? = null, //框
        val chatBoxPicture: String? = null, //对话框
        val extraData: String? = null, // 额外的extraData ExtraData
        val isSys: Boolean? = false,
        val titlePicture: String? = null,
    ) {

        /**
         * Decodes again on every read, with no caching; null or empty text yields null, and a
         * decode failure goes to NetHelper.showError and also yields null.
         */
        val extraData_2: ExtraData?
            get() {
                if (extraData.isNullOrEmpty()) {
                    return null
                }
                return kotlin.runCatching { NetHelper.ktJson.decodeFromString<ExtraData>(extraData!!) }
                    .onFailure(NetHelper::showError).getOrNull()
            }

    }

    @Serializable
    data class ExtraData(
        val margin: String?,// 位移的像素
        val stretch: String?,//边框拉伸的倍数
        val textColor: String?,//自己的文本颜色
    ) {

        /**
         * Example: "4,8" becomes [4, 8]; null or empty gives an empty list, while an item that is
         * not a plain integer, such as " 8", makes toInt throw.
         */
        val margin_2: List<Int>
            get() {
                val m = margin
                if (m.isNullOrEmpty()) {
                    return emptyList()
                }
                return m.split(",").map { it.toInt() }
            }

        /**
         * Parsed the same way as margin_2, with the same empty and non-integer cases.
         */
        val stretch_2: List<Int>
            get() {
                val m = stretch
                if (m.isNullOrEmpty()) {
                    return emptyList()
                }
                return m.split(",").map { it.toInt() }
            }

    }

}
