package com.solnevik.sleep.widgets.guide

import android.view.View
import androidx.annotation.LayoutRes

/**
 * 一个场景
 * 场景可以 锚定一个view
 * 有一层高亮区
 * 场景上可以 add 多个" 容器"
 * 场景的布局位置 由 anchorWith 决定
 * 场景外的区域 都是 点击无效的
 * 同一时间 只能展示一个场景
 *
 * */
@Suppress("unused")
class StepScene  {
    companion object {
        fun open() = StepScene()

        /**
         * Values passed as addHighLight gravity; GuideView handles only topToTop and bottomToTop
         * specially.
         */
        const val topToTop = 0
        const val topToBottom = 1
        const val bottomToBottom = 2
        const val bottomToTop = 3
        const val startToStart = 4
        const val startToEnd = 5
        const val endToStart = 6
        const val endToEnd = 7
    }


    var onFinishInflateListener: ((GuideView) -> Unit)? = null


    /**
     * 锚定view
     *
     * @param view 锚定的view
     * @param inflateRes anchorView 可以有自己的高亮区样式 此layoutRes布局在锚定view的位置
     */
    fun anchorWith(view: View, @LayoutRes inflateRes: Int? = null) {
        // A second call replaces the earlier anchor.
        anchorData = AnchorData(view, inflateRes)
    }

    @LayoutRes
    fun addHighLight(@LayoutRes layoutRes: Int, gravity: Int? = null) {
        // A null gravity lays the frame out at 0,0 at its measured size; a non-null one uses the
        // constraint rules.
        addFrame(Frame(layoutRes, gravity))
    }

    /**
     * 普通的展示 只占用自己的位置 视图叠加会影响到下层 区域的点击事件
     *
     * @param layoutRes layoutResId
     *
     * */
    fun addCurtain(@LayoutRes layoutRes: Int) {
        addFrame(Frame(layoutRes))
    }


    //高亮区

    //容器 可重叠 可多层

    internal var anchorData: AnchorData? = null
    /**
     * List order is drawing order: later frames are drawn above earlier ones.
     */
    internal val frameList = arrayListOf<Frame>()

    private fun addFrame(frame: Frame) {
        frameList.add(frame)
    }

    inner class AnchorData(
        var anchorView: View,
        @LayoutRes var inflateRes: Int? = null,
    )

    inner class Frame(
        @LayoutRes val layoutRes: Int = View.NO_ID,
        val gravity: Int? = null
    )


}
