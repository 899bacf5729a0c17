/*
 * Shows rooms in a grid and reports the one the user picks. setData replaces the items shown, and
 * the SwitchRoomItemBinder click handler passes only unlocked rooms, with their index, to
 * onItemClick before closing the dialog.
 */
package com.solnevik.sleep.pages.visit

import android.content.Context
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.databinding.DialogSwitchRoomBinding
import com.solnevik.sleep.pages.hostel.binders.SwitchRoomItemBinder
import me.simple.ktx.click
import me.simple.layoutmanager.MaxLineGridLayoutManager

class VisitSwitchRoomDialog(context: Context) : ViewBindingDialog<DialogSwitchRoomBinding>(context) {
    /**
     * Set by the caller. It receives the tapped room and the index reported by the item binder.
     */
    var onItemClick: ((RoomResult, Int) -> Unit)? = null

    private val items = mutableListOf<RoomResult>()
    /**
     * The adapter is built on the items list object itself, so setData refills that list in place
     * and then notifies the adapter instead of handing it a new list.
     */
    private val adapter = MultiTypeAdapter(items)

    override fun initViewBinding(): DialogSwitchRoomBinding {
        return DialogSwitchRoomBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.ivClose.click {
            dismiss()
        }

        adapter.register(RoomResult::class.java, SwitchRoomItemBinder().apply {
            onItemClick = { item, i ->
                if (item.isUnlock) {
                    this@VisitSwitchRoomDialog.onItemClick?.invoke(item, i)
                    dismiss()
                }
            }
        })

        binding.recyclerView.apply {
            layoutManager = MaxLineGridLayoutManager(context, 3, 2)
            adapter = this@VisitSwitchRoomDialog.adapter
        }
    }

    fun setData(data: List<RoomResult>) {
        items.clear()
        items.addAll(data)
        adapter.notifyDataSetChanged()
    }

}
