/*
 * Prompt whose confirm button hands the context to MarketHelper.open, dismisses the dialog, then
 * fires onEncourageClick. Cancelling only dismisses.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingDialogFragment
import com.solnevik.sleep.databinding.DialogEncourageBinding
import me.simple.ktx.singleClick
import me.simple.markethelper.MarketHelper

class EncourageDialog : ViewBindingDialogFragment<DialogEncourageBinding>() {

    /**
     * Set by the caller and invoked only on the confirm path, never on cancel.
     */
    var onEncourageClick: (() -> Unit)? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogEncourageBinding {
        return DialogEncourageBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            btnCancel.singleClick {
                dismiss()
            }
            btnSure.singleClick {
                MarketHelper.open(requireContext())
                dismiss()
                // The callback fires after dismiss(), so the caller is notified while the dialog
                // is already closing.
                onEncourageClick?.invoke()
            }
        }
    }
}
