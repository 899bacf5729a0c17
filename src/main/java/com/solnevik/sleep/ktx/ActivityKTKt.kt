/*
 * Extension that makes an activity's status bar transparent through BarUtils.
 */
package com.solnevik.sleep.ktx

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

/**
 * 状态栏透明
 */
fun Activity.adaptBar() {
    BarUtils.transparentStatusBar(this)
}
