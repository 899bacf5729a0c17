/*
 * Serializable clock payload; clockId is mutable and defaults to null when absent from input.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class SaveClockBody(val clockTime: String, val isOpenClock: Boolean, var clockId: Long? = null)
