package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

/**
 * 获取社区消息数据
 */
internal suspend fun getCommunityMsgCountResult() = ApiHelper.communityApi.getMsgMain()
