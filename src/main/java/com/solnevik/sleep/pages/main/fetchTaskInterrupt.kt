package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

// 检查任务是否中断
suspend fun fetchTaskInterrupt() = ApiHelper.sleepApi.checkTaskInterrupt()
