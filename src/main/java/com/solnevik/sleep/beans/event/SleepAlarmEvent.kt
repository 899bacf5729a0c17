package com.solnevik.sleep.beans.event

/**
 * 就寝计时时点开启闹铃通知
 */
class SleepAlarmEvent
