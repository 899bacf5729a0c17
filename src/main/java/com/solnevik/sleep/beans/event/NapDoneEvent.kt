package com.solnevik.sleep.beans.event

/**
 * 完成小睡通知
 */
class NapDoneEvent
