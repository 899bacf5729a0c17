package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

/**
 * 完成一步引导的结果
 */
internal suspend fun completeOneGuideResult() = ApiHelper.guideApi.completeOne()
