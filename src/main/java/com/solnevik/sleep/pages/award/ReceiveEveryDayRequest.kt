/*
 * Suspending call that sends an id body to the award API to claim the daily reward and returns the
 * BaseResult as is.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.ReceiveEveryDayResult
import com.solnevik.sleep.nets.ApiHelper

/** 领取每天成就 */
internal suspend fun requestReceiveEveryDay(body: LongIdBody): BaseResult<ReceiveEveryDayResult> {
    return ApiHelper.awardApi.receiveEveryDay(body)
}
