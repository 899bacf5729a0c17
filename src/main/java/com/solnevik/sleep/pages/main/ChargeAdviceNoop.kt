/*
 * A shared no-argument callback whose invocation does nothing at all.
 */
package com.solnevik.sleep.pages.main

internal object ChargeAdviceNoop : () -> Unit {
    override fun invoke() {
    }
}
