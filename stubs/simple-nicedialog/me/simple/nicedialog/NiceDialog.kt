// Stand-in for the me.simple.nicedialog library (not served by any registry): only the members this app calls.
package me.simple.nicedialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

/**
 * A dialog without title or frame whose window takes the size of [setWidth] x [setHeight], sits at
 * [gravity] and dims what is behind it by [setDimAmount]. Subclasses set their content in onCreate.
 */
open class NiceDialog(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    open fun setWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun setDimAmount(): Float = 0.5f

    internal open fun gravity(): Int = Gravity.CENTER

    override fun onStart() {
        super.onStart()
        window?.applyNiceLayout(setWidth(), setHeight(), setDimAmount(), gravity())
    }
}

/** A [NiceDialog] across the bottom of the screen. */
open class NiceBottomDialog(context: Context) : NiceDialog(context) {

    /** When true the soft keyboard opens with the dialog. */
    open fun autoShowSoftInput(): Boolean = false

    override fun setWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun gravity(): Int = Gravity.BOTTOM

    override fun onStart() {
        super.onStart()
        if (autoShowSoftInput()) {
            @Suppress("DEPRECATION")
            window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }
}

/** A [NiceDialog] that fills the screen. */
open class NiceFullScreenDialog(context: Context) : NiceDialog(context) {

    override fun setWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}

internal fun Window.applyNiceLayout(width: Int, height: Int, dim: Float, gravity: Int) {
    setLayout(width, height)
    setGravity(gravity)
    if (dim > 0f) setDimAmount(dim) else clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
}
