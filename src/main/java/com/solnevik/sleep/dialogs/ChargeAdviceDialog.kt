/*
 * Shows a charging tip inside the shared TopCatDialog frame, with two buttons: one that hides the
 * tip for good and one that just closes it. Whoever shows the dialog can set onDismiss to hear
 * when it closes.
 */
package com.solnevik.sleep.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.DialogChargeAdviceBinding

class ChargeAdviceDialog : TopCatDialog() {

    var onDismiss: (() -> Unit)? = null

    /**
     * This is inflated into the parent's contentLayout without attaching, so it must only be read
     * after super.onViewCreated has set up binding.
     */
    private val contentBinding: DialogChargeAdviceBinding by lazy {
        DialogChargeAdviceBinding.inflate(layoutInflater, binding.contentLayout, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setContentView(contentBinding)
        setLeftText(getString(R.string.not_tip)) {
            // This saves the opt-out before closing, so the preference is kept even though
            // dismissal follows.
            KVConfig.chargeNotNotify = true
            dismiss()
        }
        setRightText(getString(R.string.i_know)) {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The caller's callback runs on every dismissal, from either button alike.
        onDismiss?.invoke()
    }
}
