/*
 * Callback that dismisses its dialog first and then reports the IN.VipCancel.Click event through
 * TrackHelper.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.helpers.TrackHelper

/**
 * 关闭VIP装扮提示弹窗并上报取消点击
 */
internal class ShowHasVipItemDialogAction(
    private val dialog: CommonAlertDialog
) : (() -> Unit) {
    override fun invoke() {
        dialog.dismiss()
        TrackHelper.onEvent("IN.VipCancel.Click")
    }
}
