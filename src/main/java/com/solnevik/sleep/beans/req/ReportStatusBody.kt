/*
 * Serializable request payload carrying an id and a sleep quality rating, which defaults to the
 * STATUS_NULL sentinel.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class ReportStatusBody(
    val id: Long, val sleepQuality: Int = STATUS_NULL
) {
    companion object {
        /**
         * Sentinel value kept outside the -1 to 1 range of the ratings below.
         */
        const val STATUS_NULL = -111
        const val STATUS_GOOD = 1
        const val STATUS_NORMAL = 0
        const val STATUS_BAD = -1
    }
}
