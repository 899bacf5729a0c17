/*
 * Suspending call that fetches privilege data from the award API and returns the wrapped response
 * unchanged.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.PrivilegeDataResult
import com.solnevik.sleep.nets.ApiHelper

suspend fun getPrivilegeDataResult(): BaseResult<PrivilegeDataResult> {
    return ApiHelper.awardApi.getPrivilegeData()
}
