package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

// 获取梦境球
suspend fun fetchDreamBall() = ApiHelper.sleepApi.getDreamBall()
