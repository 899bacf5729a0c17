/*
 * Function object that runs the wrapped block each time it is invoked.
 */
package com.solnevik.sleep.pages.main

private class ChargeAdviceBlockAction(private val block: () -> Unit) : () -> Unit {
    override fun invoke() {
        block()
    }
}
