/*
 * Models an improvement-plan response, holding completion, ranking, share state, per-day detail
 * entries with their own reward items, and share rewards typed as RewardResult.Reward.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys missing from the payload decode to null, except isShare,
 * which becomes false.
 */
@kotlinx.serialization.Serializable
data class ImprovePlanResult(
    val isComplete: Boolean? = null,//改善计划是否已完成
    val ranking: Long? = null,//改善计划排名
    val isShare: Boolean? = false, // 是否已分享
    val detailsData: List<DetailData>? = null,//计划详情数据
    val shareData: List<RewardResult.Reward>? = null,//分享获取道具
) {

    @Serializable
    data class DetailData(
        val days: Int? = null,//天数
        val content: String? = null, // 解释信息
        val rewardData: List<RewardData>? = null,//奖励详情数据
        val completeNum: Int? = null,//已完成数
        val status: Int? = null//状态
    ) {
        /**
         * Each reward entry is a nested serializable type, so it decodes inside rewardData with
         * the same null defaults.
         */
        @Serializable
        data class RewardData(
            val itemsId: String? = null,// 唯一id
            val name: String? = null, // 名称
            val picture: String? = null, // 图片地址
            val sort: Int? = null,
            val num: Int? = null,
            val type: Int? = null // 类型
        )
    }

}
