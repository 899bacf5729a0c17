/*
 * Suspending system API call that marks the box read and returns its result.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.nets.ApiHelper

internal suspend fun setBoxReadResult(): BaseResult<Unit> =
    ApiHelper.systemApi.setBoxRead()
