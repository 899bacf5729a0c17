/*
 * No-argument action whose invoke body is empty, so calling it has no effect.
 */
package com.solnevik.sleep.pages.main

object MainNewActivityIdleHandlerAction : () -> Unit {
    override fun invoke() {
    }
}
