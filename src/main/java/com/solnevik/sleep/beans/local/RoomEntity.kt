/*
 * Serializable room that holds stickers; decoding fails unless version and unit are present, even
 * though both have defaults.
 */
package com.solnevik.sleep.beans.local

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class RoomEntity(
    val stickers: List<StickerEntity> = emptyList(),
    @Required
    val version: String = "1.0",
    @Required
    val unit: Int = 1125,
) {
    companion object {
        /**
         * Same value as the default of unit.
         */
        const val unitW = 1125
        const val unitH = 2436
    }
}
