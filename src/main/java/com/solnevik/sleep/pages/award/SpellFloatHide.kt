/*
 * Click handler that hides the floating window registered under the activity's float tag.
 */
package com.solnevik.sleep.pages.award

import android.view.View
import com.lzf.easyfloat.EasyFloat

private class SpellFloatHide(
    private val activity: DonateActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        EasyFloat.hide(activity.floatTag)
    }
}
