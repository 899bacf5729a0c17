/*
 * Renders one ranking page from a Data passed in as a parcelable argument. newInstance stores the
 * Data in the arguments, and extraData reads it back lazily. bindViews turns its zan fields into a
 * single LikeRankListData, attaches an inner pager and selects page 0. selectItem shows the user's
 * rank and day count and fills the bottom row from the user data. If the argument is missing,
 * initView and bindViews return early and nothing is bound.
 */
package com.solnevik.sleep.pages.rank.like

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.item.LikeRankListData
import com.solnevik.sleep.beans.resp.LikeRankResult
import com.solnevik.sleep.databinding.FragmentLikeRankBinding
import me.simple.ktx.setTextColor

class LikeRankFragment : ViewBindingFragment<FragmentLikeRankBinding>() {

    companion object {
        private const val EXTRA_ITEM = "extra_item"

        fun newInstance(item: LikeRankResult.Data): LikeRankFragment {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_ITEM, item)
            val fragment = LikeRankFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read once on first access; it is null when the arguments or the key are absent.
     */
    private val extraData: LikeRankResult.Data? by lazy {
        arguments?.getParcelable(EXTRA_ITEM)
    }

    /**
     * One entry per inner page; bindViews adds exactly one.
     */
    private val _items = ArrayList<LikeRankListData>()
    private val emptyList = ArrayList<LikeRankResult.UserItem>()


    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLikeRankBinding {
        return FragmentLikeRankBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        if (extraData == null) {
            return
        }

        binding.apply {
            // Swiping is off, so pages change only through selectItem.
            viewPager.isUserInputEnabled = false
        }
    }

    override fun initData() {
        bindViews()
    }

    private fun selectItem(index: Int) {
        val item = _items[index]

        binding.apply {
            viewPager.setCurrentItem(index, true)

            // A ranking of 0 means the user is not on the list, so a fixed label in its own color
            // replaces the number.
            if (item.ranking == 0) {
                tvMineNum.text = "未上榜"
                tvMineNum.setTextColor("#FF89BF")
            } else {
                tvMineNum.text = "${item.ranking}"
                tvMineNum.setTextColor("#664F44")
            }
            tvDayNum.text = "${item.dayNum}"

            // The bottom row always uses extraData's user data, whatever the index.
            setBottomViews(extraData?.userData)
        }
    }

    private fun setBottomViews(userItem: LikeRankResult.UserItem?) {
        binding.apply {
            // When userItem is null, each view receives null.
            tvMineName.text = userItem?.nickName
            mineAvatarView.loadAvatar(userItem?.headImgUrl)
            mineAvatarView.loadBorder(userItem?.pictureFrame)
            mineAvatarView.loadMedal(userItem?.titlePicture)
        }

    }

    private fun bindViews() {
        if (extraData == null) {
            return
        }

        _items.clear()
        // Builds the only page from the like ranking, count and list. zanData is copied into a new
        // mutable list.
        _items.add(
            LikeRankListData(
                "连续",
                "天",
                extraData!!.zanRanking,
                extraData!!.zanNum,
                extraData!!.zanData.toMutableList()
            )
        )
        binding.viewPager.adapter = VpAdapter(this)
        // Must run after `_items` is filled and the adapter is set, because selectItem reads
        // `_items[0]`.
        selectItem(0)
    }

    override fun initListener() {

    }

    private inner class VpAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            // Follows `_items`, so the page count changes with what bindViews adds.
            return _items.size
        }

        override fun createFragment(position: Int): Fragment {
            val item = _items[position]
            return LikeRankListFragment.newInstance(item)
        }
    }

}
