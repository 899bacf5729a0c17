package com.solnevik.sleep.beans.event

/**
 * Description: 更新补签配置项
 */
class UpdateReplenishSignCardEvent
