/*
 * Shows a full-screen, non-cancelable tip dialog whose message is built from seven string
 * resources in two alternating colors. The dialog closes through its close button.
 */
package com.solnevik.sleep.pages.clock

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import com.binaryfork.spanny.Spanny
import com.blankj.utilcode.util.BarUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.databinding.DialogFlipClockTipBinding
import me.simple.ktx.singleClick

class FlipClockTipDialog(context: Context) : ViewBindingDialog<DialogFlipClockTipBinding>(context) {

    override fun initViewBinding(): DialogFlipClockTipBinding {
        return DialogFlipClockTipBinding.inflate(layoutInflater)
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initView() {
        // With cancel turned off, back presses and outside touches leave the dialog open, so the
        // close button is the only exit set up here.
        setCancelable(false)
        // The status bar is hidden on the dialog's own window, when it has one.
        window?.let { BarUtils.setStatusBarVisibility(it, false) }
        val color1 = Color.parseColor("#6F594C")
        val color2 = Color.parseColor("#8A92DC")
        // Parts 2, 5 and 7 use the second color and the rest use the first. A line break follows
        // part 3, and a closing full stop in the first color ends the text.
        val text = Spanny()
            .append(context.getString(R.string.flip_clock_tip_content1), ForegroundColorSpan(color1))
            .append(context.getString(R.string.flip_clock_tip_content2), ForegroundColorSpan(color2))
            .append(context.getString(R.string.flip_clock_tip_content3), ForegroundColorSpan(color1))
            .append("\n")
            .append(context.getString(R.string.flip_clock_tip_content4), ForegroundColorSpan(color1))
            .append(context.getString(R.string.flip_clock_tip_content5), ForegroundColorSpan(color2))
            .append(context.getString(R.string.flip_clock_tip_content6), ForegroundColorSpan(color1))
            .append(context.getString(R.string.flip_clock_tip_content7), ForegroundColorSpan(color2))
            .append("。", ForegroundColorSpan(color1))
        binding.ivClose.singleClick {
            dismiss()
        }
        binding.tvDesc.text = text
    }

}
