/*
 * Adapts a plain callback to the popup library's dismiss listener, running it on every dismissal
 * notification.
 */
package com.solnevik.sleep.pages.main

import razerdp.basepopup.BasePopupWindow

class EstimatePopDismissListener(
    private val onDismissCallback: () -> Unit
) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        onDismissCallback.invoke()
    }
}
