/*
 * Full-screen dialog that shows a ranking number and a colored reward line, with a close button
 * and two share buttons. The view binding is created lazily, so setData can fill views before or
 * after onCreate attaches that same binding as content. Both share buttons call the single
 * onShareClick callback.
 */
package com.solnevik.sleep.pages.plan.modules

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import androidx.core.view.isGone
import com.binaryfork.spanny.Spanny
import com.solnevik.sleep.beans.resp.ImprovePlanResult
import com.solnevik.sleep.databinding.DialogGraduateBinding
import me.simple.ktx.click
import me.simple.nicedialog.NiceFullScreenDialog

class GraduateDialog(context: Context) : NiceFullScreenDialog(context) {
    private val binding by lazy {
        DialogGraduateBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        initView()
    }

    /**
     * Called on a tap of either share button.
     */
    var onShareClick: (() -> Unit)? = null

    private fun initView() {
        binding.ivClose.click {
            dismiss()
        }
        // Both share targets go through one callback, so the caller cannot tell which of them was
        // tapped.
        binding.viewPyq.click { onShareClick?.invoke() }
        binding.viewQZone.click { onShareClick?.invoke() }
    }

    private fun hideOthers(isHide: Boolean) {
        binding.ivClose.isGone = isHide
        binding.tvDesc.isGone = isHide
        binding.viewPyq.isGone = isHide
        binding.viewQZone.isGone = isHide
    }

    override fun setDimAmount(): Float {
        return 0.75f
    }

    fun setData(data: ImprovePlanResult) {
        binding.apply {
            tvNum.text = data.ranking.toString()
            // If shareData is an empty list, first() throws and runCatching swallows it, leaving
            // tvDesc with its earlier text while tvNum has already been set.
            runCatching {
                tvDesc.text = Spanny()
                    .append("炫耀毕业证书!额外领取", ForegroundColorSpan(Color.WHITE))
                    .append(
                        data.shareData?.first()?.num.toString(),
                        ForegroundColorSpan(Color.parseColor("#FFC98B"))
                    )
                    .append("猫爪币~", ForegroundColorSpan(Color.WHITE))
            }
        }
    }
}
