/*
 * Requests a hostel upgrade through the hostel API.
 */
package com.solnevik.sleep.beans.resp

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.UpgradeHostelResult
import com.solnevik.sleep.nets.ApiHelper

/**
 * Suspends; returns the result as is.
 */
internal suspend fun upgradeResult(): BaseResult<UpgradeHostelResult> {
    return ApiHelper.hostelApi.upgrade()
}
