package com.solnevik.sleep.pages

import com.solnevik.sleep.nets.ApiHelper

/**
 * 主页获取租客数目
 */
suspend fun fetchLodgerNum() = ApiHelper.lodgerApi.getMainNum()
