// Stand-in for the me.simple.nsv library (not served by any registry): only the members this app calls.
package me.simple.nsv.view

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Holds a content view and shows it, the loading layout or the empty layout (inflated on first
 * use) in its place. It takes the content's place, layout params and id in the parent.
 */
@SuppressLint("ViewConstructor")
class LayoutStateView internal constructor(
    private val content: View,
    private val loadingLayout: Int,
    private val emptyLayout: Int
) : FrameLayout(content.context) {

    private var loadingView: View? = null
    private var emptyHolder: StateViewHolder? = null

    init {
        val parent = content.parent as? ViewGroup
        val params = content.layoutParams
        val index = parent?.indexOfChild(content) ?: -1
        parent?.removeViewAt(index)
        id = content.id
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        if (parent != null) {
            if (params != null) parent.addView(this, index, params) else parent.addView(this, index)
        }
    }

    fun showContent() = show(content)

    fun showLoading() {
        if (loadingView == null && loadingLayout != 0) loadingView = inflate(loadingLayout)
        show(loadingView)
    }

    /** Shows the empty layout and returns its holder for filling it. */
    fun showEmpty(): StateViewHolder {
        val holder = emptyHolder
            ?: StateViewHolder(if (emptyLayout != 0) inflate(emptyLayout) else null).also { emptyHolder = it }
        show(holder.view)
        return holder
    }

    private fun inflate(layoutId: Int): View =
        LayoutInflater.from(context).inflate(layoutId, this, false).also { addView(it) }

    /** It shares the content's id, so the saved state under that id is the content's, not its own. */
    override fun onRestoreInstanceState(state: Parcelable?) = super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE)

    private fun show(view: View?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child === view) View.VISIBLE else View.GONE
        }
    }
}

/** Access to the views of a shown state layout. */
class StateViewHolder internal constructor(val view: View?) {

    fun setText(id: Int, text: CharSequence) {
        getView<TextView>(id)?.text = text
    }

    fun <T : View> getView(id: Int): T? = view?.findViewById(id)

    @JvmName("getViewAny")
    fun getView(id: Int): View? = view?.findViewById(id)

    fun setOnViewClickListener(id: Int, onClick: (View) -> Unit) {
        getView(id)?.setOnClickListener(onClick)
    }
}
