/*
 * Serializable request body that carries a single integer count of days.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class DaysBody(val days: Int)
