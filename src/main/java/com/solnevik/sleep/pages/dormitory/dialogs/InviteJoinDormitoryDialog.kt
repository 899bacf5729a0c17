/*
 * Full-screen invite dialog whose setData fills in the dormitory id, an optional two-colored
 * command line and a QR image loaded with Glide.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import com.binaryfork.spanny.Spanny
import com.bumptech.glide.Glide
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.DialogInviteJoinDormitoryBinding
import me.simple.nicedialog.NiceFullScreenDialog

// 邀请加入宿舍弹窗
class InviteJoinDormitoryDialog(context: Context) : NiceFullScreenDialog(context) {

    /**
     * Lazy, so setData and onCreate share one inflated binding, whichever of them runs first.
     */
    private val binding by lazy { DialogInviteJoinDormitoryBinding.inflate(layoutInflater) }

    var onShareClick: ((Bitmap) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding) {

        }
    }

    fun setData(dormitoryId: String, command: String? = null) {
        binding.tvDormitoryId.text = dormitoryId
        // A null or empty command leaves tvCommand as it was; otherwise a fixed label and the
        // command are joined, each with its own color span.
        if (!command.isNullOrEmpty()) {
            binding.tvCommand.text = Spanny()
                .append("口令", ForegroundColorSpan(Color.parseColor("#FF9C7A")))
                .append(command, ForegroundColorSpan(Color.parseColor("#A37C59")))
        }
        // With no system config nothing is loaded; if loading storeUrl fails, the bundled QR
        // drawable is shown instead.
        KVConfig.systemConfig?.let {
            Glide.with(context.applicationContext)
                .load(it.storeUrl)
                .error(R.drawable.ic_yyb_qr_code)
                .into(binding.ivQrCode)
        }
    }
}
