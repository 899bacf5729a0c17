/*
 * Fetches hostel data through the hostel API's get request.
 */
package com.solnevik.sleep.beans.resp

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.HostelResult
import com.solnevik.sleep.nets.ApiHelper

/**
 * Suspends; returns the BaseResult unchanged.
 */
internal suspend fun hostelDataResult(): BaseResult<HostelResult> {
    return ApiHelper.hostelApi.get()
}
