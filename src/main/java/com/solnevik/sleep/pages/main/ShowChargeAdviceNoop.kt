/*
 * Function object whose invoke does nothing and returns at once.
 */
package com.solnevik.sleep.pages.main

private object ShowChargeAdviceNoop : () -> Unit {
    override fun invoke() {}
}
