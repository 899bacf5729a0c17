/*
 * Lays out a wide home scene on a fixed 1500 by 817 canvas, sized so the canvas height matches the
 * screen height and the width follows in proportion, for a HorizontalScrollView parent. Measuring
 * and layout first run HallView's figure and inner-child passes, then size and place every
 * MainSpiritView child from its canvas fields through computeSize. mockData builds a fixed room
 * description, hands it to apply and adds a target-time spirit view. addBedData swaps in a bed
 * figure, and scrollToRoom scrolls the parent to the bed's canvas x.
 */
package com.solnevik.sleep.widgets.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.annotation.LayoutRes
import androidx.core.view.children
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.AllHallDecorResult
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.widgets.dressup.HallView
import me.simple.ui.dp2px

/**
 * 主页场景
 */
class MainSceneView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HallView(context, attrs, defStyleAttr) {

    /**
     * Read once on first use, so a later change in screen height is not picked up by onMeasure or
     * scrollToRoom.
     */
    private val screenHeight by lazy {
        ScreenUtils.getScreenHeight()
    }

    init {
        // Same 1500 by 817 canvas that mockData passes as hallWide and hallHigh.
        canvasWidth = 1500
        canvasHeight = 817
        // 自定义顺序
        isChildrenDrawingOrderEnabled = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The scale is screen height over canvas height, taken from the screen rather than from
        // heightMeasureSpec: a 1634 px screen gives 1634 / 817 = 2.0 and a width of 2.0 * 1500 =
        // 3000 px, while the height stays whatever the spec allows.
        val computeWidth = (screenHeight.toFloat() / canvasHeight * canvasWidth).toInt()
        setMeasuredDimension(computeWidth, MeasureSpec.getSize(heightMeasureSpec))

        //测量图形
        measureFigureChildView()
        //测量内部Child
        measureInnerChildren(widthMeasureSpec, heightMeasureSpec)
        //测量动物child
        measureSpiritViews()
    }

    /**
     * Each spirit view gets exact specs of computeSize(wide) by computeSize(high), so its own
     * layout params and content play no part in its size.
     */
    private fun measureSpiritViews() {
        children.filter { it is MainSpiritView }
            .map { it as MainSpiritView }
            .forEach { childView ->
                val wSpec = MeasureSpec.makeMeasureSpec(
                    computeSize(childView.wide), MeasureSpec.EXACTLY
                )
                val hSpec = MeasureSpec.makeMeasureSpec(
                    computeSize(childView.high), MeasureSpec.EXACTLY
                )
                //测量自身
                measureChild(childView, wSpec, hSpec)
            }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //布局图形以及Wall-Floor子View
        super.onLayout(changed, l, t, r, b)
        //布局动物Child
        layoutSpiritViews()

    }

    /**
     * Runs after super.onLayout, so these are the last positions set for spirit views in each
     * pass.
     */
    private fun layoutSpiritViews() {
        children.filter { it is MainSpiritView }
            .map { it as MainSpiritView }
            .forEach { childView ->
                val c = computeSize(childView.canvasX)
                // Only the top-left corner comes from the canvas fields; right and bottom add the
                // measured size, so this relies on measureSpiritViews having run in onMeasure.
                val t = computeSize(childView.canvasY)
                //布局自身
                childView.layout(c, t, c + childView.measuredWidth, t + childView.measuredHeight)
            }
    }

    /**
     * 滚动到房间
     */
    fun scrollToRoom() {
        // Posted, so the scroll runs in a later message on the view's thread rather than inside
        // the caller.
        post {
            // 365 is the canvas x that addBedData gives the bed figure, scaled as in onMeasure: on
            // a 1634 px screen the scroll goes to 365 * 2.0 = 730 px.
            val toFloat = 365 * (screenHeight.toFloat() / canvasHeight)
            // If the parent is not a HorizontalScrollView, the cast yields null and nothing
            // scrolls.
            val parent = parent as? HorizontalScrollView
            parent?.scrollTo(toFloat.toInt(), 0)
        }
    }

    /**
     * Size and coordinates are all canvas units; they pass through computeSize only in
     * measureSpiritViews and layoutSpiritViews.
     */
    fun addSpiritView(
        @LayoutRes layoutId: Int,//布局id
        wide: Int,//画布宽
        high: Int,//画布高
        x: Int,//画布X坐标[基于画布]
        y: Int,//画布Y坐标[基于画布]
        tag: String? = null,
    ) {

        // Inflated against this view for its layout params but not attached; the layout's root
        // must be a MainSpiritView or the cast throws ClassCastException.
        val spiritView = LayoutInflater.from(context).inflate(layoutId, this, false) as MainSpiritView
        // A null or empty tag keeps whatever tag the inflated layout already has.
        if (!tag.isNullOrEmpty()) {
            spiritView.tag = tag
        }
        spiritView.wide = wide
        spiritView.high = high
        spiritView.canvasX = x
        spiritView.canvasY = y
        addView(spiritView, makeLayoutLayoutParams())
        requestLayout()
    }

    /**
     * Each call adds another target view, as addSpiritView removes nothing.
     */
    fun mockData() {
        //测试数据
        val roomItems = ArrayList<AllHallDecorResult.TypeData>()
        val wall = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_wall,
            wide = 1500,
            high = 314,
            x = 0,
            y = 0,
        )
        // The floor starts at y 295 while the wall ends at 314 (0 + 314), so the two overlap by 19
        // canvas units.
        val floor = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_floor,
            wide = 1500,
            high = 522,
            x = 0,
            y = 295
        )
        val window = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_window,
            wide = 177,
            high = 117,
            x = 581,
            y = 114,
            tag = "window"
        )
        val window2 = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_window2,
            wide = 110,
            high = 118,
            x = 1390,
            y = 116
        )

        //空调
        val item1 = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_air_conditioner,
            wide = 115,
            high = 37,
            x = 28,
            y = 68,
        )
        val item2 = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_item2,
            wide = 59,
            high = 44,
            x = 73,
            y = 140,
        )
        val item3 = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_item3,
            wide = 46,
            high = 51,
            x = 186,
            y = 150,
        )
        val item4 = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_item4,
            wide = 41,
            high = 82,
            x = 70,
            y = 277,
        )
        val item5 = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_item5,
            wide = 135,
            high = 96,
            x = 157,
            y = 263,
        )
        val item6 = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_item6,
            wide = 132,
            high = 123,
            x = 43,
            y = 442,
        )
        val item7 = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_item7,
            wide = 60,
            high = 47,
            x = 191,
            y = 447,
        )
        val item9 = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_item9,
            wide = 127,
            high = 98,
            x = 524,
            y = 263,
        )
        val item10 = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_item10,
            wide = 59,
            high = 97,
            x = 714,
            y = 288,
        )
        val item11 = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_item11,
            wide = 60,
            high = 42,
            x = 895,
            y = 99,
        )
        val item12 = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_item12,
            wide = 111,
            high = 169,
            x = 835,
            y = 175,
            tag = "closet"
        )
        val item13 = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_item13,
            wide = 48,
            high = 151,
            x = 963,
            y = 193,
        )
        val item14 = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_item14,
            wide = 56,
            high = 82,
            x = 1032,
            y = 127,
        )
        val item15 = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_item15,
            wide = 81,
            high = 130,
            x = 1108,
            y = 166,
        )
        val item16 = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_item16,
            wide = 38,
            high = 60,
            x = 1202,
            y = 107,
        )
        val item17 = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_item17,
            wide = 155,
            high = 97,
            x = 1235,
            y = 247,
        )
        val clock = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_scene_clock,
            wide = 37,
            high = 41,
            x = 536,
            y = 263,
            tag = "clock"
        )
        val dreamBall = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_dream_ball_empty,
            wide = 72,
            high = 82,
            x = 575,
            y = 232,
            tag = "dreamBall",
        )

        // Only radio and dreamBubble set z, both to 201.
        val radio = MyClothesResult.TypeData.DetailsData.ChildData(
            resId = R.drawable.ic_main_new2_radio,
            wide = 145,
            high = 195,
            x = 635,
            y = 382,
            z = 201,
            tag = "radio",
        )

        // Points at an SVGA animation file through materialData instead of a drawable resId.
        val dreamBubble = MyClothesResult.TypeData.DetailsData.ChildData(
            materialData = "svg/dream_bubble.svga",
            wide = 72,
            high = 70,
            x = 445,
            y = 230,
            z = 201,
            tag = "dreamBubble",
        )

        // 理论上来说 床 衣柜 等实际属性应该是Figure的属性 Scene是其引用
        val details = MyClothesResult.TypeData.DetailsData(
            childData = mutableListOf(
                floor, wall,
                item1, item2, item3, item4, item5, item6, item7, item9,
                item10, item11, item12, item13, item14, item15, item16, item17, //以上道具
                window, window2, clock, dreamBall, radio, dreamBubble
            )
        )
        // All 24 pieces go into one TypeData: floor and wall first, then the props, then windows,
        // clock, dream ball, radio and bubble.
        roomItems.add(AllHallDecorResult.TypeData(detailsData = details))

        val source = AllHallDecorResult()
        // Hall size matches canvasWidth and canvasHeight from init.
        source.hallWide = 1500
        source.hallHigh = 817
        source.hallDecorationData = roomItems

        // The target spirit view is added only after apply, at canvas (374, 114), sized 169 by 172
        // and tagged target.
        this.apply(source)

        //目标时间
        addSpiritView(R.layout.layout_main_new2_target_time,
            169,
            172,
            374,
            114,
            "target")
    }


    /***
     * 添加床Data
     */
    fun addBedData(items: List<MyClothesResult.TypeData.DetailsData>) {
        // Each target load replaces the bed figure of the last one.
        findViewWithTag<View>("bed")?.let { removeView(it) }
        // Size is given in dp, 138 by 219, and converted to pixels, while 365, 271 and 200 are
        // passed as plain ints.
        val bedFigure =
            addFigureView(
                dp2px(this, 138f).toInt(),
                dp2px(this, 219f).toInt(),
                365,
                271,
                200
            )
        // The figure's own canvas is 98 by 156, near the ratio of the 138 by 219 dp view: 138 / 98
        // ≈ 1.41 and 219 / 156 ≈ 1.40.
        bedFigure.canvasWidth = 98
        bedFigure.canvasHeight = 156
        bedFigure.tag = "bed"
        // Canvas size and tag are set before the details are applied.
        bedFigure.applyDetails(items)
    }
}
