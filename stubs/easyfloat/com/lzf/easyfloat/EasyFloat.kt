// Stand-in for EasyFloat (com.github.princekin-f:EasyFloat), current-activity floats only: show() adds the layout to
// the activity's content frame at the given gravity and offsets, where it can be dragged (and snapped to a side);
// floats are found by tag (default "default") to hide or dismiss them, and forgotten when their activity goes.
package com.lzf.easyfloat

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.lzf.easyfloat.enums.SidePattern
import kotlin.math.hypot

object EasyFloat {
    private const val DEFAULT_TAG = "default"
    private val floats = HashMap<String, View>()

    @JvmStatic
    fun with(context: Context): Builder = Builder(context)

    @JvmStatic
    @JvmOverloads
    fun dismiss(tag: String? = null) {
        floats.remove(tag ?: DEFAULT_TAG)?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    @JvmStatic
    @JvmOverloads
    fun hide(tag: String? = null) {
        floats[tag ?: DEFAULT_TAG]?.visibility = View.GONE
    }

    class Builder internal constructor(private val context: Context) {
        private var tag: String? = null
        private var layoutId = 0
        private var invokeView: ((View) -> Unit)? = null
        private var sidePattern: SidePattern? = null
        private var gravity = Gravity.TOP or Gravity.START
        private var offsetX = 0
        private var offsetY = 0

        fun setTag(floatTag: String?): Builder = apply { tag = floatTag }

        @JvmOverloads
        fun setLayout(@LayoutRes layoutId: Int, invokeView: ((View) -> Unit)? = null): Builder = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun setSidePattern(sidePattern: SidePattern): Builder = apply { this.sidePattern = sidePattern }

        @JvmOverloads
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0): Builder = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        /** Does nothing when a float with this tag exists already or the context is not an activity. */
        fun show() {
            val key = tag ?: DEFAULT_TAG
            // EasyFloat reports a repeated tag, a missing layout or a context that is not an
            // activity to the float's creation callback, but this stub takes no callbacks and
            // simply returns without a word.
            if (floats.containsKey(key) || layoutId == 0) return
            val activity = context.activity() ?: return
            val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
            val float = FloatLayout(activity, sidePattern)
            val view = LayoutInflater.from(activity).inflate(layoutId, float, false)
            float.addView(view)
            float.translationX = offsetX.toFloat()
            float.translationY = offsetY.toFloat()
            float.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    if (floats[key] === v) floats.remove(key)
                }
            })
            content.addView(float, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity
            ))
            floats[key] = float
            invokeView?.invoke(view)
        }

        private fun Context.activity(): Activity? = when (this) {
            is Activity -> this
            is ContextWrapper -> baseContext?.activity()
            else -> null
        }
    }

    /** Holds the float's layout; a move past the touch slop drags it instead of reaching the layout's views. */
    private class FloatLayout(context: Context, private val sidePattern: SidePattern?) : FrameLayout(context) {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var startX = 0f
        private var startY = 0f
        private var dragging = false

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            track(ev)
            return dragging
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            track(event)
            return true
        }

        private fun track(ev: MotionEvent) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX
                    downY = ev.rawY
                    startX = translationX
                    startY = translationY
                    dragging = false
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = ev.rawX - downX
                    val dy = ev.rawY - downY
                    if (!dragging && hypot(dx, dy) > touchSlop) dragging = true
                    if (dragging) {
                        translationX = startX + dx
                        translationY = startY + dy
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (dragging && sidePattern == SidePattern.RESULT_SIDE) snapToSide()
                    dragging = false
                }
            }
        }

        private fun snapToSide() {
            val parent = parent as? View ?: return
            val leftGap = left + translationX
            val rightGap = parent.width - (right + translationX)
            animate().translationX(if (leftGap < rightGap) translationX - leftGap else translationX + rightGap).start()
        }
    }
}
