/*
 * Holds a serializable lodger type whose name and sort default to empty and zero when absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class LodgerTypeResult(
    val id: Long,
    val name: String? = "",
    val sort: Int? = 0
)
