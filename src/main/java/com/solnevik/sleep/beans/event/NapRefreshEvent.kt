package com.solnevik.sleep.beans.event

/**
 * 直接小睡失败通知，更新一人间的数据
 */
class NapRefreshEvent
