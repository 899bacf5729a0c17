/*
 * Builds a hall scene from server decor data on a design canvas and places each child view at
 * coordinates given in canvas units, passed through computeSize. apply rebuilds everything in
 * order: decor items, then the person figure, then the cats. applyHall and addLodgerQueueViews
 * each remove only their own kind of child before requesting a new layout. onLayout then positions
 * every child that is not a FigureChildView according to its type, and it wires the click
 * callbacks again on each layout pass. Lodger queue views take their slots from lodgerPoints in
 * the order they appear among the children.
 */
package com.solnevik.sleep.widgets.dressup

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.get
import coil.load
import com.solnevik.sleep.beans.resp.AllHallDecorResult
import com.solnevik.sleep.beans.resp.LodgerQueueResult
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.helpers.RoomHelper
import com.solnevik.sleep.widgets.hostel.LodgerQueueView
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ui.dp2px

open class HallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FigureView(context, attrs, defStyleAttr) {

    var onCatClick: (() -> Unit)? = null
    var onLodgerViewClick: (() -> Unit)? = null
    var onTipJarClick: (() -> Unit)? = null

    private val catPoint = mutableListOf(Point(530, 650), Point(190, 1730))
    private val catTipPoint = Point(450, 1900)
    private val lodgerPoints = listOf(
        Point(177, 944), Point(92, 1100), Point(157, 1390),
        Point(51, 1540), Point(91, 1700), Point(8, 1850),
        Point(103, 2000)
    )
    private val lodgerRect = Point(368, 570)
    private var lodgerIndex = 0

    init {
        // Default canvas size. apply replaces it with hallWide and hallHigh from the response.
        canvasWidth = 1125
        canvasHeight = 2436
        //自定义子view的绘制顺序
        isChildrenDrawingOrderEnabled = true
    }

    /**
     * Height follows width through RoomHelper.aspectRatio. For example, a width of 1080 with a
     * ratio of 0.5 gives a height of 2160. The height spec is ignored for the view itself.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var w = MeasureSpec.getSize(widthMeasureSpec)
        //测量自身
        setMeasuredDimension(w, (w / RoomHelper.aspectRatio).toInt())
        //测量子View
        measureInnerChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * FigureView children are measured at their exact relativeWidth and relativeHeight. Other
     * non-figure children get the parent's specs through measureChild, which applies their
     * LayoutParams.
     */
    protected fun measureInnerChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        children
            .filter { it !is FigureChildView }
            .forEach {
                if (it is FigureView) {
                    measureChild(
                        it,
                        MeasureSpec.makeMeasureSpec(it.relativeWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(it.relativeHeight, MeasureSpec.EXACTLY)
                    )
                } else {
                    measureChild(it, widthMeasureSpec, heightMeasureSpec)
                }
            }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Resets the index so that each layout pass hands out lodger slots starting from the first
        // one.
        lodgerIndex = 0
        //打赏罐物件的点击
        children
            .filter { it is FigureChildView }
            .map { it as FigureChildView }
            .filter { it.data.type == TIP_JAR_TYPE }
            .forEach { it.click { onTipJarClick?.invoke() } }
        //布置子View，未匹配类型的子View沿用上一次的位置
        var pl = 0
        // These values persist across iterations. A child that matches no branch reuses the
        // previous child's rectangle, and one that comes before any match gets a zero-size
        // rectangle at the origin.
        var pt = 0
        var pr = 0
        var pb = 0
        children
            .filter { it !is FigureChildView }
            .forEach {
                if (it is FigureView) {
                    pl = computeSize(it.x)
                    pt = computeSize(it.y)
                    pr = pl + it.measuredWidth
                    pb = pt + it.measuredHeight
                    if (it.type == TWO_CAT_TYPE) {
                        it.click { onCatClick?.invoke() }
                    }
                }
                if (it is TipJarTipsView) {
                    // Centres the bubble horizontally on x. For example, x mapping to 500 with a
                    // width of 200 gives left 400 and right 600.
                    pl = computeSize(it.x) - it.measuredWidth / 2
                    pt = computeSize(it.y)
                    pr = pl + it.measuredWidth
                    pb = pt + it.measuredHeight
                    it.click { onTipJarClick?.invoke() }
                }
                if (it is CatTipsView) {
                    pl = computeSize(it.x)
                    // Places the bubble's bottom edge at y, so it sits above the point. For
                    // example, y mapping to 800 with a height of 100 gives a top of 700.
                    pt = computeSize(it.y) - it.measuredHeight
                    pr = pl + it.measuredWidth
                    pb = pt + it.measuredHeight
                }
                if (it is LodgerQueueView) {
                    val p = lodgerPoints[lodgerIndex]
                    pl = computeSize(p.x)
                    pt = computeSize(p.y)
                    // The size comes from the fixed lodgerRect in canvas units, not from the
                    // measured size.
                    pr = pl + computeSize(lodgerRect.x)
                    pb = pt + computeSize(lodgerRect.y)
                    // The index stops at the last slot, so the eighth lodger and every later one
                    // all share the slot at (103, 2000).
                    if (lodgerIndex < lodgerPoints.size - 1) {
                        lodgerIndex++
                    }
                }
                it.layout(pl, pt, pr, pb)
            }
    }

    fun apply(data: AllHallDecorResult) {
        canvasWidth = data.hallWide
        canvasHeight = data.hallHigh
        // Clears every child, including lodger views and tip bubbles, before the decor, person and
        // cats are added again in that order.
        removeAllViews()
        //批量添加房间的元素
        val itemList = mutableListOf<AllHallDecorResult.TypeData>()
            .apply {
                addAll(data.hallDecorationData ?: emptyList())
            }
        applyHall(itemList)
        //添加人物
        applyPerson(data.myClothesData ?: emptyList())
        //添加小猫
        applyCat(data.catClothesData ?: emptyList())
    }

    fun applyHall(items: List<AllHallDecorResult.TypeData>) {
        //移除之前的贴图
        for (i in childCount - 1 downTo 0) {
            val child = this[i]
            //移除之前的小物件
            if (child is FigureChildView) {
                removeViewInLayout(child)
            }
            //移除之前的打赏气泡
            if (child is TipJarTipsView) {
                removeViewInLayout(child)
            }
        }
        //添加新的物件
        apply(items, false)
        //添加打赏气泡
        items.forEach { t ->
            t.detailsData?.let { dd ->
                if (dd.type == TIP_JAR_TYPE) {
                    //添加气泡
                    dd.childData?.also {
                        // Only the first child of a tip jar item gets a bubble.
                        it.firstOrNull()?.also {
                            addTipJarTipsView(it)
                        }
                    }
                }
            }
        }
        requestLayout()
    }

    fun applyPerson(
        items: List<AllHallDecorResult.TypeData>,
        x: Int = 100,
        y: Int = 300,
        z: Int = 200,
        tag: String = "person"
    ) {
        // An empty list adds no container at all. Otherwise a 220dp square figure is added, tagged
        // so callers can find it by tag.
        if (items.isEmpty()) return
        //添加人物的容器
        val figureView = addFigureView(
            with(dp2px(220f)) { toInt() },
            with(dp2px(220f)) { toInt() },
            x,
            y,
            z
        ).apply {
            this.tag = tag
        }
        figureView.apply(items)
    }

    fun applyCat(items: List<AllHallDecorResult.TypeData>) {
        if (items.isEmpty()) return
        val wh = with(dp2px(220f)) { toInt() }
        // The list index picks the position from catPoint, which holds two points. An item with
        // null detailsData adds nothing but still uses up its index.
        items.forEachIndexed { i, d ->
            val p = catPoint[i]
            //遍历显示
            d.detailsData?.let {
                val figureView = addFigureView(wh, wh, p.x, p.y, 600)
                figureView.applyOne(it)
                // Only TWO_CAT_TYPE gets the click and a tip bubble, and that bubble sits at the
                // fixed catTipPoint.
                if (it.type == TWO_CAT_TYPE) {
                    figureView.click { onCatClick?.invoke() }
                    addCatTipsView(catTipPoint.x, catTipPoint.y)
                }
            }
        }
    }

    private fun addCatTipsView(x: Int, y: Int) {
        CatTipsView(context).apply {
            // The bubble starts hidden. setCatTipText only changes its text.
            gone()
            //设置到准确的位置
            this.x = x
            this.y = y
            //添加
            this@HallView.addView(this)
        }
    }

    fun setCatTipText(text: CharSequence) {
        children
            .filter { it is CatTipsView }
            .map { it as CatTipsView }
            .forEach { it.setText(text) }
    }

    fun goneCatTip() {
        children
            .filter { it is CatTipsView }
            .map { it as CatTipsView }
            .forEach {
                it.gone()
            }
    }

    private fun addTipJarTipsView(childData: MyClothesResult.TypeData.DetailsData.ChildData) {
        TipJarTipsView(context).apply {
            //气泡的X和y点，目前是居中显示
            this.x =
                (childData.x + (childData.wide / 2))
            // y is the item's bottom edge plus 10dp, and x is the item's centre. For example, x
            // 100 with wide 200 gives 200. onLayout then centres the bubble on that x.
            this.y =
                (childData.y + childData.high + dp2px(10f).toInt())
            //添加
            this@HallView.addView(this@apply)
        }
    }

    fun setTipJarText(text: CharSequence) {
        children
            .filter { it is TipJarTipsView }
            .map { it as TipJarTipsView }
            .forEach { it.setText(text) }
    }

    fun addLodgerQueueViews(data: List<LodgerQueueResult>) {
        //移除之前的贴图
        for (i in childCount - 1 downTo 0) {
            val child = this[i]
            if (child is LodgerQueueView) {
                // Backward removal, as in applyHall, so indices stay valid.
                removeViewInLayout(this[i])
            }
        }
        //添加图片
        data.forEach {
            LodgerQueueView(context).apply {
                setOnClickListener { onLodgerViewClick?.invoke() }
                load(it.backPicture)
                //添加
                val w = ViewGroup.LayoutParams.WRAP_CONTENT
                val layoutParams = ViewGroup.LayoutParams(w, w)
                // The index -1 appends the view, and passing true skips a layout request for each
                // view. A single requestLayout follows once all lodgers are added.
                addViewInLayout(this, -1, layoutParams, true)
            }
        }
        requestLayout()
    }


    /**
     * Type codes are compared against the type field of the decor data in onLayout, applyHall and
     * applyCat.
     */
    companion object {
        //打赏罐类型
        private const val TIP_JAR_TYPE = 803
        private const val TWO_CAT_TYPE = 202
    }

}
