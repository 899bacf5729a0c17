package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

/**
 * userId is required, so a missing value fails decoding; it may be null.
 */
@Serializable
data class UserIdBody(
    val userId: String?
)
