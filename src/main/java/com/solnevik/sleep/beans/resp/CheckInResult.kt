/*
 * Serializable response carrying a nullable room id and room name, with no defaults.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class CheckInResult(
    val roomId: String?,
    val roomName: String?
)
