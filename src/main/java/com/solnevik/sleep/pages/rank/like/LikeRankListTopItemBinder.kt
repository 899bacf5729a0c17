/*
 * Draws the podium header for up to three top users, one fixed slot per place. The header exposes
 * a click callback that the fragment uses to open a user's page.
 */
package com.solnevik.sleep.pages.rank.like

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.LikeRankListTopItem
import com.solnevik.sleep.beans.resp.LikeRankResult
import com.solnevik.sleep.databinding.ItemLikeRankListTopBinding
import com.solnevik.sleep.ktx.orDefault
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.visible

class LikeRankListTopItemBinder :
    ViewBindingItemBinder<LikeRankListTopItem, ItemLikeRankListTopBinding>() {

    /**
     * Receives the tapped user and is invoked only from the slot click listeners.
     */
    var onUserItemClick: ((item: LikeRankResult.UserItem) -> Unit)? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemLikeRankListTopBinding = ItemLikeRankListTopBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemLikeRankListTopBinding>,
        binding: ItemLikeRankListTopBinding,
        item: LikeRankListTopItem
    ) {
        // Entry i fills slot i, so the list must hold at most three users; a fourth would index
        // past the three-slot lists.
        val items = item.items
        val views = mutableListOf(binding.viewNo1, binding.viewNo2, binding.viewNo3)
        val viewTopList = mutableListOf(binding.ivTop1, binding.ivTop2, binding.ivTop3)
        val viewAvatarList = mutableListOf(binding.avatarView1, binding.avatarView2, binding.avatarView3)
        val tvNameList = mutableListOf(binding.tvName1, binding.tvName2, binding.tvName3)
        val tvNumList = mutableListOf(binding.tvNum1, binding.tvNum2, binding.tvNum3)
        // 隐藏所有
        views.forEach {
            it.gone()
        }
        items.forEachIndexed { index, userItem ->
            views[index].visible()
            // The listener is reset on each bind, so it always refers to the user currently in the
            // slot.
            views[index].click { onUserItemClick?.invoke(userItem) }
            viewTopList[index].visible()
            viewAvatarList[index].loadAvatar(userItem.headImgUrl)
            viewAvatarList[index].loadBorder(userItem.pictureFrame)
            viewAvatarList[index].loadMedal(userItem.titlePicture)
            tvNameList[index].text = userItem.nickName
            tvNumList[index].text = userItem.num.orDefault(0).toString()
        }
    }


}
