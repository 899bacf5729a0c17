/*
 * Sends a click on to the user name text view, so whatever click handling tvUserName has runs.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.databinding.ActivityMainNewBinding

/**
 * 昵称点击事件
 */
internal class UserNameClickHandler(
    private val binding: ActivityMainNewBinding,
) : Function1<View, Unit> {

    /**
     * The view passed in is ignored.
     */
    override fun invoke(p1: View) {
        binding.tvUserName.performClick()
    }
}
