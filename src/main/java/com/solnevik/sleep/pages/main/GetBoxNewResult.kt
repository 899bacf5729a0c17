package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

/**
 * 获取 BoxNew 数据
 */
internal suspend fun getBoxNewResult() = ApiHelper.systemApi.getBoxNew()
