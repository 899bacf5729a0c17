/*
 * Lets the user pick one of two payment options in a bottom sheet and reports the choice. Both
 * rows registered on brv draw their check box from the shared payType field. Tapping a row only
 * rewrites that field and rebinds the list, so just one box ends up checked. The confirm button
 * hands payType to onPayClick, then dismisses the dialog.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingBottomDialog
import com.solnevik.sleep.databinding.DialogPayTypeBinding
import me.simple.ktx.singleClick
import me.simple.ui.ImageCheckBox

/**
 * 支付类型
 */
class PayTypeDialog(context: Context) : ViewBindingBottomDialog<DialogPayTypeBinding>(context) {

    companion object {
        const val SHOW_TYPE_SPELL = 1
        const val SHOW_TYPE_MICRO = 2

        const val TYPE_WX = 1
        const val TYPE_ZFB = 2
    }

    /**
     * 点击支付
     */
    var onPayClick: (type: Int) -> Unit = {}

    /**
     * 支付类型 1 ：微信， 2 ：支付宝
     */
    private var payType = TYPE_ZFB

    override fun initViewBinding(): DialogPayTypeBinding {
        return DialogPayTypeBinding.inflate(layoutInflater)
    }

    override fun initView() = with(binding) {
        brv.register(R.layout.item_pay_type)
                .onBind {
                    it.setImage(R.id.ivItem, R.drawable.ic_pay_zfb)
                    it.setText(R.id.tvItem, "支付宝")
                    it.getView<ImageCheckBox>(R.id.checkBox)?.isChecked = payType == TYPE_ZFB
                }
                .onItemClick {
                    payType = TYPE_ZFB
                    // Rebinding every row clears the previously checked one, because each row
                    // reads payType again at bind time.
                    brv.notifyDataSetChanged()
                }

        brv.register(R.layout.item_pay_type)
                .onBind {
                    it.setImage(R.id.ivItem, R.drawable.ic_pay_type_wx)
                    it.setText(R.id.tvItem, "微信支付")
                    it.getView<ImageCheckBox>(R.id.checkBox)?.isChecked = payType == TYPE_WX
                }
                .onItemClick {
                    payType = TYPE_WX
                    brv.notifyDataSetChanged()
                }
        brv.buildLinear()

        // If no row was tapped, payType still holds its initial TYPE_ZFB, so onPayClick receives
        // 2.
        btnOk.singleClick {
            onPayClick(payType)

            dismiss()
        }
    }
}
