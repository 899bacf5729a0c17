/*
 * Serializable result holding an optional list of alarm sounds, each carrying price and unlock
 * fields plus local choice and playback flags.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class AlarmClockSoundsResult(
    val detailsData: List<DetailsData>?=null
) {
    @Serializable
    data class DetailsData(
        val id: Long?=null,
        val name: String?=null,
        val url: String?=null,
        var isChoose: Boolean?=null,
        val isUnlock: Boolean?=null,
        val payType: Int?=0,
        val price: Long?=null
    ){
        // Playback state; serialized but not part of equals/hashCode/copy
        var isPlaying: Boolean = false

        /**
         * An explicit null payType counts as not free; only 0, also the default when absent, is
         * free.
         */
        fun isFree() = if(payType==null) false else payType == 0

    }
}
