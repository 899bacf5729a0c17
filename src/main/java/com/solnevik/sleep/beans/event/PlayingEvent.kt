package com.solnevik.sleep.beans.event

/**
 * 所有正在播放中的音频播放器
 */
class PlayingEvent
