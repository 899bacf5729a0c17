/*
 * Serializable count plus GuestResult list, defaulting to zero and empty when fields are absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class LodgerListResult(
    val totalCount:Int? = 0,
    val detailsData: List<GuestResult>? = emptyList()
)
