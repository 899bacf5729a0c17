/*
 * Serializable body with one non-null id string, required when decoding.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class IdBody(
    val id: String
)
