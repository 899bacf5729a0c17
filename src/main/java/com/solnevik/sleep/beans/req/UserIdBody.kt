package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

/**
 * userId is required and non-null, so a missing or null value fails decoding.
 */
@Serializable
data class UserIdBody(
    val userId: String
)
