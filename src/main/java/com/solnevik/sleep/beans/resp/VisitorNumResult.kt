/*
 * Serializable response with one required count; decoding fails if num is absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class VisitorNumResult(
    val num: Int
)
