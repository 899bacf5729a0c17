/*
 * Suspends on the lodger API's getMainNum call and returns the main lodger result wrapped in
 * BaseResult.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.MainLodgerResult
import com.solnevik.sleep.nets.ApiHelper

suspend fun fetchMainLodgerNum(): BaseResult<MainLodgerResult> = ApiHelper.lodgerApi.getMainNum()
