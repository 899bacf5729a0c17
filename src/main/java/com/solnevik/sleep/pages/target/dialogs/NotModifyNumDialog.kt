/*
 * A TopCat2Dialog that inflates its own content layout and dismisses on both the left cancel
 * button and the close button.
 */
package com.solnevik.sleep.pages.target.dialogs

import android.content.Context
import android.os.Bundle
import com.solnevik.sleep.databinding.DialogNotModifyNumBinding
import com.solnevik.sleep.dialogs.TopCat2Dialog

class NotModifyNumDialog(
        context: Context,
) : TopCat2Dialog(context) {
    /**
     * Lazy, so the layout is first inflated in onCreate, after super.onCreate, using the base
     * dialog's root as layout parent.
     */
    private val contentBinding: DialogNotModifyNumBinding by lazy {
        DialogNotModifyNumBinding.inflate(
                layoutInflater,
                this.binding.getRoot(),
                false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(contentBinding)
        setLeftBtnClick("取消") {
            dismiss()
        }
        setCloseBtnClick {
            dismiss()
        }
    }
}
