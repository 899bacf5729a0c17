/*
 * Scrolls a RecyclerView to its last item, unless it has no adapter or no items.
 */
package com.solnevik.sleep.ktx

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.scrollToEnd() {
    val c = adapter?.itemCount ?: 0
    if (c <= 0) {
        return
    }
    scrollToPosition(c - 1)
}
