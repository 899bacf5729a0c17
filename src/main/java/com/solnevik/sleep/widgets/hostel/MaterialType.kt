package com.solnevik.sleep.widgets.hostel

/**
 * 素材类型
 */
object MaterialType {

    // 壁纸
    const val WALLPAPER = 101
    // 地板
    const val FLOOR = 102
    // 房客
    const val LODGER = 301
    // 礼物
    const val GIFT_BOX = 333

}
