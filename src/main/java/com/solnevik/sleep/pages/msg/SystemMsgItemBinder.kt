/*
 * Fills one system-message row from a MsgResult.DetailsData. It sets the avatar, frame and medal,
 * then the nickname. It formats the creation time into a date and a clock time. Last, it shows the
 * message text with an icon chosen by its type.
 */
package com.solnevik.sleep.pages.msg

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.MsgResult
import com.solnevik.sleep.databinding.ItemSystemMsgBinding
import com.solnevik.sleep.helpers.CalendarHelper

/**
 * 系统消息item
 */
class SystemMsgItemBinder : ViewBindingItemBinder<MsgResult.DetailsData, ItemSystemMsgBinding>() {

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemSystemMsgBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemSystemMsgBinding>,
        binding: ItemSystemMsgBinding,
        item: MsgResult.DetailsData
    ) {
        binding.avatarView.loadAvatar(item.headimgurl)
        binding.avatarView.loadBorder(item.pictureFrame)
        binding.avatarView.loadMedal(item.titlePicture)
        binding.tvName.text = item.nickName

        // The creation time is parsed once and the same value is formatted twice, once for the
        // date and once for the time.
        val time = CalendarHelper.parse(item.createTime)

        binding.tvDate.text = CalendarHelper.format(time, CalendarHelper.MM_dd_2)
        binding.tvTime.text = CalendarHelper.format(time, CalendarHelper.HH_mm)

        binding.tvStatus.text = item.msg
        // Only type 1 gets the like icon; any other type value, including unknown ones, gets the
        // follow icon.
        val drawableRes = if (item.type == 1) {
            R.drawable.ic_visit_like
        } else {
            R.drawable.ic_msg_follow
        }
        binding.ivStatus.setImageResource(drawableRes)
    }

}
