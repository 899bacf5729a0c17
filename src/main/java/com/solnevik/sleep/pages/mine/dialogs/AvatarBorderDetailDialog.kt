/*
 * Shows avatar border details as a horizontal carousel in a full-width dialog, where a snap helper
 * stops scrolling on one item at a time. setData fills the shared item list and jumps to a
 * starting page. After that, currentPosition follows arrow taps, wear taps and the page where
 * scrolling settles, and notifyCurrentItem uses it to refresh that page. Wearing an unlocked
 * border passes the item to the caller, and the VIP tap opens the donate screen; both close the
 * dialog.
 */
package com.solnevik.sleep.pages.mine.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.resp.AvatarBorderResult.DetailsData
import com.solnevik.sleep.databinding.DialogAvatarBorderBinding
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.mine.binders.AvatarBorderDetailItemBinder
import me.simple.ktx.singleClick

class AvatarBorderDetailDialog(context: Context) : ViewBindingDialog<DialogAvatarBorderBinding>(context) {

    /**
     * The adapter reads this same list, so setData changes it in place and then notifies the
     * adapter.
     */
    private val mItems = mutableListOf<Any>()

    private val adapter = MultiTypeAdapter(mItems)

    private val pagerSnapHelper = PagerSnapHelper()

    /**
     * Index of the page treated as shown; it starts at 0 and is updated by setData, the arrows,
     * wear taps and scroll settling.
     */
    private var currentPosition = 0

    var onPageSelected: ((Int) -> Unit)? = null

    var onWearClick: ((item: DetailsData) -> Unit)? = null

    override fun setWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViewBinding() = DialogAvatarBorderBinding.inflate(layoutInflater)

    override fun initView() {
        adapter.register(DetailsData::class, AvatarBorderDetailItemBinder().apply {
            // If isUnlock is false or null, the tap is ignored and the dialog stays open.
            onWearClick = { bean, position ->
                if (bean.isUnlock == true) {
                    currentPosition = position
                    this@AvatarBorderDetailDialog.onWearClick?.invoke(bean)
                    dismiss()
                }
            }
            onOpenVipClick = { _, _ ->
                DonateActivity.start(context, "HeadFrame")
                dismiss()
            }
        })
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@AvatarBorderDetailDialog.adapter
        }
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView)

        binding.ivClose.singleClick { dismiss() }

        binding.ivLeft.singleClick { scrollToPre() }
        binding.ivRight.singleClick { scrollToNext() }

        // Track the snapped page once scrolling settles
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Stops early when no snapped child can be found, for example when the list is
                    // empty.
                    val view = pagerSnapHelper.findSnapView(binding.recyclerView.layoutManager)
                        ?: return
                    val position = binding.recyclerView.getChildAdapterPosition(view)
                    // The listener receives the new position before currentPosition is updated.
                    onPageSelected?.invoke(position)
                    currentPosition = position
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
        // Targets out of range are ignored. With 5 items, Next on index 4 asks for 5 and does
        // nothing, and Pre on index 0 asks for -1 and does nothing.
        if (position < 0 || position >= mItems.size) return
        binding.recyclerView.smoothScrollToPosition(position)
        // This is stored as soon as the scroll starts; the idle scroll listener later overwrites
        // it with the page that actually snapped.
        currentPosition = position
    }

    fun setData(items: List<DetailsData>, position: Int) {
        mItems.clear()
        mItems.addAll(items)
        adapter.notifyDataSetChanged()
        // This jumps without animation, and the given position is stored as it is.
        binding.recyclerView.scrollToPosition(position)
        currentPosition = position
    }

    fun notifyCurrentItem() {
        adapter.notifyItemChanged(currentPosition)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }
}
