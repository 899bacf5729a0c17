/*
 * Shows one ranking section, passed in as a parcelable argument, as three sub-rankings:
 * consecutive days, cumulative days and a third ranking built from the qs fields. Each sub-ranking
 * is a RankListFragment in a non-swipeable ViewPager2. A tab selection calls selectItem, which
 * moves the pager and fills the header with the viewer's rank and count. setBottomViews then fills
 * the name and avatar from the user entry, or from the dormitory entry on the third tab. bindViews
 * must have filled _items before any tab selection, because selectItem indexes it directly.
 */
package com.solnevik.sleep.pages.rank.self

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.item.RankListData
import com.solnevik.sleep.beans.resp.RankResult
import com.solnevik.sleep.databinding.FragmentRankBinding
import com.solnevik.sleep.ktx.orDefault
import com.solnevik.sleep.widgets.SVGAvatarView
import me.simple.ktx.setTextColor

/**
 * 排行榜fragment
 */
class RankFragment : ViewBindingFragment<FragmentRankBinding>() {

    /**
     * Read lazily from the arguments. It is null when the fragment was not built through
     * newInstance, and then initView and bindViews both return early.
     */
    private val extraData by lazy {
        arguments?.getParcelable<RankResult.Data>(EXTRA_ITEM)
    }
    private val _items = arrayListOf<RankListData>()
    /**
     * Shared fallback for lists that are missing from the section.
     */
    private val emptyList = arrayListOf<RankResult.UserItem>()

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRankBinding.inflate(inflater, container, false)

    override fun initView() {
        // Without data the tab listener is never installed, so selectItem cannot run.
        extraData ?: return

        binding.viewPager.isUserInputEnabled = false
        binding.tabLayout.configTabLayoutConfig {
            setOnSelectIndexChange { _, selectIndexList, _, _ ->
                selectItem(selectIndexList.first())
            }
        }
    }

    override fun initData() {
        bindViews()
    }

    override fun initListener() {
    }

    /**
     * The index runs from 0 to 2 and follows the order of _items.
     */
    private fun selectItem(index: Int) {
        val data = _items[index]
        with(binding) {
            viewPager.setCurrentItem(index, true)
            // A ranking of 0, which is also the default for a missing rank, shows "未上榜" in blue
            // instead of a number.
            if (data.ranking == 0) {
                tvMineNum.text = "未上榜"
                tvMineNum.setTextColor("#62AFED")
            } else {
                tvMineNum.text = data.ranking.toString()
                tvMineNum.setTextColor("#664F44")
            }
            // The prefix and suffix become part of the format string. For example, dayNum 5 gives
            // "连续5天", while the third entry has an empty prefix and gives "5次".
            tvDayNum.text = String.format(
                data.prefixText + "%s" + data.suffixText,
                data.dayNum
            )
        }

        // Runs after the header is set, so the dormitory case can overwrite that header text.
        setBottomViews(index, extraData?.userData, extraData?.dormitoryData)
    }

    private fun setBottomViews(
        index: Int,
        userItem: RankResult.UserItem?,
        dormitoryData: RankResult.UserItem?
    ) {
        // Index 2 is the third tab. With no dormitory entry, the header shows placeholders and the
        // method returns, so the name and avatar from the previous tab stay on screen.
        val item = if (index == 2) {
            if (dormitoryData == null) {
                binding.tvMineNum.text = "--"
                binding.tvDayNum.text = "还没有加入寝室哦~"
                return
            }
            dormitoryData
        } else {
            userItem
        }

        // For the user tabs the item may be null, and those null values are passed straight to the
        // views.
        with(binding) {
            tvMineName.text = item?.nickName
            mineAvatarView.loadAvatar(item?.headImgUrl)
            mineAvatarView.loadBorder(item?.pictureFrame)
            mineAvatarView.loadMedal(item?.titlePicture)
        }
    }

    private fun bindViews() {
        extraData ?: return

        _items.clear()
        // The order is fixed as consecutive, cumulative, then qs. Missing rankings default to 0
        // and missing lists default to emptyList.
        _items.add(
            RankListData(
                "连续", "天",
                extraData!!.lxRanking.orDefault(0),
                extraData!!.lxNum,
                extraData!!.lx.orDefault(emptyList)
            )
        )
        _items.add(
            RankListData(
                "累计", "天",
                extraData!!.ljRanking.orDefault(0),
                extraData!!.ljNum,
                extraData!!.lj.orDefault(emptyList)
            )
        )
        _items.add(
            RankListData(
                "", "次",
                extraData!!.qsRanking.orDefault(0),
                extraData!!.qsNum,
                extraData!!.qs.orDefault(emptyList)
            )
        )
        binding.viewPager.adapter = VpAdapter()
    }

    private inner class VpAdapter : FragmentStateAdapter(this) {
        override fun createFragment(position: Int): Fragment {
            val data = _items[position]
            return RankListFragment.newInstance(data)
        }

        /**
         * Fixed at 3 to match the three entries that bindViews adds.
         */
        override fun getItemCount() = 3

    }

    companion object {

        private const val EXTRA_ITEM = "extra_item"

        /**
         * Stores the section under EXTRA_ITEM, where extraData reads it back.
         */
        fun newInstance(
            item: RankResult.Data
        ) = RankFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_ITEM, item)
            }
        }

    }

}
