package com.solnevik.sleep.beans.resp

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.LodgerQueueResult
import com.solnevik.sleep.nets.ApiHelper

/**
 * Payload is a List, unlike the single-object payloads of the other wrappers here.
 */
internal suspend fun lodgerQueueResult(): BaseResult<List<LodgerQueueResult>> {
    return ApiHelper.getLodgerApi().getQueue()
}
