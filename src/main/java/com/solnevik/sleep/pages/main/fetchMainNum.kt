package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

// 获取mainNum
suspend fun fetchMainNum() = ApiHelper.lodgerApi.getMainNum()
