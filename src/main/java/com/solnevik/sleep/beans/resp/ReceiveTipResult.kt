/*
 * Decoded result with one required num, so decoding fails when it's missing.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class ReceiveTipResult(val num: Long)
