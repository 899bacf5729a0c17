// Stand-in for the me.simple.ktx library (not served by any registry): only the members this app calls.
package me.simple.ktx

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

infix fun View.click(onClick: (View) -> Unit) = setOnClickListener(onClick)

@JvmName("clickView")
fun click(view: View, onClick: (View) -> Unit) = view.click(onClick)

/** Like [click], but ignores clicks that come within [interval] ms of the last accepted one. */
fun View.singleClick(interval: Long = 500L, onClick: (View) -> Unit) {
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val previous = last
        if (previous != null && now - previous < interval) return@setOnClickListener
        last = now
        onClick(it)
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun Resources.dp2px(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)

fun Resources.sp2px(sp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics)

fun Context.dp2px(dp: Float): Float = resources.dp2px(dp)

fun View.dp2px(dp: Float): Float = resources.dp2px(dp)

fun Dialog.dp2px(dp: Float): Float = context.resources.dp2px(dp)

@JvmName("dp2pxOf")
fun dp2px(context: Context, dp: Float): Float = context.resources.dp2px(dp)

@JvmName("dp2pxOfView")
fun dp2px(view: View, dp: Float): Float = view.resources.dp2px(dp)

@JvmName("dp2pxOfDialog")
fun dp2px(dialog: Dialog, dp: Float): Float = dialog.context.resources.dp2px(dp)

/** Sets the text color from a hex string such as "#F69547". */
fun TextView.setTextColor(color: String) = setTextColor(Color.parseColor(color))

fun View.setBackgroundColor(color: String) = setBackgroundColor(Color.parseColor(color))

fun TextView.clearText() = setText("")

fun View.setMarginTop(px: Int) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.topMargin = px
    layoutParams = lp
}

/** Gives the view a background of [color] whose ends are half circles (corner radius = half the height). */
fun View.halfRoundRect(color: Int) {
    val drawable = GradientDrawable().apply { setColor(color) }
    background = drawable
    val apply = { drawable.cornerRadius = height / 2f }
    if (height > 0) apply() else post(apply)
}
