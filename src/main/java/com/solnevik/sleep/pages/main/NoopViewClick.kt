/*
 * Click handler that ignores the clicked view and does nothing.
 */
package com.solnevik.sleep.pages.main

import android.view.View

private object NoopViewClick : (View) -> Unit {
    override fun invoke(it: View) {}
}
