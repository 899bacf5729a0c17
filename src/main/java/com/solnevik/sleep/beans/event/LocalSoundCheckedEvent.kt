package com.solnevik.sleep.beans.event

/**
 * 本地铃声选中了某个铃声
 */
class LocalSoundCheckedEvent
