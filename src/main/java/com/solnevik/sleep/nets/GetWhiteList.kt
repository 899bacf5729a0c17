/*
 * Fetches the white list on the IO dispatcher and saves it via WhiteListHelper; failures are
 * dropped without any message.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.helpers.WhiteListHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getWhiteList() {
    val result = withContext(Dispatchers.IO) {
        fetchWhiteList()
    }
    if (result.isFailure()) {
        return
    }
    val whiteListResult = result.data!!
    WhiteListHelper.saveResult(whiteListResult)
}
