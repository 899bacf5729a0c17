/*
 * Serializable nap id plus quality rating, taken from the companion constants.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

//小睡的状态
@Serializable
data class NapStatusBody(
    val id: Long,
    //小睡的状态 -1差，0一般，1好
    val sleepQuality: Int = STATUS_NULL
){
    companion object {
        const val STATUS_BAD = -1
        const val STATUS_NORMAL = 0
        const val STATUS_GOOD = 1
        /**
         * Default when no rating is given.
         */
        const val STATUS_NULL = -111
    }


}
