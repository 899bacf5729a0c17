/*
 * A bottom dialog where the user picks gender 1 or gender 2 by tapping one of two option views;
 * the choice is passed back only when OK is tapped. The current user's sex, fetched through
 * UserHelper, preselects an option, and a missing value counts as 2. OK does nothing until
 * setOnGenderCheckedListener has been called.
 */
package com.solnevik.sleep.pages.mine.dialogs

import android.content.Context
import com.solnevik.sleep.base.ViewBindingBottomDialog
import com.solnevik.sleep.databinding.DialogChoiceGenderBinding
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.orDefault
import me.simple.ktx.click
import me.simple.ktx.gone
import me.simple.ktx.visible

class ChoiceGenderDialog(context: Context) : ViewBindingBottomDialog<DialogChoiceGenderBinding>(context) {

    /**
     * Starts at 2 to match the girl option until the fetched user preselects an option.
     */
    private var gender = 2

    override fun initViewBinding() = DialogChoiceGenderBinding.inflate(layoutInflater)

    override fun initView() {
        // Back presses and outside taps do not close the dialog, so OK is its exit.
        setCancelable(false)
        binding.viewBoy.click { checkBoy() }
        binding.viewGirl.click { checkGirl() }

        // Preselect the user's current gender
        UserHelper.fetchUser {
            if (it.sex.orDefault(2) == 2) {
                // performClick goes through the click handler, so the gender value and the visible
                // borders change together.
                binding.viewGirl.performClick()
            } else {
                binding.viewBoy.performClick()
            }
        }
    }

    private fun checkBoy() {
        gender = 1
        binding.apply {
            ivBoyBorder.visible()
            ivBoyChecked.visible()
            ivGirlChecked.gone()
            ivGirlBorder.gone()
        }
    }

    private fun checkGirl() {
        gender = 2
        binding.apply {
            ivBoyBorder.gone()
            ivBoyChecked.gone()
            ivGirlChecked.visible()
            ivGirlBorder.visible()
        }
    }

    fun setOnGenderCheckedListener(block: ((gender: Int) -> Unit)) {
        // Each call replaces the earlier OK handler, and the block receives the gender chosen at
        // the moment of the tap.
        binding.btnOK.click {
            block(gender)
            dismiss()
        }
    }
}
