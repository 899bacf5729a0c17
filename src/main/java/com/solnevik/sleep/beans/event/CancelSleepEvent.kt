package com.solnevik.sleep.beans.event

/**
 * 取消就寝通知
 */
class CancelSleepEvent
