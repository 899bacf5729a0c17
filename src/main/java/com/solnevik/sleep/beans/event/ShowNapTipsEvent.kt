package com.solnevik.sleep.beans.event

/**
 * 展示小睡小贴士蒙层
 */
class ShowNapTipsEvent
