// Stand-in for the me.simple.ui library (not served by any registry): only the members this app calls.
package me.simple.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical, endless (cyclic) wheel: the item in the centre is the selected one. Adapter
 * positions run over the data again and again, so position p shows item p % size.
 */
class WheelRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    abstract class ViewHolderDelegate<T, VH : ViewHolder> {
        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
        abstract fun onBindViewHolder(holder: VH, position: Int, item: T)
    }

    private val snapHelper = LinearSnapHelper()
    private var dataSize = 0
    private var sideCount = 1
    private var onItemSelected: ((Int) -> Unit)? = null

    /** Index (in the data) of the item in the centre. */
    var currentItem = 0
        private set

    init {
        layoutManager = LinearLayoutManager(context)
        snapHelper.attachToRecyclerView(this)
    }

    /** Shows [items] through [delegate]; [sideCount] rows are visible above and below the centre. */
    fun <T> setData(items: List<T>, delegate: ViewHolderDelegate<T, *>, sideCount: Int) {
        @Suppress("UNCHECKED_CAST")
        val d = delegate as ViewHolderDelegate<T, ViewHolder>
        dataSize = items.size
        this.sideCount = sideCount
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount() = if (items.isEmpty()) 0 else Int.MAX_VALUE

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                d.onCreateViewHolder(parent, viewType)

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val index = position % items.size
                d.onBindViewHolder(holder, index, items[index])
            }
        }
        // Start on the first item, far enough in to scroll backwards.
        if (dataSize > 0) scrollToPosition(dataSize * 1000)
    }

    fun setOnItemSelectedListener(listener: (position: Int) -> Unit) {
        onItemSelected = listener
    }

    /** Puts adapter [position] in the centre and selects it (without reporting it). */
    override fun scrollToPosition(position: Int) {
        val lm = layoutManager as? LinearLayoutManager
        if (dataSize == 0 || lm == null) return super.scrollToPosition(position)
        currentItem = position % dataSize
        lm.scrollToPositionWithOffset(position, 0)
        post {
            val view = lm.findViewByPosition(position) ?: return@post
            scrollBy(0, view.top + view.height / 2 - height / 2)
        }
    }

    fun scrollToNext() = smoothScrollBy(0, rowHeight())

    fun scrollToPrevious() = smoothScrollBy(0, -rowHeight())

    private fun rowHeight() = getChildAt(0)?.height ?: 0

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // Unless the height is fixed, show the centre row and sideCount rows on each side.
        val row = getChildAt(0)?.measuredHeight ?: return
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(measuredWidth, row * (2 * sideCount + 1))
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != SCROLL_STATE_IDLE || dataSize == 0) return
        val view = snapHelper.findSnapView(layoutManager) ?: return
        val position = getChildAdapterPosition(view)
        if (position == NO_POSITION) return
        currentItem = position % dataSize
        onItemSelected?.invoke(currentItem)
    }
}
