/*
 * Binds the header item, which shows up to three top-ranked users in fixed slots. The binding's
 * per-slot views are gathered into parallel lists, so index i of each list belongs to the same
 * slot. The user at position i of the item's list fills slot i. Clicks on a slot's icon view go to
 * onUserItemClick, which the owner sets after construction.
 */
package com.solnevik.sleep.pages.rank.self

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.RankListTopItem
import com.solnevik.sleep.beans.resp.RankResult
import com.solnevik.sleep.databinding.ItemRankListTopBinding
import com.solnevik.sleep.ktx.orDefault
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.visible

class RankListTopItemBinder(
    private val prefixText: String = "",
    private val suffixText: String = ""
): ViewBindingItemBinder<RankListTopItem, ItemRankListTopBinding>() {

    /**
     * Read only when a click happens, so it can be set at any time; while it is null, clicks do
     * nothing.
     */
    var onUserItemClick: ((RankResult.UserItem) -> Unit)? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemRankListTopBinding {
        return ItemRankListTopBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemRankListTopBinding>,
        binding: ItemRankListTopBinding,
        item: RankListTopItem
    ) {
        val topItems = item.items
        val iconViewList = mutableListOf<View>(binding.viewNo1, binding.viewNo2, binding.viewNo3)
        val topViewList = mutableListOf<View>(binding.ivTop1, binding.ivTop2, binding.ivTop3)
        val avatarViews = mutableListOf(binding.avatarView1, binding.avatarView2, binding.avatarView3)
        val tvNames = mutableListOf(binding.tvName1, binding.tvName2, binding.tvName3)
        val tvNums = mutableListOf(binding.tvNum1, binding.tvNum2, binding.tvNum3)
        val tvPrefixList = mutableListOf(binding.tvPrefix1, binding.tvPrefix2, binding.tvPrefix3)
        val tvSuffixList = mutableListOf(binding.tvSuffix1, binding.tvSuffix2, binding.tvSuffix3)
        // Icon views are hidden first so that, when a held view is reused for a shorter list, only
        // slots with a user show their icon again.
        for (iconView in iconViewList) {
            iconView.gone()
        }
        // Assumes at most three users, since each index reaches into three-element view lists.
        topItems.forEachIndexed { index, userItem ->
            iconViewList[index].visible()
            iconViewList[index].click { onUserItemClick?.invoke(userItem) }
            topViewList[index].visible()
            avatarViews[index].run {
                loadAvatar(userItem.headImgUrl)
                loadBorder(userItem.pictureFrame)
                loadMedal(userItem.titlePicture)
            }
            tvNames[index].text = userItem.nickName
            tvNums[index].text = userItem.num.orDefault(0).toString()
            tvPrefixList[index].text = prefixText
            tvSuffixList[index].text = suffixText
        }
    }
}
