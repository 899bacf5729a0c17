/*
 * Models a serializable weekly sleep response nested three deep: a flag, a list of dated entries,
 * and for each entry a list of timed segments.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class SleepWeekDataResult(
    val isNewData: Boolean? = null,
    val detailsData: List<DetailsData>? = null
) {
    @Serializable
    data class DetailsData(
        val date: String? = null,
        val detailsData: List<SleepWeekDataResult.DetailsData.DetailsData>? = null
    ) {
        /**
         * A missing status decodes as 2, while every other absent field decodes as null.
         */
        @Serializable
        data class DetailsData(
            val startTime: String? = null,
            val endTime: String? = null,
            val sleepSeconds: Int? = null,
            val status: Int? = 2,
            val sleepQuality: Int? = null,
            val sleepType: Int? = null
        )
    }
}
