/*
 * Suspending call that fetches VIP data from the award API, returned unchanged as a
 * DonateDataResult.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.DonateDataResult
import com.solnevik.sleep.nets.ApiHelper

suspend fun getVipDataResult(): BaseResult<DonateDataResult> {
    return ApiHelper.awardApi.getVipData()
}
