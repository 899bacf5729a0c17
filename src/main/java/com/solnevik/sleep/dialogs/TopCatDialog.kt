/*
 * Builds a dialog fragment with a shared frame: callers supply the body and turn on the buttons
 * they want. All three setContentView overloads end in the View overload, which appends to
 * contentLayout. Each button setter sets the button's background and text, shows it, and attaches
 * its handler through singleClick.
 */
package com.solnevik.sleep.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialogFragment
import com.solnevik.sleep.databinding.DialogTopCatBinding
import me.simple.ktx.singleClick
import me.simple.ktx.visible

open class TopCatDialog : ViewBindingDialogFragment<DialogTopCatBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogTopCatBinding {
        return DialogTopCatBinding.inflate(inflater, container, false)
    }

    fun setContentView(@LayoutRes layoutId: Int) {
        // Passing contentLayout with attachToRoot false gives the view that parent's layout params
        // without adding it, so the View overload adds it once.
        val contentView = layoutInflater.inflate(
            layoutId,
            binding.contentLayout,
            false
        )
        setContentView(contentView)
    }

    fun setContentView(view: View) {
        binding.contentLayout.addView(view)
    }

    fun <T : ViewBinding> setContentView(viewBinding: T) {
        setContentView(viewBinding.root)
    }

    fun setLeftText(
        text: CharSequence,
        @DrawableRes resId: Int = R.drawable.dialog_btn_left_3,
        onClick: () -> Unit = {}
    ) {
        binding.btnLeft.apply {
            setBackgroundResource(resId)
            setText(text)
            visible()
            singleClick { onClick() }
        }
    }

    fun setRightText(
        text: CharSequence,
        @DrawableRes resId: Int = R.drawable.ic_choice_time_btn,
        visibleTip: Boolean = false,
        onClick: () -> Unit = {}
    ) {
        // Runs on every call, so calling again without the flag hides a tip shown earlier.
        binding.viewRightTip.isVisible = visibleTip
        binding.btnRight.apply {
            setBackgroundResource(resId)
            setText(text)
            visible()
            singleClick { onClick() }
        }
    }

    /**
     * Passing a handler replaces the default dismiss.
     */
    fun setCloseClick(onClick: () -> Unit = { dismiss() }) {
        binding.ivClose.apply {
            visible()
            singleClick { onClick() }
        }
    }
}
