/*
 * Fetches the activity list from the system API.
 */
package com.solnevik.sleep.beans.resp

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.ActivityResult
import com.solnevik.sleep.nets.ApiHelper

/**
 * Suspends; returns the API's BaseResult unchanged.
 */
internal suspend fun activityListResult(): BaseResult<ActivityResult> {
    return ApiHelper.systemApi.getActivityList()
}
