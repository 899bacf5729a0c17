/*
 * Suspending fetch of detainment data from the award API, returned as the raw BaseResult.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.DetainmentDataResult
import com.solnevik.sleep.nets.ApiHelper

internal suspend fun requestDetainmentData(): BaseResult<DetainmentDataResult> {
    return ApiHelper.awardApi.getDetainmentData()
}
