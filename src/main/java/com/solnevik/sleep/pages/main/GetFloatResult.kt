package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper

/**
 * 获取漂浮物接口
 */
internal suspend fun getFloatResult() = ApiHelper.awardApi.getSpellFloat()
