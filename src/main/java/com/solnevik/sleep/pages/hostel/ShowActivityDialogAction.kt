/*
 * Singleton no-op () -> Unit callback whose invoke body is empty.
 */
package com.solnevik.sleep.pages.hostel

/**
 * 展示活动dialog时使用的空回调
 */
internal object ShowActivityDialogAction : (() -> Unit) {
    override fun invoke() {

    }
}
