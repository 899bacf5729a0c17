package com.solnevik.sleep.helpers

import com.blankj.utilcode.util.ScreenUtils

/**
 * The size of the hostel room on screen. Rooms are designed on a 1125 x 2436 canvas; the room
 * views scale design coordinates by roomW / 1125 and roomH / 2436. RoomView sets the size when
 * it is measured; until then it is the screen width at the design's aspect ratio.
 */
object RoomHelper {
    /**
     * Width / height of the design canvas.
     */
    const val aspectRatio: Float = 1125f / 2436f

    var roomW: Int = ScreenUtils.getAppScreenWidth()

    var roomH: Int = (roomW / aspectRatio).toInt()
}
