/*
 * Serializable response whose nullable flag has no default, so input must supply it.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class CheckTaskInterruptResult(
    val isSleepfail:Boolean?
)
