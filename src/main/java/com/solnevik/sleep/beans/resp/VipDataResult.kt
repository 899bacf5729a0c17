/*
 * Holds VIP status data for kotlinx.serialization: a VIP flag, new-user time, a name string, tier
 * options and daily and monthly award lists, with nested types for the list entries.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding works without these keys; the lists then stay null,
 * not empty.
 */
@Serializable
data class VipDataResult(
    val isVip: Boolean = false,
    val newUserTime: String? = "",
    val vipQqName: String = "",
    val donateData: List<DonateData>? = null,
    val donateDailyData:List<DonateAward>? = null,
    val donateMonthData :List<DonateAward>? = null,
){
    @Serializable
    data class RewardData(
        val id: String?,
        val name: String?,
        val picture: String?,
        val num: Int?,
        val type: Int?,
        val maxNum: Int?,// 最大数量
    )
    /**
     * isReceive falls back to false when the key is absent.
     */
    @Serializable
    data class DonateAward(
        val id: Long?,
        val name: String?,
        val picture: String?, // 图片
        val num: Int?, // 个数
        val type: Int?,
        val isReceive:Boolean = false // 是否被领取
    )


    /**
     * id, goldNum, tipNum, price and addMonth have no defaults or nulls, so each tier must supply
     * them.
     */
    @Serializable
    data class DonateData constructor(

        val id: Long, // 档位id
        val name: String?, // 档位名称
        val picture: String?, // 图片
        val goldNum: Int, // 金币数
        val tipNum: Int, // 额外赠送金币数
        val price: Double, // 价格
        val isDefault: Boolean = false, // 是否为默认档位
        val labelPicture: String? = null, // 标签图片
        val addMonth: Int, // 增加的月数
        val rewardData: List<RewardData>? = null,

        )

}
