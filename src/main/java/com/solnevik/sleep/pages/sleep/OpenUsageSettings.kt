/*
 * Dialog callback that opens the app-usage settings page from the fragment's activity, then
 * dismisses the dialog.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.services.AppUsageService

private class OpenUsageSettings(
    private val fragment: SleepFragment,
    private val dialog: CommonAlertDialog
) : Function0<Unit> {
    override fun invoke() {
        // requireActivity throws if the fragment is no longer attached, and the dialog then stays
        // open because dismiss is never reached.
        AppUsageService.openUsageSettingPage(fragment.requireActivity())
        dialog.dismiss()
    }
}
