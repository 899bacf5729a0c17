package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

/**
 * 获取弹框图接口
 */
internal suspend fun getPopPicResult() = ApiHelper.userApi.getPopPic()
