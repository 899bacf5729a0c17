/*
 * Fragment shortcuts in which loading calls forward to the host BaseActivity and unit conversions
 * use the fragment's resources.
 */
package com.solnevik.sleep.ktx

import androidx.fragment.app.Fragment
import com.solnevik.sleep.base.BaseActivity
import me.simple.ktx.dp2px
import me.simple.ktx.sp2px

fun Fragment.showLoading(text: String? = null) {
    if (activity == null) return
    // A host that is not a BaseActivity makes this call a no-op.
    activity.let { it as? BaseActivity }?.showLoading(text.orEmpty())
}

fun Fragment.dismissLoading() {
    if (activity == null) return
    activity.let { it as? BaseActivity }?.dismissLoading()
}

fun Fragment.dp2px(value: Float) = resources.dp2px(value)

fun Fragment.sp2px(value: Float) = resources.sp2px(value)
