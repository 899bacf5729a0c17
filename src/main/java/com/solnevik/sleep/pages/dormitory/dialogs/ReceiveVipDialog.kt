/*
 * Tells the user that another user sent them a gift, and can only be closed with its close or OK
 * button, both of which simply dismiss it. setData builds the message from the sender's nickname
 * in one colour, then the fixed phrase and goods name in another, and loads the gift picture.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import coil.load
import com.binaryfork.spanny.Spanny
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.resp.IsGivingVipResult
import com.solnevik.sleep.databinding.DialogReceiveVipBinding
import me.simple.ktx.singleClick

class ReceiveVipDialog(context: Context) : ViewBindingDialog<DialogReceiveVipBinding>(context) {

    override fun initViewBinding(): DialogReceiveVipBinding {
        return DialogReceiveVipBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setCancelable(false)
        binding.ivClose.singleClick {
            dismiss()
        }

        binding.btnOk.singleClick {
            dismiss()
        }
    }

    fun setData(data: IsGivingVipResult) {
        // If userData is null, String.format writes the text "null" between the spaces.
        binding.tvDesc.text = Spanny()
            .append(
                String.format(" %s ", data.userData?.nickName),
                ForegroundColorSpan(Color.parseColor("#FFF69393"))
            )
            .append(
                "送你了",
                ForegroundColorSpan(Color.parseColor("#FF6F594C"))
            )
            .append(
                data.goodsName,
                ForegroundColorSpan(Color.parseColor("#FF6F594C"))
            )

        // Coil's load extension fetches data.picture asynchronously into ivItem.
        binding.ivItem.load(data.picture)
    }
}
