/*
 * Suspending wrapper that sends an order id to the award API's pay-status check and returns its
 * result unchanged.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.OrderIdBody
import com.solnevik.sleep.beans.resp.CheckPayStatusResult
import com.solnevik.sleep.nets.ApiHelper

internal suspend fun requestCheckPayStatus(orderIdBody: OrderIdBody): BaseResult<CheckPayStatusResult> {
    return ApiHelper.awardApi.checkPayStatus(orderIdBody)
}
