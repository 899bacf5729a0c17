package com.solnevik.sleep.beans.event

/**
 * Description: 更新用户金币事件
 */
class UpdateCoinEvent
