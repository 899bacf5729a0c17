package com.solnevik.sleep.beans.event

/**
 * Description: 更新指标事件
 */
class UpdateTargetEvent(val isGuide: Boolean = false)
