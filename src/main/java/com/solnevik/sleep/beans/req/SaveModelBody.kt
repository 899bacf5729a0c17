/*
 * Serializable payload pairing a strict flag with an integer sleepPatterns value.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class SaveModelBody(val isStrict: Boolean, val sleepPatterns: Int)
