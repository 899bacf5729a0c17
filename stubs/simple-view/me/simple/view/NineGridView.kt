// Stand-in for the me.simple.view library (not served by any registry): only the members this app calls.
package me.simple.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

private const val MAX_CELLS = 9
private const val COLUMNS = 3
private const val EXTRA_VIEW_TYPE = 1

/** Shows up to nine images of an [ImageAdapter] in a non-scrolling grid of three columns. */
class NineGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    init {
        layoutManager = object : GridLayoutManager(context, COLUMNS) {
            override fun canScrollVertically() = false
        }
        isNestedScrollingEnabled = false
    }
}

/**
 * Binds each image through [onBindView]. When there are more images than cells, the last cell
 * also shows an extra view ("+N", see [onBindExtraView]).
 */
open class ImageAdapter<T>(
    private val items: List<T>,
    private val onBindView: (ImageView, T, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemViewClick: ((view: View, position: Int) -> Unit)? = null
    var onExtraViewClick: ((view: View) -> Unit)? = null

    @JvmName("setOnItemViewClickFn")
    fun setOnItemViewClick(listener: (view: View, position: Int) -> Unit) {
        onItemViewClick = listener
    }

    @JvmName("setOnExtraViewClickFn")
    fun setOnExtraViewClick(listener: (view: View) -> Unit) {
        onExtraViewClick = listener
    }

    /** Fills the extra view; by default it shows how many images are not shown. */
    open fun onBindExtraView(extraView: View, viewType: Int, position: Int) {
        (extraView as? TextView)?.text = "+${items.size - MAX_CELLS + 1}"
    }

    override fun getItemCount() = minOf(items.size, MAX_CELLS)

    override fun getItemViewType(position: Int) =
        if (position == MAX_CELLS - 1 && items.size > MAX_CELLS) EXTRA_VIEW_TYPE else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cell = object : FrameLayout(parent.context) {
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
                super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
        cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = (parent.resources.displayMetrics.density * 2).toInt()
        cell.setPadding(padding, padding, padding, padding)
        cell.addView(ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })
        if (viewType == EXTRA_VIEW_TYPE) {
            cell.addView(TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setBackgroundColor(0x66000000)
            })
        }
        return object : RecyclerView.ViewHolder(cell) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = holder.itemView as ViewGroup
        val imageView = cell.getChildAt(0) as ImageView
        onBindView(imageView, items[position], position)
        imageView.setOnClickListener { onItemViewClick?.invoke(it, holder.bindingAdapterPosition) }
        val extraView = cell.getChildAt(1) ?: return
        onBindExtraView(extraView, EXTRA_VIEW_TYPE, position)
        extraView.setOnClickListener { onExtraViewClick?.invoke(it) }
    }
}
