/*
 * Moves a ViewPager2 one page forward or back, smoothly by default, doing nothing without an
 * adapter or at either end.
 */
package com.solnevik.sleep.ktx

import androidx.viewpager2.widget.ViewPager2

/**
 * viewPager2 自动滚动到下一页
 */

fun ViewPager2.scrollToNext(smoothScroll: Boolean = true) {
    if (adapter == null) {
        return
    }
    val targetIndex = currentItem + 1
    // Example: with 5 items and current page 4, the target is 5, which is greater than 4, so
    // nothing moves.
    if (targetIndex > adapter!!.itemCount - 1) {
        return
    }
    setCurrentItem(targetIndex, smoothScroll)
}

fun ViewPager2.scrollToPre(smoothScroll: Boolean = true) {
    if (adapter == null) {
        return
    }
    val targetIndex = currentItem - 1
    // On the first page the target is -1, so the call returns.
    if (targetIndex < 0) {
        return
    }
    setCurrentItem(targetIndex, smoothScroll)
}
