package com.solnevik.sleep.helpers

import android.content.Context
import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.dialogs.CoinNotEnoughDialog
import com.solnevik.sleep.dialogs.CurrencyHintDialog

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
}
