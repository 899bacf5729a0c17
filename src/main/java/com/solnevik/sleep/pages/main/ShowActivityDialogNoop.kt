/*
 * Function object whose invoke does nothing and returns at once.
 */
package com.solnevik.sleep.pages.main

private object ShowActivityDialogNoop : () -> Unit {
    override fun invoke() {}
}
