/*
 * Serializable response with a nullable noRead flag that defaults to false when absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class CheckMedalReadResult(
    val noRead: Boolean? = false
)
