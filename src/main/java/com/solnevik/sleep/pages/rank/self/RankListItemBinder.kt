/*
 * Binds one ranked user row below the header. It shows the position, the avatar with its border
 * and medal, the nickname, and the count wrapped in the prefix and suffix text from the
 * constructor.
 */
package com.solnevik.sleep.pages.rank.self

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.RankResult
import com.solnevik.sleep.databinding.ItemRankListBinding
import com.solnevik.sleep.ktx.orDefault

class RankListItemBinder(
    private val prefixText: String = "",
    private val suffixText: String = ""
) : ViewBindingItemBinder<RankResult.UserItem, ItemRankListBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemRankListBinding {
        return ItemRankListBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemRankListBinding>,
        binding: ItemRankListBinding,
        item: RankResult.UserItem
    ) {
        binding.run {
            // A missing ranking goes through orDefault(0) before being shown.
            tvPosition.text = item.ranking.orDefault(0).toString()

            avatarView.loadAvatar(item.headImgUrl)
            avatarView.loadBorder(item.pictureFrame)
            avatarView.loadMedal(item.titlePicture)
            tvUserName.text = item.nickName
            // The prefix and suffix are spliced around a %s placeholder, so prefix "a", suffix "b"
            // and num 7 give "a7b".
            tvNum.text = String.format(prefixText + "%s" + suffixText, item.num)
        }
    }
}
