/*
 * Serializable response carrying one newness flag, false when the field is absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class BoxNewResult(
    val isNew: Boolean = false,
)
