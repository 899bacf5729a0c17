// Stand-in for the me.simple.nsv library (not served by any registry): only the members this app calls.
package me.simple.nsv

import android.view.View
import androidx.annotation.LayoutRes
import me.simple.nsv.view.LayoutStateView

/** Builds a [LayoutStateView] around a content view, with the loading and empty layouts registered. */
object NiceStateView {

    fun newBuilder() = Builder()

    class Builder internal constructor() {
        private var loadingLayout = 0
        private var emptyLayout = 0

        fun registerLoading(@LayoutRes layoutId: Int) = apply { loadingLayout = layoutId }

        fun registerEmpty(@LayoutRes layoutId: Int) = apply { emptyLayout = layoutId }

        /** Puts a [LayoutStateView] in [view]'s place in its parent, with [view] inside it. */
        fun wrapContent(view: View): LayoutStateView = LayoutStateView(view, loadingLayout, emptyLayout)
    }
}
