/*
 * Serializable request body that wraps a single Long identifier.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class LongIdBody(val id: Long)
