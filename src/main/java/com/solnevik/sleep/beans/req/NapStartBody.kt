/*
 * Serializable request body that starts a nap with a start time and a planned length in seconds.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
class NapStartBody(
    val time: String,
    val planSeconds: Long,
    val type: Int = TYPE_TIMING,
) {
    /**
     * Codes for type; the constructor defaults to TYPE_TIMING.
     */
    companion object {
        const val TYPE_TIMING = 0
        const val TYPE_FREE = 1
    }
}
