/*
 * Serializable request body that carries a single integer selfDisciplineMode value.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class SleepModelBody(
    val selfDisciplineMode: Int
)
