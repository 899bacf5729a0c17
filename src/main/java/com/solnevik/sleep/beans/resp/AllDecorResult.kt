/*
 * Fetches every hall decoration through the dress-up API.
 */
package com.solnevik.sleep.beans.resp

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.AllHallDecorResult
import com.solnevik.sleep.nets.ApiHelper

/**
 * Suspends; passes the BaseResult through.
 */
internal suspend fun allDecorResult(): BaseResult<AllHallDecorResult> = ApiHelper.dressUpApi.getAllHallDecor()
