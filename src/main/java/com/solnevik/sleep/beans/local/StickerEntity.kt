/*
 * Holds one sticker's placement as a serializable record, with size and position stored as ratios.
 */
package com.solnevik.sleep.beans.local

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Required properties must appear in decoded input even when they have defaults; src has no
 * default.
 */
@Serializable
data class StickerEntity(
    @Required var src: String?, //贴纸地址
    @Required var width: Float=0F, //贴纸宽(比例)
    @Required var height: Float=0F, //贴纸高(比例)
    @Required var px: Float=0F, //贴纸横(比例)
    @Required var py: Float=0F, //贴纸纵(比例)
    @Required var code: String = "", //贴纸缓存编码
    @Required val type: Int = 202, //控件类型
    @Required val rotate: Float= 0F, //旋转角度(度)
    @Required val opacity: Float= 1F, //贴纸透明度
    @Required val scale: Float= 1F //贴纸缩放比例
){
    /**
     * Excluded from serialization, equals and copy, so a decoded sticker always starts unchecked.
     */
    @Transient
    var isChecked:Boolean = false
}
