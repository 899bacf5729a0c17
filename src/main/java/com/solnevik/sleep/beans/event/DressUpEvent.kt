package com.solnevik.sleep.beans.event

/**
 * 成功穿戴装扮时，通知首页重置使用中的背景
 */
class DressUpEvent
