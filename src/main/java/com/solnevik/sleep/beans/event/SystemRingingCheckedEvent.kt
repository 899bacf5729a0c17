package com.solnevik.sleep.beans.event

/**
 * Description: 系统模式勾选事件
 */
class SystemRingingCheckedEvent
