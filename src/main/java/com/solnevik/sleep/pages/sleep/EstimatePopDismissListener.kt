/*
 * Adapts a plain lambda to BasePopupWindow's dismiss listener, running the lambda each time the
 * popup reports a dismissal.
 */
package com.solnevik.sleep.pages.sleep

import razerdp.basepopup.BasePopupWindow

class EstimatePopDismissListener(private val dismissAction: () -> Unit) :
    BasePopupWindow.OnDismissListener() {

    override fun onDismiss() {
        dismissAction.invoke()
    }
}
