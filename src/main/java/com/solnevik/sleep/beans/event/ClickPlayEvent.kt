package com.solnevik.sleep.beans.event

/**
 * 是否点击了播放按钮
 */
class ClickPlayEvent
