/*
 * Wraps a no-argument block so that invoking this object simply runs it.
 */
package com.solnevik.sleep.pages.main

internal class ChargeAdviceWrapper(private val block: () -> Unit) : () -> Unit {
    override fun invoke() {
        block()
    }
}
