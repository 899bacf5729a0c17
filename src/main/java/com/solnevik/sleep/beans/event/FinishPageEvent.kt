package com.solnevik.sleep.beans.event

/**
 * 监听特定页面关闭时关闭自己的activity
 */
class FinishPageEvent
