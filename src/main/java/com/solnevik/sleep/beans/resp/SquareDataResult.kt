/*
 * Models a decoded response holding three optional challenge lists, where the daily entries carry
 * an end time and join count and the activity and advanced lists share one entry shape.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional and fills
 * absent ones with null or the default.
 */
@Serializable
data class SquareDataResult(
    val dailyChallenge: List<DailyChallenge>? = null,
    val activitiesChallenge: List<ActivitiesChallenge>? = null,
    val advancedChallenge: List<ActivitiesChallenge>? = null
) {
    //每日部分挑战
    @Serializable
    data class DailyChallenge(
        val type: Int = 1,
        val endTime: String? = "",
        val joinNum: Long = 0L,
        val url: String? = null
    )

    //活动挑战
    @Serializable
    data class ActivitiesChallenge(
        val id: Long? = null,
        val picture: String? = null,
        val type: Int = 1,
        val url: String? = null
    )
}
