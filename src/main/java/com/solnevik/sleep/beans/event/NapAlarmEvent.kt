package com.solnevik.sleep.beans.event

/**
 * 小睡有闹钟的通知处理，进行取消闹钟得操作
 */
class NapAlarmEvent
