/*
 * A shared no-argument callback whose invocation has no effect.
 */
package com.solnevik.sleep.pages.main

internal object EstimatePopNoop : () -> Unit {
    override fun invoke() {
    }
}
