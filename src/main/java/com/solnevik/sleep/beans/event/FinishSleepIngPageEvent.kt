package com.solnevik.sleep.beans.event

/**
 * 确定就寝通知
 */
class FinishSleepIngPageEvent
