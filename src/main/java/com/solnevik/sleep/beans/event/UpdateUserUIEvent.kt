package com.solnevik.sleep.beans.event

/**
 * Description: 更新用户头像、昵称等信息事件
 */
class UpdateUserUIEvent
