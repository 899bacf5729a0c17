/*
 * Serializable payload holding one uToken string, keyed by its property name.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class UTokenBody(val uToken: String)
