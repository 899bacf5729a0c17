package com.solnevik.sleep.ktx

import android.view.Gravity
import com.hjq.toast.ToastUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.AppConfig

fun showTopToast(msg: String?) {
    // Null or empty messages show nothing.
    if (msg.isNullOrEmpty()) return
    // The custom layout and top gravity (300px down) are set before every show.
    ToastUtils.setView(R.layout.view_toast)
    ToastUtils.setGravity(Gravity.TOP, 0, 300)
    ToastUtils.show(msg)
}

/**
 * Shows this text as a top toast, e.g. a server message: result.msg.showTopToast().
 */
@JvmName("showTopToastOf")
fun String?.showTopToast() = showTopToast(this)

fun debugToast(msg: String?) {
    if (msg.isNullOrEmpty()) return
    // Outside debug builds nothing shows, even for a non-empty message.
    if (!AppConfig.isDebug) return
    ToastUtils.show("debug：$msg")
}
