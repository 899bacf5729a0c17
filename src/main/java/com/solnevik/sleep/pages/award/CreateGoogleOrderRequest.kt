/*
 * Suspending wrapper that sends an order body to the award API's createOrder and returns its
 * BaseResult unchanged, without switching threads.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.CreateOrderBody
import com.solnevik.sleep.beans.resp.CreateOrderResult
import com.solnevik.sleep.nets.ApiHelper

internal suspend fun requestCreateOrder(body: CreateOrderBody): BaseResult<CreateOrderResult> {
    return ApiHelper.awardApi.createOrder(body)
}
