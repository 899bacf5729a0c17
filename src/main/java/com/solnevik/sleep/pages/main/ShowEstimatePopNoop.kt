/*
 * Function object whose invoke does nothing and returns at once.
 */
package com.solnevik.sleep.pages.main

private object ShowEstimatePopNoop : () -> Unit {
    override fun invoke() {}
}
