package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

/**
 * 人数信息接口
 */
internal suspend fun getLodgerNumResult() = ApiHelper.lodgerApi.getMainNum()
