/*
 * Serializable request body with a room id, nullable decoration data, and optional guest data.
 */
package com.solnevik.sleep.beans.req

import com.solnevik.sleep.beans.local.GuestData
import kotlinx.serialization.Serializable

@Serializable
data class SaveRoomBody (
    val id: String,
    val decorationData: String?,
    var guestData: GuestData? = null
)
