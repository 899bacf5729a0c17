/*
 * Binds a RoomResult into a room-switch card showing its name, cover, lock overlay and checked
 * background. An id of lobby_holder gets a local cover and no lock. Other rooms load picture with
 * Coil and show the lock with the unlock level when not unlocked. The checked background compares
 * the id with RoomActivity.checkedRoomId at bind time.
 */
package com.solnevik.sleep.pages.hostel.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.RoomResult
import com.solnevik.sleep.databinding.ItemSwtichRoomBinding
import com.solnevik.sleep.pages.hostel.RoomActivity
import me.simple.ktx.gone
import me.simple.ktx.visible

class SwitchRoomItemBinder : ViewBindingItemBinder<RoomResult, ItemSwtichRoomBinding>() {
    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemSwtichRoomBinding>,
        binding: ItemSwtichRoomBinding,
        item: RoomResult
    ) {
        binding.run {
            tvItem.text = item.name
            // 大厅占位项使用本地封面
            if (item.id == "lobby_holder") {
                // The placeholder never consults isUnlock, so it always shows as unlocked.
                viewLocked.gone()
                ivCover.setImageResource(R.drawable.ic_lobby_holder)
            } else {
                if (item.isUnlock) {
                    viewLocked.gone()
                } else {
                    viewLocked.visible()
                    // unlockLevel is the only format argument, so unlockLevel 5 puts 5 into the
                    // content string's placeholder.
                    tvLocked.text =
                        App.get().getString(R.string.swtich_room_dialog_content).format(item.unlockLevel)
                }

                // The cover loads whether or not the room is locked.
                Coil.imageLoader(ivCover.context).enqueue(
                    ImageRequest.Builder(ivCover.context).data(item.picture).target(ivCover).build()
                )
            }
            // This check runs only when a card is bound. After checkedRoomId changes, a card keeps
            // its old background until it is bound again.
            if (item.id == RoomActivity.checkedRoomId) {
                viewCard.setBackgroundResource(R.drawable.ic_item_switch_room_checked)
            } else {
                viewCard.setBackgroundResource(R.drawable.ic_item_switch_room_normal)
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSwtichRoomBinding {
        return ItemSwtichRoomBinding.inflate(inflater, parent, false)
    }

}
