/*
 * Fetches the sleep target on the IO dispatcher, then back on the caller's context stores it,
 * starts the widget service, runs the optional callback and binds the target views.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.App
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.pages.MainActivity
import com.solnevik.sleep.services.WidgetService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SleepFragment.loadTarget(onSuccess: (() -> Unit)?) {
    val result = withContext(Dispatchers.IO) {
        fetchTarget()
    }
    // On failure the server message is shown as a top toast and no state changes.
    if (result.isFailure()) {
        showTopToast(result.msg)
        return
    }
    // Set before WidgetService.start and onSuccess run, so both see the new value; the !! throws
    // if a successful result carries null data.
    MainActivity.targetResult = result.data!!

    WidgetService.start(App.context)

    onSuccess?.invoke()

    bindTargetViews(result.data!!)
}
