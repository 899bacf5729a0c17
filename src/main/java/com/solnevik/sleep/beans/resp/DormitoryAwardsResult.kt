/*
 * Models a decoded rewards response as a nullable list of reward groups, each with a probability
 * and item details; the nested types are also Parcelable, so they can be passed between Android
 * components.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
data class DormitoryAwardsResult(
    val rewardData: List<RewardData>? = null
) {

    @Parcelize
    @Serializable
    data class RewardData(
        val typeName: String?, //名称
        val probability: Int?,   // 比例
        val detailsData: List<DetailsData>?,
    ) : Parcelable




    @Parcelize
    @Serializable
    data class DetailsData(
        val itmesId: String? = null,
        val name: String? = null,
        val picture: String? = null,
        val num: Int? = null,
        val type: Int? = null,
        val probability: Int? = null,
        val isUnlock: Boolean? = null,
    ): Parcelable


}
