package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

/**
 * 获取任务中断结果
 */
internal suspend fun getTaskInterruptResult() = ApiHelper.sleepApi.checkTaskInterrupt()
