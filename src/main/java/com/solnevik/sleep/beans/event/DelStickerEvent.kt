/*
 * Event carrying the StickerEntity to delete, which is never null.
 */
package com.solnevik.sleep.beans.event

import com.solnevik.sleep.beans.local.StickerEntity

data class DelStickerEvent(val entity: StickerEntity)
