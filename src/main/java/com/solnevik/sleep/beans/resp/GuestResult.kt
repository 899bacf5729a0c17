package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize lets this pass through a Bundle, and Serializable lets it decode from JSON. Only id
 * and type lack defaults, so callers must supply them; other fields start empty, false or zero.
 */
@Parcelize
@Serializable
data class GuestResult(
    val id: String,  // 用户id
    val name: String? = "",  // 名称
    val picture: String? = "",  // 头像
    val headPicture: String? = "",  // 头像
    val materialData: String? = "",  // 随机半身像
    val backPicture: String? = "",  // 墓碑背景图
    var isUnlock: Boolean? = false,  // 墓碑是否解锁 true解锁false未解锁
    val describe: String? = "",  // 一句话描述载体，描述为空传空字符串
    val lyContent: String? = "",  // 墓志铭内容
    var isRead: Boolean? = false,  // 是否已读
    val xg: List<String>? = listOf(),  // 星格
    val useTime: Int? = 0,  // 使用时间
    val leaveTime: String? = "",  // 离开时间
    val tipNum: Int? = 0,  // 致敬次数
    val goldNum: Int? = 0,  // 可获得金币数量
    val isShare: Boolean? = false,  // 是否已经分享
    var type: Int?, //0: 拆盲盒 1: 继续完成墓志铭
) : Parcelable
