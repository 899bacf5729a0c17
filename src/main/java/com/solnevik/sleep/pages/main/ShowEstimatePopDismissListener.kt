/*
 * Adapts a block into a popup dismiss listener that runs the block on every dismissal.
 */
package com.solnevik.sleep.pages.main

import razerdp.basepopup.BasePopupWindow

/**
 * 气泡关闭回调
 */
private class ShowEstimatePopDismissListener(private val onDismiss: () -> Unit) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        onDismiss.invoke()
    }
}
