/*
 * Suspending call that returns the hostel API's gold-number response as it is, with no dispatcher
 * switch or error handling.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.GoldNumResult
import com.solnevik.sleep.nets.ApiHelper

suspend fun fetchGoldNumResult(): BaseResult<GoldNumResult> {
    return ApiHelper.hostelApi.getGoldNum()
}
