/*
 * Suspends on dressUpApi.buyHallDecor with the given body and returns its BaseResult unchanged.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.BuyDressUpBody
import com.solnevik.sleep.beans.resp.BuyDressUpResult
import com.solnevik.sleep.nets.ApiHelper

suspend fun buyHallDecor(body: BuyDressUpBody): BaseResult<BuyDressUpResult> {
    return ApiHelper.dressUpApi.buyHallDecor(body)
}
