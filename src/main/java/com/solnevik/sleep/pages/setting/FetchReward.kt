/*
 * Calls fetchRewardResult on the IO dispatcher, then resumes in the caller's context; no result is
 * returned to the caller.
 */
package com.solnevik.sleep.pages.setting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchReward() {
    val result = withContext(Dispatchers.IO) {
        fetchRewardResult()
    }
    if (result.isFailure()) {
        return
    }
}
