/*
 * Decodes selfDisciplineMode as a required integer, so a missing or null value makes decoding
 * fail.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class SleepModelResult (
    val selfDisciplineMode: Int,
)
