/*
 * Click handler that forwards a click on any view to binding.tvName, so that view's own listener
 * runs.
 */
package com.solnevik.sleep.pages.setting

import android.view.View
import com.solnevik.sleep.databinding.ActivitySettingBinding

class BindUserViewsNameClick(
    private val binding: ActivitySettingBinding,
) : (View) -> Unit {

    override fun invoke(it: View) {
        binding.tvName.performClick()
    }

}
