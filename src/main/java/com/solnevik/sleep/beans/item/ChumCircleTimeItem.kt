package com.solnevik.sleep.beans.item

import java.util.Calendar

/**
 * Description: 入睡时间/自律闹钟时间 每行item的实体
 */
data class ChumCircleTimeItem(val calendar: Calendar? = null, val time: String? = null)
