package com.solnevik.sleep.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.solnevik.sleep.databinding.DialogNormalBinding

/**
 * A title, a message and two buttons. Opened from a non-activity context, e.g. App.context under
 * the sleep overlays, it is itself an overlay window, so it needs the draw-over-apps permission.
 * Until the caller sets its own clicks, cancel closes it as a user close and confirm dismisses it.
 */
class NormalDialog(context: Context) : Dialog(context) {

    private val binding = DialogNormalBinding.inflate(LayoutInflater.from(context))

    val tvTitle: TextView get() = binding.tvTitle
    val tvMsg: TextView get() = binding.tvMsg
    val tvCancel: TextView get() = binding.tvCancel
    val tvConfirm: TextView get() = binding.tvConfirm

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Without an activity there is no window token, so the dialog goes above the other
            // apps the way the sleep overlays do.
            if (context !is Activity) {
                setType(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    } else {
                        @Suppress("DEPRECATION")
                        WindowManager.LayoutParams.TYPE_PHONE
                    }
                )
            }
        }
        tvCancel.setOnClickListener { userClickClose() }
        tvConfirm.setOnClickListener { dismiss() }
    }

    /**
     * The user closed the dialog: it is cancelled, so an OnCancelListener hears it, and then
     * dismissed.
     */
    fun userClickClose() {
        cancel()
    }
}
