/*
 * Wraps a block as a () -> Unit, so each invoke runs the block once.
 */
package com.solnevik.sleep.pages.main

private class PermissionDialogAction(val block: () -> Unit) : () -> Unit {
    override fun invoke() {
        block()
    }
}
