/*
 * Shows the prepare-sleep layout inside the shared dialog frame; the left and the right action
 * each only dismiss the dialog.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.View
import com.solnevik.sleep.R

class PrepareSleepDialog : TopCatDialog() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(R.layout.dialog_prepare_sleep)
        setLeftText("稍后") {
            dismiss()
        }
        setRightText("确认开始") {
            dismiss()
        }
    }

}
