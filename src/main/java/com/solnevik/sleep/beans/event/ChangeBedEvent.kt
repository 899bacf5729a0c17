package com.solnevik.sleep.beans.event

/**
 * 更换床铺通知
 */
class ChangeBedEvent
