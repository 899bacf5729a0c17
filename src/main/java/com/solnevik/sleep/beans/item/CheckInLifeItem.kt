package com.solnevik.sleep.beans.item

/**
 * Description: 修改签到内容弹窗 每行item的实体
 */
data class CheckInLifeItem(val text: String, val num: Int, var isChecked: Boolean = false)
