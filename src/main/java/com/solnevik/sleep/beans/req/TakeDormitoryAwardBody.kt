/*
 * Request body holding a single string id, serialized with kotlinx.serialization.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class TakeDormitoryAwardBody(
    val id: String
)
