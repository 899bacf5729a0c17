/*
 * Dialog that lists DetailsData items in a horizontal carousel. InfiniteScrollAdapter wraps the
 * MultiTypeAdapter so the list loops, and items scale between 0.9 and 1.0 as they move. initView
 * registers the item binder and sets up the RecyclerView. setData then fills the shared list and
 * scrolls to the requested item, so initView must have run before setData is called. The close
 * button dismisses the dialog.
 */
package com.solnevik.sleep.pages.award

import android.content.Context
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drakeet.multitype.MultiTypeAdapter
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.resp.PrivilegeDataResult.DetailsData
import com.solnevik.sleep.databinding.DialogPrivilegeDetailBinding
import com.solnevik.sleep.pages.award.binders.PrivilegeDetailItemBinder
import me.simple.ktx.click

class PrivilegeDetailDialog(
    context: Context
) : ViewBindingDialog<DialogPrivilegeDetailBinding>(context) {

    /**
     * The adapter is built on this same list instance, so clearing it and adding to it in setData
     * changes what the adapter shows.
     */
    private val items = ArrayList<DetailsData>()
    private val mAdapter = MultiTypeAdapter(items)
    private val scrollAdapter = InfiniteScrollAdapter.wrap(mAdapter)

    override fun setWidth(): Int = -1

    override fun initViewBinding(): DialogPrivilegeDetailBinding {
        return DialogPrivilegeDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.ivClose.click {
            dismiss()
        }
        mAdapter.register(DetailsData::class.java, PrivilegeDetailItemBinder())
        binding.recyclerView.apply {
            adapter = scrollAdapter
            // At full scale (1.0) the item is centred, and items move toward 0.9 as they scroll
            // away. Change animations are off, so rebinding an item does not cross-fade.
            itemTransformer = ScaleTransformer.Builder()
                .setMaxScale(1.0f)
                .setMinScale(0.9f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build()
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * position is an index into data. getClosestPosition turns it into the wrapped adapter's
     * position nearest the current one. The scroll is posted so it runs after the RecyclerView has
     * handled notifyDataSetChanged.
     */
    fun setData(data: List<DetailsData>, position: Int) {
        items.clear()
        items.addAll(data)
        mAdapter.notifyDataSetChanged()
        binding.recyclerView.apply {
            postDelayed(Runnable {
                val positionInDataSet: Int = scrollAdapter.getClosestPosition(position)
                scrollToPosition(positionInDataSet)
            }, 0)
        }
    }

}
