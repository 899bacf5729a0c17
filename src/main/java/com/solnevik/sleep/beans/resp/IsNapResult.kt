/*
 * Kotlinx-serializable response flag; a missing field decodes as false, an explicit null stays
 * null.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class IsNapResult(
    val isSmallSleep:Boolean? = false
)
