package com.solnevik.sleep.helpers

import android.app.Activity
import android.content.Context
import android.provider.Settings
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.dialogs.CoinNotEnoughDialog
import com.solnevik.sleep.dialogs.CurrencyHintDialog
import com.solnevik.sleep.dialogs.NormalDialog
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.NetHelper

object DialogHelper {
    fun showCoinNotEnoughDialog(context: Context, result: BaseResult<*>, eventLabel: String? = null) {
        // Cat paw is checked first, so when both are short only its dialog shows, and if neither
        // is short nothing shows. VIP users get CurrencyHintDialog, others get
        // CoinNotEnoughDialog.
        if (result.catPawNotEnough()) {
            //弹出猫爪快捷购买窗
            if (UserHelper.isVip()) {
                CurrencyHintDialog.showCatPaw(context, eventLabel)
            } else {
                CoinNotEnoughDialog.showCatPaw(context, eventLabel)
            }
        } else if (result.goldNotEnough()) {
            //弹出金币快捷购买窗
            if (UserHelper.isVip()) {
                CurrencyHintDialog.showGold(context, eventLabel)
            } else {
                CoinNotEnoughDialog.showGold(context, eventLabel)
            }
        }
    }

    /**
     * Shows a NormalDialog; viewBind sets its texts and clicks. From the App context (the default)
     * it opens above the sleep overlays, so nothing shows without the draw-over-apps permission.
     */
    fun showNormalDialog(context: Context = App.context, viewBind: NormalDialog.() -> Unit) {
        if (context !is Activity && !Settings.canDrawOverlays(context)) {
            showTopToast("请先授权悬浮窗权限")
            return
        }
        runCatching {
            NormalDialog(context).apply {
                viewBind()
                show()
            }
        }.onFailure {
            NetHelper.reportError(it)
        }
    }

    /**
     * Asked from the floating sleep view: the sleep is ended on the main page, so confirming
     * opens it; cancelling keeps sleeping.
     */
    fun showEndSleepDialog(context: Context) {
        showNormalDialog(context) {
            tvTitle.text = "结束睡眠"
            tvMsg.text = "回到首页结束本次睡眠吗？"
            tvCancel.text = "继续睡眠"
            tvConfirm.text = "回到首页"
            tvConfirm.setOnClickListener {
                dismiss()
                RouterHelper.startToMain()
            }
        }
    }
}
