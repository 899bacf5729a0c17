/*
 * Shows a popup with one text view that setData fills; setData must be called only after
 * onViewCreated has bound the layout.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.content.Context
import android.view.View

import com.solnevik.sleep.R
import com.solnevik.sleep.databinding.PopRoomTipsBinding

import razerdp.basepopup.BasePopupWindow

class RoomTipsPop(context: Context) : BasePopupWindow(context) {

    private lateinit var binding: PopRoomTipsBinding

    init {
        setContentView(R.layout.pop_room_tips)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopRoomTipsBinding.bind(contentView)
    }

    fun setData(text: String) {
        binding.tvTips.text = text
    }
}
