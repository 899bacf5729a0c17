package com.solnevik.sleep.beans.event

/**
 * Description: 更新公寓列表事件
 */
class UpdateHostelEvent
