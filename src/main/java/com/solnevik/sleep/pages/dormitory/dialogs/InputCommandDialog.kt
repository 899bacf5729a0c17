/*
 * Dialog that takes a typed command and hands the trimmed text to onJoinClick, then dismisses; the
 * dismiss button closes it without calling back.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.databinding.DialogInputCommandBinding
import me.simple.ktx.click

class InputCommandDialog(context: Context) :
    ViewBindingDialog<DialogInputCommandBinding>(context) {

    var onJoinClick: ((command: String) -> Unit)? = null

    override fun initViewBinding(): DialogInputCommandBinding {
        return DialogInputCommandBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.btnDismiss.click { dismiss() }
        binding.btnJoin.click {
            val command = binding.etCommand.text?.toString()?.trim()
            // Empty or whitespace-only input leaves the dialog open and skips the callback.
            if (command.isNullOrEmpty()) return@click
            onJoinClick?.invoke(command)
            dismiss()
        }
    }

}
