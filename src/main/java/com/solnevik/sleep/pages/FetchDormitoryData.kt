/*
 * Suspending call that returns the circle unread count from the dormitory API.
 */
package com.solnevik.sleep.pages

import com.solnevik.sleep.nets.ApiHelper

suspend fun fetchDormitoryData() = ApiHelper.dormitoryApi.getCircleUnReadNum()
