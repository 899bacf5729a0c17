/*
 * Shows a bottom sheet with a single save-image row and a cancel button. Tapping the row dismisses
 * the dialog and then calls onSaveImage, which does nothing while it is still null. The callback
 * is read at tap time, so it can be assigned any time before the user taps.
 */
package com.solnevik.sleep.pages.community.dialogs

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingBottomDialog
import com.solnevik.sleep.databinding.DialogPostMoreBinding
import me.simple.ktx.dp2px
import me.simple.ktx.setTextColor
import me.simple.ktx.singleClick

class SaveImageDialog(context: Context) : ViewBindingBottomDialog<DialogPostMoreBinding>(context) {
    var onSaveImage: (() -> Unit)? = null

    override fun initViewBinding(): DialogPostMoreBinding {
        return DialogPostMoreBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.btnCancel.singleClick {
            dismiss()
        }
        // Uses the same row layout, divider colour and 1 dp divider height as the post more-menu,
        // so both sheets look alike.
        binding.brv.apply {
            register(R.layout.item_post_more_menu)
                .divider(Color.parseColor("#F1F3FF"), this@SaveImageDialog.dp2px(1f).toInt())
                .onBind {
                    it.getView<TextView>(R.id.tvItem)?.apply {
                        text = "保存图片"
                        setTextColor("#FFEF7E7E")
                    }
                }
                .onItemClick {
                    dismiss()
                    onSaveImage?.invoke()
                }
            buildLinear()
        }

    }
}
