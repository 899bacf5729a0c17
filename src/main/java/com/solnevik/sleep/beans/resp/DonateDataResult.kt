/*
 * Models a donation and VIP response as kotlinx-serializable data classes. The top-level result
 * holds VIP flags and three nullable item lists, whose entries nest reward and deduction objects.
 * The daily and monthly lists share one item type.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Most properties have defaults, so a decoded JSON object may leave them out. A missing list
 * decodes to null, not to an empty list.
 */
@Serializable
data class DonateDataResult(
    val isVip: Boolean = false,
    val newUserTime: String? = "",
    val vipQqName: String? = "123456789", //vip QQ群
    val isDonate: Boolean? = null,
    val donateData: List<DonateData>? = null, // 打赏物品列表
    val donateDailyData: List<DonateDailyData>? = null,  // 每日赠送的物品
    val donateMonthData: List<DonateDailyData>? = null  // 每月赠送的物品
) {
    /**
     * iosGoodsId has no default, so the serializer requires its key: input without it fails to
     * decode, though null is accepted. isDefault is a var, so the selection can change after
     * decoding.
     */
    @Serializable
    data class DonateData(
        val id: Long? = null,          // 物品id
        val name: String? = null,     // 物品名称
        val picture: String? = null, // 物品图片
        val goldNum: Int? = null,     // 黄金币数
        val tipNum: Int? = null,      // 提示币数
        val price: Double? = null,    // 价格
        val rewardData: List<RewardData>? = null,// 奖励物品对象
        var isDefault: Boolean = false, // 是否选中
        val labelPicture: String? = null,// 标签图
        val addMonth: Int = 0,// 增加的月数
        val deductionData: DeductionData? = null, // 抵扣对象
        val iosGoodsId: String?, // ios 商品id
    ) {
        /**
         * maxNum has no default, so its key must be present, either as null or as a number.
         */
        @Serializable
        data class RewardData(
            val id: String? = null,           // 奖励id
            val name: String? = null,        // 礼物名称
            val picture: String? = null,    // 礼物图
            val num: Int? = null,
            val type: Int? = null,
            val maxNum: Int?
        )

        /**
         * Both fields have defaults, so an empty JSON object still decodes.
         */
        @Serializable
        data class DeductionData(
            val price: Double = 0.0,
            val endTime: String = ""
        )

    }

    /**
     * 列表的一个item
     */
    @Serializable
    data class DonateDailyData(
        val id: Long? = null,          // 每天奖励物品id,
        val itemsId: String?,
        val name: String? = null,    // 物品名称
        val picture: String? = null, // 物品图片
        val num: Int? = null,        // 数量
        val type: Int? = null,
        var isReceive: Boolean? = false // 是否领取了
    )
}
