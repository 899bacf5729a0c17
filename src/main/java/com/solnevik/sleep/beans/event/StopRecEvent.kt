package com.solnevik.sleep.beans.event

/**
 * Description: 停止录音事件
 */
class StopRecEvent
