/*
 * Fetches the sleep target on the IO dispatcher and saves it. It then refreshes the countdown
 * widget and passes the target to the optional callback.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.App
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.widgets.launcher.SleepCountDownAppWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取目标
 */
suspend fun getTarget(onGet: ((TargetResult) -> Unit)?) {
    val result = withContext(Dispatchers.IO) {
        fetchTarget()
    }
    // On failure the server message is shown as a toast, and nothing is saved or refreshed.
    if (result.isFailure()) {
        showTopToast(result.msg)
        return
    }
    // A success is expected to carry data; a null here throws.
    val target = result.data!!
    SleepHelper.saveTarget(target)

    SleepCountDownAppWidget.update(App.context)
    onGet?.invoke(target)
}
