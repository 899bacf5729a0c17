/*
 * Request body with one integer, personRecom, which decoding requires because it lacks a default.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class UpdateRecommendBody(
    val personRecom: Int
)
