/*
 * Dialog for renaming or deleting a sound. Close only dismisses. The left button reports deletion
 * and then dismisses. The right button reports the trimmed name and then dismisses. Callers set
 * the two callbacks and can prefill the field with setName.
 */
package com.solnevik.sleep.pages.alarm.dialogs

import android.content.Context
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.databinding.DialogEditSoundNameBinding
import com.solnevik.sleep.helpers.FontHelper
import me.simple.ktx.click

class EditSoundNameDialog(context: Context) :
    ViewBindingDialog<DialogEditSoundNameBinding>(context) {

    var onSureClick: ((String) -> Unit)? = null
    var onDelClick: (() -> Unit)? = null

    override fun initViewBinding(): DialogEditSoundNameBinding {
        return DialogEditSoundNameBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.apply {
            FontHelper.setMiaoWu(etSoundName)
            ivClose.click {
                dismiss()
            }
            btnLeft.click {
                onDelClick?.invoke()
                dismiss()
            }
            btnRight.click {
                // Empty or whitespace-only input keeps the dialog open and fires nothing, so
                // onSureClick only ever receives a non-empty trimmed name.
                val inputText = etSoundName.text?.toString()?.trim()
                if (inputText.isNullOrEmpty()) {
                    return@click
                }
                onSureClick?.invoke(inputText)
                dismiss()
            }
        }
    }

    fun setName(name: String) {
        binding.etSoundName.setText(name)
    }
}
