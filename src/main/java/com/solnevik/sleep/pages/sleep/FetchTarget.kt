/*
 * Suspends on the sleep API's getTarget call; loadTarget runs it on the IO dispatcher.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.nets.ApiHelper

suspend fun fetchTarget(): BaseResult<TargetResult> = ApiHelper.sleepApi.getTarget()
