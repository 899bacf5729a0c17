package com.solnevik.sleep.beans.event

/**
 * 取消小睡通知取消页面和主页的小睡计时
 */
class NapCancelEvent
