package com.solnevik.sleep.beans.event

/**
 * 本地闹钟选中了某个铃声
 */
class LocalRingingCheckedEvent
