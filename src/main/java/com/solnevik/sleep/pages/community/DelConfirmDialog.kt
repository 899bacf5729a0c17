/*
 * Shows a two-button confirmation dialog built on TopCat2Dialog, with a three-part coloured
 * message as its content. Set onSure before the right button is pressed so the caller can react to
 * the confirmation.
 */
package com.solnevik.sleep.pages.community

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan

import com.binaryfork.spanny.Spanny
import com.solnevik.sleep.databinding.DialogDelConfirmBinding
import com.solnevik.sleep.dialogs.TopCat2Dialog

class DelConfirmDialog(context: Context) : TopCat2Dialog(context) {
    /**
     * Inflated lazily, on its first use in onCreate.
     */
    private val contentBinding by lazy { DialogDelConfirmBinding.inflate(layoutInflater) }
    var onSure: (() -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentBinding)
        contentBinding.tvContent.text = Spanny()
            .append("删除后将", ForegroundColorSpan(Color.parseColor("#6F594C")))
            .append("无法进行恢复，", ForegroundColorSpan(Color.parseColor("#F88282")))
            .append("确认要继续删除吗？", ForegroundColorSpan(Color.parseColor("#6F594C")))
        setLeftBtnClick("取消") {
            dismiss()
        }
        setRightBtnClick("确认删除") {
            // The dialog is dismissed before onSure runs, so the callback runs with the dialog
            // already closed. When onSure is null the button only closes the dialog.
            dismiss()
            onSure?.invoke()
        }
    }
}
