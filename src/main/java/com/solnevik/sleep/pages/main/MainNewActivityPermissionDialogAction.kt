/*
 * Action that runs the block it was built with each time it is invoked.
 */
package com.solnevik.sleep.pages.main

class MainNewActivityPermissionDialogAction(val block: () -> Unit) : () -> Unit {
    override fun invoke() {
        block()
    }
}
