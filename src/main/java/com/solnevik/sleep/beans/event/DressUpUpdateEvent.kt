package com.solnevik.sleep.beans.event

/**
 * 用于mine页面的背景使用及预览
 */
class DressUpUpdateEvent
