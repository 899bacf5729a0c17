// Stand-in for the me.simple.ui library (not served by any registry): only the members this app calls.
package me.simple.ui

import android.content.Context
import android.util.TypedValue
import android.view.View

fun dp2px(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

fun View.dp2px(dp: Float): Float = dp2px(context, dp)

@JvmName("dp2pxOfView")
fun dp2px(view: View, dp: Float): Float = dp2px(view.context, dp)
