/*
 * Shows a purchase-success dialog inside the TopCatDialog frame, with two buttons. The left button
 * closes the dialog and sets StoreActivity.NOT_SHOW_BUY_SUCCESS. The right button posts a
 * DressUpEvent, closes the dialog and finishes the hosting activity.
 */
package com.solnevik.sleep.pages.store.dialogs

import android.os.Bundle
import android.view.View

import com.solnevik.sleep.beans.event.DressUpEvent
import com.solnevik.sleep.databinding.DialogBuySuccessBinding
import com.solnevik.sleep.dialogs.TopCatDialog
import com.solnevik.sleep.pages.store.StoreActivity

import me.simple.ktx.eventbus.postEvent

class BuySuccessDialog : TopCatDialog() {

    /**
     * Lazy inflation means first use is in onViewCreated after super has run, so the base
     * binding.root can serve as layout parent, with false leaving the attaching to setContentView.
     */
    private val contentBinding by lazy {
        DialogBuySuccessBinding.inflate(layoutInflater, binding.root, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(contentBinding)
        setLeftText("先等会") {
            dismiss()
            StoreActivity.NOT_SHOW_BUY_SUCCESS = true
        }
        setRightText("去装扮") {
            postEvent(DressUpEvent())
            dismiss()
            requireActivity().finish()
        }
    }
}
