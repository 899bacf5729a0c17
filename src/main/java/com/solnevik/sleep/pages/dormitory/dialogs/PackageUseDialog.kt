/*
 * A dialog that shows a package item's picture and description, with a close button and a use
 * button. The use button reports through onUseClick and then closes the dialog.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import coil.load
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.resp.PackageDataResult
import com.solnevik.sleep.databinding.DialogPackageUseBinding
import me.simple.ktx.click

class PackageUseDialog(context: Context) : ViewBindingDialog<DialogPackageUseBinding>(context) {
    var onUseClick: (() -> Unit)? = null

    override fun initViewBinding(): DialogPackageUseBinding =
        DialogPackageUseBinding.inflate(layoutInflater)

    override fun initView() {
        binding.apply {
            ivClose.click {
                dismiss()
            }

            btnUse.click {
                // The callback runs before dismiss, so it sees the dialog still showing; with no
                // callback set, the button only closes the dialog.
                onUseClick?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Loads the item's picture through Coil and shows its description text.
     */
    fun setData(item: PackageDataResult.DetailsData) {
        binding.apply {
            ivContent.load(item.picture)

            tvDesc.text = item.describe

        }
    }
}
