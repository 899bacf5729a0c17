/*
 * Serializable single-field result holding the string id of a newly created dormitory.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class CreateDormitoryResult(
    val id: String,
)
