/*
 * Holds a single room identifier string that kotlinx.serialization can encode and decode.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class RoomIdBody(val roomId: String)
