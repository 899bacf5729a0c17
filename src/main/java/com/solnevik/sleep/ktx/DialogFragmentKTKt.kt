/*
 * Shows a dialog fragment immediately, tagged with its class's simple name, and swallows any
 * exception the transaction throws.
 */
package com.solnevik.sleep.ktx

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * 使用commitNowAllowingStateLoss立即提交事务，异常时忽略
 */
fun DialogFragment.showNowAllowingStateLoss(manager: FragmentManager) {
    runCatching {
        manager.beginTransaction().apply {
            add(this@showNowAllowingStateLoss, this@showNowAllowingStateLoss.javaClass.simpleName)
        }.commitNowAllowingStateLoss()
    }
}
