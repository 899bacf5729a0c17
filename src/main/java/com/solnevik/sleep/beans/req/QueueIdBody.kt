/*
 * Request body carrying a single immutable Long queueId, serialized by kotlinx.serialization.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class QueueIdBody(val queueId: Long)
