package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

/**
 * 获取周数据结果
 */
internal suspend fun getWeekDataResult() = ApiHelper.sleepApi.getWeekData()
