package com.solnevik.sleep.beans.event

/**
 * Description: 设置->白名单事件
 */
class UpdateWhiteAppEvent
