/*
 * Forwards any click to tvUserName in the same binding, so that view's own listener does the work.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.databinding.ActivityMainNew2Binding

class BindUserViewClick(private val binding: ActivityMainNew2Binding) :(View) -> Unit{
    override fun invoke(v: View) {
        binding.tvUserName.performClick()
    }

}
