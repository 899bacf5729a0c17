package com.solnevik.sleep.beans.event

/**
 * Description: 切换首页面板
 */
data class SwitchMainPageEvent(val index: Int)
