/*
 * Binds one plain ranking row for a LikeRankResult.UserItem: its position, avatar, name and like
 * count.
 */
package com.solnevik.sleep.pages.rank.like

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.LikeRankResult
import com.solnevik.sleep.databinding.ItemLikeRankListBinding
import com.solnevik.sleep.ktx.orDefault

class LikeRankListItemBinder :
    ViewBindingItemBinder<LikeRankResult.UserItem, ItemLikeRankListBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemLikeRankListBinding = ItemLikeRankListBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemLikeRankListBinding>,
        binding: ItemLikeRankListBinding,
        item: LikeRankResult.UserItem
    ) {
        // A missing ranking is shown as 0 rather than left blank.
        binding.tvPosition.text = item.ranking.orDefault(0).toString()
        binding.avatarView.loadAvatar(item.headImgUrl)
        // The avatar view layers three images: the picture, its frame, and a medal.
        binding.avatarView.loadBorder(item.pictureFrame)
        binding.avatarView.loadMedal(item.titlePicture)
        binding.tvUserName.text = item.nickName
        binding.tvNum.text = item.num.toString()
    }

}
