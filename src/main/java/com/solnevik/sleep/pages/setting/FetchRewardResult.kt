/*
 * Suspending call that returns the system API's encourage-reward response as it is, without
 * switching dispatcher.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.nets.ApiHelper

suspend fun fetchRewardResult(): BaseResult<RewardResult> {
    return ApiHelper.systemApi.getEncourageReward()
}
