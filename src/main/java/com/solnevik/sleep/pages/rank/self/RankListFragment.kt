/*
 * Shows one ranking list that is passed in through the fragment arguments as a parcelable
 * RankListData. newInstance stores the data under EXTRA_ITEM. initView reads it back to build a
 * header binder and a row binder, which share its prefix and suffix text. bindViews later reads
 * the arguments again to fill the shared _items list. A click on either kind of item opens
 * VisitHallActivity for that user's id.
 */
package com.solnevik.sleep.pages.rank.self

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.item.RankListData
import com.solnevik.sleep.beans.item.RankListTopItem
import com.solnevik.sleep.beans.resp.RankResult
import com.solnevik.sleep.databinding.FragmentRankListBinding
import com.solnevik.sleep.ktx.dp2px
import com.solnevik.sleep.pages.visit.VisitHallActivity
import me.simple.itemdecor.divider

class RankListFragment: ViewBindingFragment<FragmentRankListBinding>() {

    /**
     * Backing list handed to the adapter; bindViews replaces its contents and then tells the
     * adapter to redraw everything.
     */
    private val _items = mutableListOf<Any>()
    private val _adapter = MultiTypeAdapter(_items)

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRankListBinding {
        return FragmentRankListBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Without arguments no binder is registered, and bindViews also finds no data, so the list
        // stays empty.
        val rankListData = arguments?.getParcelable<RankListData>(EXTRA_ITEM) ?: return
        val prefix = rankListData.prefixText
        val suffix = rankListData.suffixText
        val topItemBinder = RankListTopItemBinder(prefix, suffix).apply {
            onUserItemClick = { goToVisitHall(it.userId) }
        }
        // Binders must be registered before bindViews adds items, because MultiTypeAdapter needs a
        // binder for each item class it meets.
        _adapter.register<RankListTopItem>(topItemBinder)
        val userItemBinder = RankListItemBinder(prefix, suffix).apply {
            onItemClick = { item, _ -> goToVisitHall(item.userId) }
        }
        _adapter.register<RankResult.UserItem>(userItemBinder)
        binding.run {
            // Adds an 11dp gap between rows, converted to pixels.
            recyclerView.divider(0, dp2px(11f).toInt())
            recyclerView.adapter = _adapter
        }
    }

    override fun initData() {
        bindViews()
    }

    override fun initListener() {
    }

    private fun goToVisitHall(userId: String) {
        VisitHallActivity.start(requireActivity(), userId, "自律排行榜")
    }

    private fun bindViews() {
        val rankListData = arguments?.getParcelable<RankListData>(EXTRA_ITEM)
        val list = rankListData?.items ?: return
        _items.clear()
        // The first three users go into the header item, the rest are listed below it
        if (list.size < 3) _items.add(RankListTopItem(list))
        else {
            // With five users, the header gets users 0 to 2 and rows follow for users 3 and 4.
            // With fewer than three users, the header alone holds the whole list, even when it is
            // empty.
            val topItems = list.subList(0, 3)
            val items = list.subList(3, list.size)
            _items.add(RankListTopItem(topItems))
            _items.addAll(items)
        }
        _adapter.notifyDataSetChanged()
    }

    companion object {
        private const val EXTRA_ITEM = "extra_item"

        fun newInstance(item: RankListData): RankListFragment {
            val args = Bundle()
            args.putParcelable(EXTRA_ITEM, item)
            val fragment = RankListFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
