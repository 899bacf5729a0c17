/*
 * Popup that shows the hourly tip output from a ReceiveTip. The binding is set in onViewCreated,
 * so setData must run after the content view is created; an earlier call throws on the unset
 * lateinit.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.content.Context
import android.view.View
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.HostelResult
import com.solnevik.sleep.databinding.PopReceiveTipBinding
import razerdp.basepopup.BasePopupWindow

/**
 * DESC：领取滴灌
 */
class ReceiveTipPop(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_receive_tip)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopReceiveTipBinding.bind(contentView)
    }

    private lateinit var binding: PopReceiveTipBinding

    fun setData(data: HostelResult.ReceiveTip) {
        binding.tvNum.text = String.format("%s/每小时", data.outputNum)
    }
}
