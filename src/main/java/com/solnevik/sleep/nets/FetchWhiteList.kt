/*
 * Returns the white-list response unchanged; getWhiteList calls it on the IO dispatcher.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.WhiteListResult

/**
 * 获取白名单
 */
suspend fun fetchWhiteList(): BaseResult<WhiteListResult> {
    return ApiHelper.sleepApi.getWhiteList()
}
