/*
 * Dialog with a horizontal, snapping carousel of one achievement type's medal details. The caller
 * fills it with setData, listens through onPageSelected and onWearClick, and refreshes it with
 * notifyCurrentItem or notifyDataSetChanged. currentPosition is shared state, set by setData, the
 * arrow buttons, scroll snapping and wear clicks, and notifyCurrentItem redraws the card at that
 * position.
 */
package com.solnevik.sleep.pages.medal

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.resp.MedalListResult
import com.solnevik.sleep.databinding.DialogMedalBinding

import me.simple.ktx.singleClick

class MedalDialog(context: Context) : ViewBindingDialog<DialogMedalBinding>(context) {

    /**
     * The adapter reads from this list, and setData changes it in place without notifying the
     * adapter, so callers follow setData with notifyDataSetChanged.
     */
    private val items = mutableListOf<Any>()
    private val adapter = MultiTypeAdapter(items)
    private val pagerSnapHelper = PagerSnapHelper()
    private var currentPosition = 0
    var onPageSelected: ((Int) -> Unit)? = null

    var onWearClick: ((MedalListResult.DetailsData) -> Unit)? = null

    override fun setWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViewBinding() = DialogMedalBinding.inflate(layoutInflater)

    override fun initView() {
        adapter.register(MedalListResult.DetailsData::class, MedalDialogItemBinder().also {
            // Wear clicks on locked medals are ignored. An unlocked click records its position so
            // that notifyCurrentItem later redraws that card.
            it.onWearClick = { data, pos ->
                if (data.isUnlock == true) {
                    currentPosition = pos
                    onWearClick?.invoke(data)
                }
            }
        })

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MedalDialog.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@MedalDialog.adapter
        }
        // The snap helper makes each scroll settle on a single card, so the list behaves like
        // pages.
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView)

        binding.ivClose.singleClick { dismiss() }
        binding.ivLeft.singleClick { scrollToPre() }
        binding.ivRight.singleClick { scrollToNext() }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // When scrolling stops, the snapped child decides the selected position.
                        // If there is no child, nothing is reported.
                        val view = pagerSnapHelper.findSnapView(binding.recyclerView.layoutManager) ?: return
                        val pos = binding.recyclerView.getChildAdapterPosition(view)
                        onPageSelected?.invoke(pos)
                        currentPosition = pos
                    }
                }
            }
        })
    }

    private fun scrollToNext() {
        scrollToPosition(currentPosition + 1)
    }

    private fun scrollToPre() {
        scrollToPosition(currentPosition - 1)
    }

    private fun scrollToPosition(position: Int) {
        // Moves past either end are ignored, so the left arrow at position 0 asks for -1 and
        // returns.
        if (position < 0 || position >= items.size) return
        binding.recyclerView.smoothScrollToPosition(position)
        // Set at once, before the smooth scroll ends, so a quick second arrow tap moves one step
        // further. The idle listener then confirms it from the snapped card.
        currentPosition = position
    }

    fun setData(extraItem: MedalListResult.AchievementType, position: Int) {
        items.apply {
            clear()
            addAll(extraItem.detailsData ?: emptyList())
        }
        // Jumps without animation, so the dialog opens on the chosen medal.
        binding.recyclerView.scrollToPosition(position)
        currentPosition = position
    }

    fun notifyCurrentItem() {
        adapter.notifyItemChanged(currentPosition)
    }

    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }
}
