/*
 * Shows a row of clickable titles with one highlighted, over a line image tiled along the bottom
 * edge. checkedPosition decides which item gets the checked background and text color. A click
 * reports the position through onItemClick, moves checkedPosition there and rebinds every item so
 * the highlight follows. setTitles supplies both the titles and the layout manager, so nothing is
 * laid out until it is called with a non-empty list.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.databinding.ItemHandBookIndicatorBinding
import me.simple.ktx.click
import me.simple.ktx.setTextColor

class HandBookIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private val items = mutableListOf<Any>()
    var checkedRes: Int = R.drawable.ic_hand_book_indicator_checked
    var unCheckedRes: Int = R.drawable.ic_hand_book_indicator_unchecked
    private val multiTypeAdapter = MultiTypeAdapter(items)
    var checkedPosition: Int = 0
    private val lineBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_hand_book_bottom_line)
    private val rect = Rect()
    var onItemClick: ((Int) -> Unit)? = null

    init {
        multiTypeAdapter.register(String::class.java, ItemBinder())
        adapter = multiTypeAdapter
        setWillNotDraw(false)
    }

    private inner class ItemBinder : ViewBindingItemBinder<String, ItemHandBookIndicatorBinding>() {
        override fun initViewBinding(
            inflater: LayoutInflater, parent: ViewGroup
        ): ItemHandBookIndicatorBinding {
            return ItemHandBookIndicatorBinding.inflate(inflater, parent, false)
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemHandBookIndicatorBinding>, binding: ItemHandBookIndicatorBinding, item: String
        ) {
            binding.tvItem.text = item
            if (holder.bindingAdapterPosition == checkedPosition) {
                binding.tvItem.setBackgroundResource(checkedRes)
                binding.tvItem.setTextColor("#8A92DC")
            } else {
                binding.tvItem.setBackgroundResource(unCheckedRes)
                binding.tvItem.setTextColor(Color.WHITE)
            }
            // The listener reads bindingAdapterPosition at click time, not at bind time. It calls
            // onItemClick before checkedPosition changes, so the callback still sees the previous
            // selection.
            holder.itemView.click {
                this@HandBookIndicator.onItemClick?.invoke(holder.bindingAdapterPosition)
                checkedPosition = holder.bindingAdapterPosition
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun setTitles(titles: List<String>, layoutManager: LayoutManager = LinearLayoutManager(context, HORIZONTAL, false)) {
        // An empty list is ignored, which leaves the previous titles and layout manager in place.
        if (titles.isEmpty()) {
            return
        }
        this.layoutManager = layoutManager
        items.clear()
        items.addAll(titles)
        multiTypeAdapter.notifyDataSetChanged()
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The line is drawn before the children, so the title items paint over it.
        drawBottomLine(canvas)
        super.dispatchDraw(canvas)
    }

    // 沿底部横向平铺线条图
    private fun drawBottomLine(canvas: Canvas) {
        // For example, a 100 px wide view and a 30 px line image give wc = 5. The inclusive range
        // 0..wc then draws six tiles reaching 180 px, which covers the width even when it does not
        // divide evenly. Each tile sits flush with the bottom edge.
        val wc = (width / lineBitmap.width) + 2
        val top = height - lineBitmap.height
        val bottom = top + lineBitmap.height
        var tileLeft = 0
        for (index in 0..wc) {
            val tileRight = tileLeft + lineBitmap.width
            rect.set(tileLeft, top, tileRight, bottom)
            canvas.drawBitmap(lineBitmap, null, rect, null)
            tileLeft = tileRight
        }
    }
}
