/*
 * Fills in a dialog built from DialogMwTopCatBinding once it is constructed. Each button setter
 * makes its button visible, sets its label and attaches the click action. showVip reveals the
 * ivVip image.
 */
package com.solnevik.sleep.pages.whitelist

import android.content.Context
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.databinding.DialogMwTopCatBinding
import me.simple.ktx.click
import me.simple.ktx.visible

class MWTopCatDialog(context: Context) : ViewBindingDialog<DialogMwTopCatBinding>(context) {

    override fun initViewBinding(): DialogMwTopCatBinding {
        return DialogMwTopCatBinding.inflate(layoutInflater)
    }

    override fun initView() {}

    fun setDialogTitle(text: CharSequence) {
        binding.tvTitle.text = text
    }

    fun setDialogContent(text: CharSequence) {
        binding.tvDesc.text = text
    }

    fun setBtnLeft(text: CharSequence, onClick: () -> Unit = {}) {
        binding.btnLeft.run {
            visible()
            this.text = text
            // By default onClick does nothing, so the button is shown but has no action.
            click { onClick() }
        }
    }

    fun setBtnRight(text: CharSequence, onClick: () -> Unit = {}) {
        binding.btnRight.run {
            visible()
            this.text = text
            click { onClick() }
        }
    }

    fun showVip() {
        binding.ivVip.visible()
    }
}
