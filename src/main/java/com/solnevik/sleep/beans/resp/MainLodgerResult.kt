/*
 * Holds a serializable guest list count that defaults to zero when absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class MainLodgerResult(
    val guestListNum: Int? = 0
)
