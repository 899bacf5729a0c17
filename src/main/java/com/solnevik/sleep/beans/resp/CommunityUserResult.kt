package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * @param pictureFrame 用户头像框
 * @param isFocus 当前用户是否关注了本用户
 * @param isVip 是否是会员
 */
@Serializable
data class CommunityUserResult(
    /**
     * ID
     */
    val id: String?,

    /**
     * 用户名称
     */
    val nickName: String? = "",

    /**
     * 用户头像
     */
    val headimgurl: String? = "",

    /**
     * 用户等级
     */
    val level: Int = 0,

    /**
     * 头像背景
     */
    val pictureFrame: String = "",
    /**
     * 徽章
     */
    val titlePicture: String = "",

    /**
     * 创建时间
     */
    val createTime: String = "",

    /**
     * 获赞数量
     */
    val zanNum: Int = 0,

    /**
     * 粉丝数量
     */
    val focusMeNum: Int = 0,

    /**
     * 关注数量
     */
    val myFocusNum: Int = 0,

    /**
     * Ip地址
     */
    val ip: String? = "",

    /**
     * Ip地址名称
     */
    val ipName: String? = "",

    /**
     * 是否关注
     */
    var isFocus: Boolean = false,
    val isVip: Boolean = false,
    val otherTitlePicture:List<String>? =null
)
