/*
 * Serializable request body that carries one integer life stage value.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class LifeStageBody(val lifeStage: Int)
