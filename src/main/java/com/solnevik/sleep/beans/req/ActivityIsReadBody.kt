/*
 * Serializable request body whose single field is the integer topId.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class ActivityIsReadBody(val topId: Int)
