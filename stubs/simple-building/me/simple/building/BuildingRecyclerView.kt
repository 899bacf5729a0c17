// Stand-in for the me.simple.building library (not served by any registry): only the members this app calls.
package me.simple.building

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that builds its own adapter: every [register] call adds one row with its
 * layout, and the chained [BuildingItem] says how that row is bound, clicked and laid out.
 */
open class BuildingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    val items: MutableList<BuildingItem> = mutableListOf()

    private val buildingAdapter = BuildingAdapter(items)
    private val dividers = DividerDecoration(items)

    fun register(@LayoutRes layoutId: Int): BuildingItem = BuildingItem(layoutId).also { items.add(it) }

    @JvmName("registerTyped")
    fun <T> register(@LayoutRes layoutId: Int): BuildingItem = register(layoutId)

    fun clearItems() {
        items.clear()
        buildingAdapter.notifyDataSetChanged()
    }

    fun notifyDataSetChanged() = buildingAdapter.notifyDataSetChanged()

    /** Re-binds the rows registered with [BuildingItem.type] equal to [type]. */
    fun notifyItemChanged(type: String) {
        items.forEachIndexed { i, item -> if (item.type == type) buildingAdapter.notifyItemChanged(i) }
    }

    fun buildLinear(orientation: Int = VERTICAL) = build(LinearLayoutManager(context, orientation, false))

    /** Grid of [spanCount] columns; a row with weightRatio(x, y) takes y/x of the width, others one column. */
    fun buildGrid(spanCount: Int) = build(gridLayoutManager(spanCount, 1))

    /** Grid whose rows take the share of the width their weightRatio gives (a whole line by default). */
    fun build() = build(gridLayoutManager(items.fold(1) { acc, item -> lcm(acc, item.ratioCount) }, null))

    fun build(layoutManager: LayoutManager) {
        this.layoutManager = layoutManager
        if (adapter !== buildingAdapter) adapter = buildingAdapter else buildingAdapter.notifyDataSetChanged()
        if (itemDecorationCount == 0 || getItemDecorationAt(0) !== dividers) {
            removeItemDecoration(dividers)
            addItemDecoration(dividers, 0)
        }
    }

    /** [plainSpan]: span of a row without weightRatio; null means the whole line. */
    private fun gridLayoutManager(spanCount: Int, plainSpan: Int?) = GridLayoutManager(context, spanCount).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = items.getOrNull(position) ?: return spanCount
                if (!item.hasRatio) return plainSpan ?: spanCount
                return (spanCount * item.ratioWeight / item.ratioCount).coerceIn(1, spanCount)
            }
        }
    }

    private fun lcm(a: Int, b: Int): Int {
        var x = a
        var y = b
        while (y != 0) x = y.also { y = x % y }
        return a / x * b
    }
}

class BuildingItem internal constructor(internal val layoutId: Int) {

    internal var bindBlock: (BuildingViewHolder.(BuildingViewHolder) -> Unit)? = null
    internal var clickBlock: ((BuildingViewHolder) -> Unit)? = null
    internal var type: String? = null
    internal var hasRatio = false
    internal var ratioCount = 1
    internal var ratioWeight = 1
    internal var dividerColor = 0
    internal var dividerSize = 0
    internal var dividerGrid = true

    fun onBind(block: BuildingViewHolder.(BuildingViewHolder) -> Unit): BuildingItem = apply { bindBlock = block }

    /** Takes a binder object such as `object X : (BuildingViewHolder) -> Unit`. */
    fun <F> onBind(binder: F): BuildingItem where F : (BuildingViewHolder) -> Unit, F : Any =
        apply { bindBlock = { binder(it) } }

    fun onItemClick(block: (BuildingViewHolder) -> Unit): BuildingItem = apply { clickBlock = block }

    /** A key for [BuildingRecyclerView.notifyItemChanged]. */
    fun type(type: String): BuildingItem = apply { this.type = type }

    /** In a grid the row takes [y] of [x] equal parts of the width. */
    fun weightRatio(x: Int, y: Int): BuildingItem = apply {
        hasRatio = true
        ratioCount = x.coerceAtLeast(1)
        ratioWeight = y.coerceAtLeast(1)
    }

    /** A gap of [size] px in [color] (0: transparent) after the row; [grid] adds it between grid columns too. */
    fun divider(color: Int = 0, size: Int, grid: Boolean = true): BuildingItem = apply {
        dividerColor = color
        dividerSize = size
        dividerGrid = grid
    }
}

class BuildingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @Suppress("UNCHECKED_CAST")
    fun <T : View?> getView(id: Int): T? = itemView.findViewById<View>(id) as T?

    fun setText(id: Int, text: CharSequence?) {
        getView<android.widget.TextView>(id)?.text = text
    }

    fun setText(id: Int, @androidx.annotation.StringRes resId: Int) {
        getView<android.widget.TextView>(id)?.setText(resId)
    }

    fun setImage(id: Int, @androidx.annotation.DrawableRes resId: Int) {
        getView<android.widget.ImageView>(id)?.setImageResource(resId)
    }

    fun setOnClick(id: Int, onClick: (View) -> Unit) {
        getView<View>(id)?.setOnClickListener(onClick)
    }
}

private class BuildingAdapter(private val items: List<BuildingItem>) : RecyclerView.Adapter<BuildingViewHolder>() {

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuildingViewHolder {
        val holder = BuildingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        holder.itemView.setOnClickListener {
            val item = items.getOrNull(holder.bindingAdapterPosition) ?: return@setOnClickListener
            item.clickBlock?.invoke(holder)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BuildingViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.isClickable = item.clickBlock != null
        item.bindBlock?.invoke(holder, holder)
    }
}

/** Draws the gaps set with [BuildingItem.divider]. */
private class DividerDecoration(private val items: List<BuildingItem>) : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val item = items.getOrNull(position) ?: return
        val size = item.dividerSize
        if (size <= 0) return
        val lm = parent.layoutManager
        when {
            lm is GridLayoutManager -> {
                outRect.bottom = size
                val lookup = lm.spanSizeLookup
                val end = lookup.getSpanIndex(position, lm.spanCount) + lookup.getSpanSize(position)
                if (item.dividerGrid && end < lm.spanCount) outRect.right = size
            }
            lm is LinearLayoutManager && lm.orientation == RecyclerView.HORIZONTAL -> outRect.right = size
            else -> outRect.bottom = size
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val item = items.getOrNull(parent.getChildAdapterPosition(child)) ?: continue
            if (item.dividerSize <= 0 || item.dividerColor == 0) continue
            paint.color = item.dividerColor
            val offsets = Rect()
            parent.getDecoratedBoundsWithMargins(child, offsets)
            val l = child.left.toFloat()
            val t = child.top.toFloat()
            val r = child.right.toFloat()
            val b = child.bottom.toFloat()
            if (offsets.bottom > b) c.drawRect(l, b, r, offsets.bottom.toFloat(), paint)
            if (offsets.right > r) c.drawRect(r, t, offsets.right.toFloat(), offsets.bottom.toFloat(), paint)
        }
    }
}
