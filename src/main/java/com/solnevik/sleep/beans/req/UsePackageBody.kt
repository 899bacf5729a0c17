/*
 * Request body holding one required string, itemsId, serialized by its property name.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class UsePackageBody(
    val itemsId: String
)
