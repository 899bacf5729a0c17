package com.solnevik.sleep.beans.event

/**
 * 倒计时状态
 */
data class CountDownEvent(
    val millis: Long
)
