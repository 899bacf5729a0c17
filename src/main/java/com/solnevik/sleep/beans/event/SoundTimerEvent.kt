package com.solnevik.sleep.beans.event

/**
 * Description: 倒计时事件
 */
class SoundTimerEvent
