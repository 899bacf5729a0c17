package com.solnevik.sleep.beans.event

/**
 * 页面执行动画引导完成
 */
class GuideCompleteEvent
