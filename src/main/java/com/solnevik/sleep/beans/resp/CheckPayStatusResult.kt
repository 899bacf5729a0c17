/*
 * Serializable response holding a status code that defaults to 0 when absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class CheckPayStatusResult(
    val status: Int = 0,
)
