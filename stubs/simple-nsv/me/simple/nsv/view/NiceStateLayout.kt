// Stand-in for the me.simple.nsv library (not served by any registry): only the members this app calls.
package me.simple.nsv.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A FrameLayout declared in a layout: its children tagged android:tag="empty" form the empty
 * state, all other children the content.
 */
class NiceStateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun showEmpty() = show(empty = true)

    fun showContent() = show(empty = false)

    private fun show(empty: Boolean) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if ((child.tag == EMPTY_TAG) == empty) View.VISIBLE else View.GONE
        }
    }

    private companion object {
        const val EMPTY_TAG = "empty"
    }
}
