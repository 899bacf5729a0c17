package com.solnevik.sleep.beans.resp

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.GoldNumResult
import com.solnevik.sleep.nets.ApiHelper

/**
 * Returns the hostel API's getGoldNum response without changes; takes no arguments.
 */
internal suspend fun goldNumResult(): BaseResult<GoldNumResult> {
    return ApiHelper.getHostelApi().getGoldNum()
}
