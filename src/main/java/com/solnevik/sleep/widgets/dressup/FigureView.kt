/*
 * Renders a layered figure from clothing data: each ChildData becomes a FigureChildView whose size
 * and position are design values on a canvasWidth by canvasHeight canvas, scaled to this view's
 * measured size. The apply methods rebuild or patch the child list with in-layout adds and
 * removes, then usually request a single layout. onMeasure and onLayout then size and place each
 * FigureChildView. getChildDrawingOrder draws children in ascending zIndex, whatever order they
 * were added in.
 */
package com.solnevik.sleep.widgets.dressup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.solnevik.sleep.beans.resp.AllHallDecorResult.TypeData
import com.solnevik.sleep.beans.resp.MyClothesResult.TypeData.DetailsData
import com.solnevik.sleep.beans.resp.MyClothesResult.TypeData.DetailsData.ChildData
import me.simple.ktx.gone

open class FigureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr), FigureParent {

    override var zIndex: Int = 0
    open var x = 0
    open var y = 0
    open var relativeWidth = 0
    open var relativeHeight = 0
    open var type = 0
    open var canvasWidth = 240
    open var canvasHeight = 240

    /**
     * It is set true in init, so computeSize scales both horizontal and vertical values by the
     * width ratio, which keeps part proportions when the view is not square.
     */
    protected open var isComputeWidth = false

    init {
        setChildrenDrawingOrderEnabled(true)
        isComputeWidth = true
    }

    /**
     * 按画布比例把设计尺寸换算成实际像素
     */
    protected fun computeSize(originSize: Int): Int {
        // Integer math truncates. For example, with measuredWidth 480 and canvasWidth 240, a
        // design value of 50 becomes 50 * 480 / 240 = 100 px.
        return if (isComputeWidth) computeWidth(originSize) else computeHeight(originSize)
    }

    private fun computeWidth(originWidth: Int): Int {
        return originWidth * measuredWidth / canvasWidth
    }

    private fun computeHeight(originHeight: Int): Int {
        return originHeight * measuredHeight / canvasHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The super call sets this view's own measured size first, because computeSize reads
        // measuredWidth and measuredHeight.
        measureFigureChildView()
    }

    /**
     * Only FigureChildView children are measured here, each to an exact size taken from its data's
     * wide and high.
     */
    protected fun measureFigureChildView() {
        children.filter {
            it is FigureChildView
        }
            .map {
                it as FigureChildView
            }
            .forEach {
                val data = it.data
                val w = MeasureSpec.makeMeasureSpec(computeSize(data.wide), MeasureSpec.EXACTLY)
                val h = MeasureSpec.makeMeasureSpec(computeSize(data.high), MeasureSpec.EXACTLY)
                measureChild(it, w, h)
            }
    }

    /**
     * Each part is placed at its scaled data.x and data.y from this view's top-left corner. It
     * keeps the size it got during measurement.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        children
            .filter {
                it is FigureChildView
            }
            .map {
                it as FigureChildView
            }
            .forEach {
                val data = it.data
                val left = computeSize(data.x)
                val top = computeSize(data.y)
                it.layout(
                    left,
                    top,
                    left + it.measuredWidth,
                    top + it.measuredHeight
                )
            }
    }

    protected fun makeLayoutLayoutParams(): LayoutParams {
        return LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    /**
     * 每次拿到最新的数据，按需先移除全部view，解析数据生成view，再重新布局
     */
    fun apply(items: List<TypeData>, removeAll: Boolean = true) {
        if (removeAll) {
            // The remove and add calls skip the usual per-call layout request, so a single
            // requestLayout at the end covers the whole rebuild.
            removeAllViewsInLayout()
        }
        val childDataList = arrayListOf<ChildData>()
        // Items whose detailsData or childData is null add nothing. Parts are added in list order,
        // with no sorting by z.
        items.forEach {
            it.detailsData?.let { data ->
                data.childData?.let { child ->
                    childDataList.addAll(child)
                }
            }
        }
        childDataList.forEach { child ->
            addChildView(child)
        }
        requestLayout()
    }

    fun applyDetails(items: List<DetailsData>) {
        removeAllViewsInLayout()
        val childDataList = arrayListOf<ChildData>()
        items.forEach {
            it.childData?.let { child ->
                childDataList.addAll(child)
            }
        }
        childDataList.forEach { child ->
            addChildView(child)
        }
        requestLayout()
    }

    /**
     * 更新界面
     */
    fun applyOne(item: DetailsData, requestLayout: Boolean = true) {
        var index = -1
        // The loop runs from the last child to the first, so every existing part of item.type is
        // removed without shifting indices still to be visited. It leaves index at the lowest
        // removed position. For example, if parts sit at positions 2 and 5, both are removed and
        // index ends at 2.
        for (i in (childCount - 1) downTo 0) {
            val view = getChildAt(i)
            if (view is FigureChildView) {
                if (view.data.type == item.type) {
                    removeViewInLayout(view)
                    index = i
                }
            }
        }

        // The new parts fill the removed slot in order. If no part of that type existed, index
        // stays -1 and they are appended at the end.
        item.childData?.forEach {
            addChildView(it, index)
            if (index >= 0) index++
        }

        if (requestLayout) {
            requestLayout()
        }
    }

    /**
     * 保留类型为799的部件，其余替换为useItems的部件，按z排序后重新添加
     */
    fun applyGroup(useItems: List<DetailsData>) {
        val list = children
            .filter {
                it is FigureChildView
            }
            .map {
                it as FigureChildView
            }
            .filter {
                // Parts of type 799 are kept across the rebuild. Every other part is replaced by
                // the parts from useItems.
                it.data.type == 799
            }
            .map {
                it.data
            }
            .toList()
        removeAllViewsInLayout()
        val itemChildren = useItems.map {
            it.childData
        }.flatMap {
            it ?: arrayListOf()
        }

        val children = itemChildren.toMutableList().apply {
            addAll(list)
        }
        // sortedBy is stable, so parts with equal z keep their order: the useItems parts come
        // first, then the kept ones.
        children.sortedBy {
            it.z
        }.forEach {
            addChildView(it)
        }
        requestLayout()
    }

    fun addChildView(childData: ChildData, index: Int = -1) {
        val view = FigureChildView(context).apply {
            if (childData.tag?.isNotEmpty() == true) {
                tag = childData.tag
            }
            data = childData
            zIndex = childData.z
            render()
        }
        // An index of -1 appends the view. Because the add is in-layout, callers must request
        // layout themselves.
        addViewInLayout(view, index, makeLayoutLayoutParams(), true)
        // A hidden part is still added, so it keeps its position among the other children.
        if (!childData.visible) {
            view.gone()
        }
    }

    protected fun addFigureView(width: Int, height: Int, x: Int, y: Int, z: Int): FigureView {
        val view = FigureView(context).apply {
            relativeWidth = width
            relativeHeight = height
            this.x = x
            this.y = y
            this.zIndex = z
        }
        addView(view, makeLayoutLayoutParams())
        return view
    }

    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        val views = children
            .filter {
                it is FigureParent
            }
            .map {
                it as FigureParent
            }
            .sortedBy {
                it.zIndex
            }
            .toList().filterIsInstance<View>()
        // The drawing position is mapped to the child with that rank in a stable ascending zIndex
        // sort, so higher zIndex draws on top.
        return indexOfChild(views[drawingPosition])
    }
}
