/*
 * Shows a dialog with one text field for an invite code, which setCode can pre-fill. Cancel only
 * closes the dialog. Confirm passes the trimmed text to onSureClick and then closes.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.databinding.DialogInviteCodeBinding
import com.solnevik.sleep.helpers.FontHelper
import me.simple.ktx.click

class InviteCodeDialog(context: Context) : ViewBindingDialog<DialogInviteCodeBinding>(context) {
    /**
     * Receives the trimmed field text, which may be empty; nothing happens if no callback is set.
     */
    var onSureClick: ((String?) -> Unit)? = null

    override fun initViewBinding() = DialogInviteCodeBinding.inflate(layoutInflater)

    override fun initView() {
        FontHelper.setMiaoWu(binding.etNickName)
        binding.btnLeft.click { dismiss() }
        binding.btnRight.click {
            onSureClick?.invoke(binding.etNickName.text?.toString()?.trim())
            dismiss()
        }
    }

    fun setCode(inviteCode: String?) {
        // Null or empty input leaves whatever the field already holds.
        if (inviteCode.isNullOrEmpty()) return
        binding.etNickName.setText(inviteCode)
    }
}
