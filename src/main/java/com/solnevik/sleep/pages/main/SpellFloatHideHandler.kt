/*
 * Click handler that hides the EasyFloat window registered under the main activity's floatTag.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.lzf.easyfloat.EasyFloat

private class SpellFloatHideHandler(val activity: MainNew2Activity) : (View) -> Unit {
    override fun invoke(it: View) {
        EasyFloat.hide(activity.floatTag)
    }
}
