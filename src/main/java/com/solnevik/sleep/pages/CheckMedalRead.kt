/*
 * Queries the medal read state on the IO dispatcher and forwards the unread flag to the dialog; on
 * failure the dialog is left untouched.
 */
package com.solnevik.sleep.pages

import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.dialogs.BoxDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkMedalRead(dialog: BoxDialog) {
    val result = withContext(Dispatchers.IO) {
        ApiHelper.medalApi.checkIsRead()
    }
    if (result.isFailure()) return
    // A null noRead is passed as false.
    dialog.setMedalIsRead(result.data!!.noRead ?: false)
}
