/*
 * Click handler that forwards a click on any view to binding.tvPleaseLogin, so that view's own
 * listener runs.
 */
package com.solnevik.sleep.pages.setting

import android.view.View
import com.solnevik.sleep.databinding.ActivitySettingBinding

class BindUserViewsLoginClick(
    private val binding: ActivitySettingBinding,
) : (View) -> Unit {

    override fun invoke(it: View) {
        binding.tvPleaseLogin.performClick()
    }

}
