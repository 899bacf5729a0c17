/*
 * Shows a like-ranking list, taking its data from a LikeRankListData passed in the fragment
 * arguments. The first three users are grouped into one LikeRankListTopItem header, and the
 * remaining users become plain rows. LikeRankListTopItemBinder draws the header and
 * LikeRankListItemBinder draws each row, both on one MultiTypeAdapter. Tapping a user in either
 * binder opens VisitHallActivity for that user's id.
 */
package com.solnevik.sleep.pages.rank.like

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.item.LikeRankListData
import com.solnevik.sleep.beans.item.LikeRankListTopItem
import com.solnevik.sleep.beans.resp.LikeRankResult
import com.solnevik.sleep.databinding.FragmentRankListBinding
import com.solnevik.sleep.ktx.dp2px
import com.solnevik.sleep.pages.visit.VisitHallActivity
import me.simple.itemdecor.divider

class LikeRankListFragment : ViewBindingFragment<FragmentRankListBinding>() {

    companion object {

        private const val EXTRA_ITEM = "extra_item"

        /**
         * The data travels as a Parcelable under EXTRA_ITEM; initView and bindViews both read it
         * back and quietly do nothing if it is missing.
         */
        fun newInstance(item: LikeRankListData): LikeRankListFragment {
            return LikeRankListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_ITEM, item)
                }
            }
        }

    }

    /**
     * The adapter holds this same list as its backing data, so every change to it must be followed
     * by a notify call.
     */
    private val _items = mutableListOf<Any>()

    private val _adapter = MultiTypeAdapter(_items)

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRankListBinding = FragmentRankListBinding.inflate(inflater, container, false)

    override fun initView() {
        // Without the argument, neither binder is registered and the adapter is never attached.
        arguments?.getParcelable<LikeRankListData>(EXTRA_ITEM) ?: return
        // 头部
        _adapter.register(
            LikeRankListTopItemBinder().apply {
                onUserItemClick = {
                    goToVisitHall(it.userId)
                }
            }
        )
        // 普通条目
        _adapter.register(
            LikeRankListItemBinder().apply {
                onItemClick = { item, _ ->
                    goToVisitHall(item.userId)
                }
            }
        )
        binding.recyclerView.divider(0, dp2px(11f).toInt())
        binding.recyclerView.adapter = _adapter
    }

    override fun initListener() {

    }

    override fun initData() {
        bindViews()
    }

    /**
     * Both binders route taps here, with a fixed source label for the visit hall.
     */
    private fun goToVisitHall(userId: String) {
        VisitHallActivity.start(requireActivity(), userId, "点赞排行榜")
    }

    private fun bindViews() {
        val rankData = arguments?.getParcelable<LikeRankListData>(EXTRA_ITEM) ?: return
        val items = rankData.items
        _items.clear()
        // 前三名使用特殊方式展示
        if (items.size < 3) {
            _items.add(LikeRankListTopItem(items))
        } else {
            // For example, 10 users give a header with ranks 1–3 and 7 plain rows.
            val top = items.subList(0, 3)
            val other = items.subList(3, items.size)
            _items.add(LikeRankListTopItem(top))
            _items.addAll(other)
        }
        _adapter.notifyDataSetChanged()
    }

}
