// Stand-in for the me.simple.nicedialog library (not served by any registry): only the members this app calls.
package me.simple.nicedialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A DialogFragment without title or frame whose window takes the size of [setWidth] x [setHeight]
 * and dims what is behind it by [setDimAmount]. Subclasses return their view from onCreateView.
 */
open class NiceDialogFragment : DialogFragment() {

    open fun setWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun setDimAmount(): Float = 0.5f

    internal open fun gravity(): Int = Gravity.CENTER

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.applyNiceLayout(setWidth(), setHeight(), setDimAmount(), gravity())
    }

    /** Shows the dialog, tagged with its class name. */
    open fun show(manager: FragmentManager) = show(manager, javaClass.name)
}

/** A [NiceDialogFragment] across the bottom of the screen. */
open class NiceBottomDialogFragment : NiceDialogFragment() {

    override fun setWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun gravity(): Int = Gravity.BOTTOM
}
