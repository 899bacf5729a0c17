/*
 * Dialog for editing the nickname, with the field prefilled from the current user. Confirming
 * passes the trimmed text to onSureClick and closes the dialog.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.databinding.DialogEditNickNameBinding
import com.solnevik.sleep.helpers.FontHelper
import com.solnevik.sleep.helpers.UserHelper
import me.simple.ktx.click

class EditNickNameDialog(context: Context) : ViewBindingDialog<DialogEditNickNameBinding>(context) {

    /**
     * Receives only the trimmed, non-empty nickname. If it is null, confirming only closes the
     * dialog.
     */
    var onSureClick: ((nickName: String) -> Unit)? = null

    override fun initViewBinding(): DialogEditNickNameBinding {
        return DialogEditNickNameBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.apply {
            etNickName.setText(UserHelper.getUser()?.nickName)
            FontHelper.setMiaoWu(etNickName)
            btnLeft.click {
                dismiss()
            }
            btnRight.click {
                val nickName = etNickName.text?.toString()?.trim()
                // Whitespace-only input such as "  " trims to empty, so the tap is ignored and the
                // dialog stays open.
                if (nickName.isNullOrEmpty()) return@click

                onSureClick?.invoke(nickName)
                dismiss()
            }
        }
    }
}
