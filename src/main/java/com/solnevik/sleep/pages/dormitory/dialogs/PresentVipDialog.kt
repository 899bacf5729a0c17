/*
 * Shows a dialog where the user picks one donate option from a list and hands the chosen item to
 * onChoice. setData fills mItems, which the adapter reads directly, and writes a coloured prompt
 * naming the recipient. Tapping a row makes it the only item with isDefault set. The present
 * button then dismisses the dialog and reports the first marked item. The dialog can only be
 * closed through its buttons.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import com.binaryfork.spanny.Spanny
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.beans.resp.GivingVipDataResult
import com.solnevik.sleep.databinding.DialogPresentVipBinding
import com.solnevik.sleep.pages.dormitory.binders.PresentVipItemBinder
import me.simple.ktx.singleClick

class PresentVipDialog(context: Context) : ViewBindingDialog<DialogPresentVipBinding>(context) {

    /**
     * This is the adapter's backing list: it is changed in place and then notifyDataSetChanged is
     * called, so the adapter needs no new list.
     */
    private val mItems = ArrayList<GivingVipDataResult.DonateData>()
    private val mAdapter = MultiTypeAdapter(mItems)
    var onChoice: ((GivingVipDataResult.DonateData) -> Unit)? = null
    override fun initViewBinding(): DialogPresentVipBinding {
        return DialogPresentVipBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setCancelable(false)

        binding.ivClose.singleClick {
            dismiss()
        }

        binding.btnPresent.singleClick {
            dismiss()
            // find takes the first item with isDefault set; if none is marked, onChoice is not
            // called, though the dialog is already dismissed.
            mItems.find {
                it.isDefault
            }?.let {
                onChoice?.invoke(it)
            }
        }

        PresentVipItemBinder().apply {
            // Clearing every flag before marking the tapped item leaves one selection, and the
            // full refresh redraws each row's state.
            onItemClick = { data, _ ->
                mItems.map { it.isDefault = false }
                data.isDefault = true
                mAdapter.notifyDataSetChanged()
            }
            mAdapter.register(GivingVipDataResult.DonateData::class.java, this)
        }
        binding.rvPrice.adapter = mAdapter
    }


    fun setData(vipData: GivingVipDataResult?, sendUser: DormitoryMainResult.UserData) {
        mItems.clear()
        // A null response or null donateData leaves the list empty.
        mItems.addAll(vipData?.donateData ?: emptyList())
        mAdapter.notifyDataSetChanged()
        binding.tvDesc.text = Spanny()
            .append("给", ForegroundColorSpan(Color.parseColor("#FF6F594C")))
            .append(
                String.format(" %s ", sendUser.nickName),
                ForegroundColorSpan(Color.parseColor("#FFF69393"))
            )
            .append(
                "挑一件礼物吧：",
                ForegroundColorSpan(Color.parseColor("#FF6F594C"))
            )
    }
}
