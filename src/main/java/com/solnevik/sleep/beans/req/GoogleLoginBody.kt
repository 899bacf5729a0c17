/*
 * Serializable body with one non-null idToken string, required when decoding.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class GoogleLoginBody(
    val idToken: String
)
