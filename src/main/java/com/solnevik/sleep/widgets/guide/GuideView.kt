/*
 * Shows one guide step as a full-size overlay. showStep clears earlier content, records the anchor
 * view's rectangle in window coordinates, and adds a highlight copy of the anchor and each frame
 * layout without a layout request per view. It then requests a single layout. onLayout places each
 * child by the type tag in its LayoutParams, and anchor and constraint children are positioned
 * from the shared anchor rectangle.
 */
package com.solnevik.sleep.widgets.guide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.core.view.drawToBitmap

@SuppressLint("ViewConstructor")
class GuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Type tags stored in LayoutParams.type; onLayout places any value other than the first two at
     * the top-left corner.
     */
    companion object {
        const val TYPE_ANCHOR = 1
        const val TYPE_CONSTRAINT = 2
        const val TYPE_NORMAL = 3
    }

    private val layoutInflater by lazy { LayoutInflater.from(context) }
    private val locationArr = intArrayOf(0, 0)
    /**
     * Written by showStep and read during layout; a step without an anchor leaves the previous
     * anchor's bounds in place.
     */
    private val anchorViewRect = Rect()

    /**
     * Setting a click listener makes the overlay clickable, so touches on it are consumed and do
     * not reach the views below.
     */
    init {
        setOnClickListener {
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children are measured against this view's own specs, so a MATCH_PARENT frame takes the
        // overlay's full size.
        this.measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        this.children.forEach { child ->
            val lp = child.layoutParams as LayoutParams
            when (lp.type) {
                TYPE_ANCHOR -> layoutAnchor(child)
                TYPE_CONSTRAINT -> layoutConstraint(child, lp.gravity!!)
                else -> layoutNormal(child)
            }
        }
    }

    private fun layoutAnchor(child: View) {
        child.layout(
            anchorViewRect.left,
            anchorViewRect.top,
            anchorViewRect.right,
            anchorViewRect.bottom,
        )
    }

    /**
     * 高亮控件的布局规则1
     *
     * @param child
     *
     * */
    private fun layoutConstraint(child: View, gravity: Int) {
        val left: Int
        val top: Int
        val right: Int
        val bottom: Int
        // Gravity.START and END keep the child's current position, while the StepScene values put
        // it at x = 0 relative to the anchor's top. For example, an anchor top of 500 and a child
        // height of 120 give bottomToTop bounds from 380 to 500.
        when (gravity) {
            Gravity.START -> {
                left = child.left
                top = child.top
                right = left + child.measuredWidth
                bottom = top + child.measuredHeight
            }
            Gravity.END -> {
                left = child.left
                right = left + child.measuredWidth
                top = child.top
                bottom = top + child.measuredHeight
            }
            StepScene.bottomToTop -> {
                top = anchorViewRect.top - child.measuredHeight
                bottom = anchorViewRect.top
                left = 0
                right = left + child.measuredWidth
            }
            StepScene.topToTop -> {
                top = anchorViewRect.top
                left = 0
                right = left + child.measuredWidth
                bottom = top + child.measuredHeight
            }
            else -> {
                top = child.top
                bottom = top + child.measuredHeight
                left = 0
                right = left + child.measuredWidth
            }
        }
        child.layout(left, top, right, bottom)
    }

    private fun layoutNormal(child: View) {
        child.layout(0, 0, child.measuredWidth, child.measuredHeight)
    }

    fun showStep(step: StepScene) {
        removeAllViews()
        step.anchorData?.let { data ->
            val anchorView = data.anchorView
            anchorView.getLocationInWindow(locationArr)
            anchorViewRect.set(
                locationArr[0],
                locationArr[1],
                locationArr[0] + anchorView.width,
                locationArr[1] + anchorView.height,
            )
            val anchorHighLight = (step.anchorData?.inflateRes?.run {
                layoutInflater.inflate(this, this@GuideView, false)
            } ?: run {
                ImageView(context).apply {
                    this.id = anchorView.id
                    this.tag = anchorView.tag
                    // drawToBitmap throws when the anchor has not been laid out, and the ImageView
                    // is then left without an image.
                    kotlin.runCatching {
                        //设置要高亮展示的bitmap
                        val bitmap = anchorView.drawToBitmap()
                        this.setImageBitmap(bitmap)
                    }
                }
            })
            addViewNoLayout(anchorHighLight, TYPE_ANCHOR)
        }
        // Frames are added in list order, so later frames draw above earlier ones; frames with a
        // gravity go through layoutConstraint and the rest sit at the top-left.
        step.frameList.forEach { frame ->
            val frameView = layoutInflater.inflate(frame.layoutRes, this, false)
            frame.gravity?.run { addViewNoLayout(frameView, TYPE_CONSTRAINT, this) }
                ?: run { addViewNoLayout(frameView, TYPE_NORMAL) }
        }
        // The views above were added without layout requests, so this one request lays out all the
        // new children together.
        requestLayout()
        //布局完成时 回调
        post {
            step.onFinishInflateListener?.invoke(this)
        }
    }

    /**
     * 不刷新布局
     *
     * */
    @Suppress("SameParameterValue")
    private fun addViewNoLayout(view: View, type: Int, gravity: Int? = null) {
        // Index -1 appends the view, and the true flag skips the layout request that addView would
        // make.
        addViewInLayout(view, -1, createLayoutParams(view, type, gravity), true)
    }

    private fun createLayoutParams(view: View, type: Int, gravity: Int?): LayoutParams {
        // Only width and height are taken from the inflated params; views without params, such as
        // the ImageView copy, get WRAP_CONTENT.
        return (view.layoutParams?.run { LayoutParams(this.width, this.height) } ?: run {
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }).apply {
            this.type = type
            this.gravity = gravity
        }
    }

    class LayoutParams(width: Int, height: Int) : MarginLayoutParams(width, height) {
        var type: Int = TYPE_NORMAL
        var gravity: Int? = Gravity.TOP
    }


}
