/*
 * Stateless singleton () -> Unit callback that can be shared without creating new instances.
 */
package com.solnevik.sleep.pages.main

private object ReceiveLodgerCallback : () -> Unit {
    override fun invoke() {
        // 无操作
    }
}
