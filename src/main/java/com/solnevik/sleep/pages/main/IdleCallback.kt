/*
 * Singleton () -> Unit callback that can be passed wherever such a function is accepted.
 */
package com.solnevik.sleep.pages.main

private object IdleCallback : () -> Unit {
    override fun invoke() {
        // 无操作
    }
}
