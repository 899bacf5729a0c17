/*
 * Click handler that hides the EasyFloat floating window registered under the activity's floatTag.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.lzf.easyfloat.EasyFloat

class MainNewActivitySpellFloatHideClick(private val activity: MainNewActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        EasyFloat.hide(activity.floatTag)
    }
}
