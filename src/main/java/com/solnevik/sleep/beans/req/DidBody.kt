/*
 * Serializable request body that wraps a single string field named did.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class DidBody(val did: String)
