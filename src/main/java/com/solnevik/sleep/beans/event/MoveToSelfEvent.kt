package com.solnevik.sleep.beans.event

/**
 * 发动态解锁成功后，跳转到“TA”的Tab
 */
class MoveToSelfEvent
