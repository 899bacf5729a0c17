/*
 * Fetches the hall decoration as MyClothesResult through the dress-up API.
 */
package com.solnevik.sleep.beans.resp

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.nets.ApiHelper

/**
 * Suspends; returns the result unchanged.
 */
internal suspend fun hallDecorResult(): BaseResult<MyClothesResult> {
    return ApiHelper.dressUpApi.getHallDecor()
}
