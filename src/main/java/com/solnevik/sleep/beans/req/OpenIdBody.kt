/*
 * Serializable request body holding two identifiers; either may be null.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class OpenIdBody(
    val openId: String?,
    val unionId: String?,
)
