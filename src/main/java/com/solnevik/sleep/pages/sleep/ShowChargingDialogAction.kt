/*
 * Singleton no-argument callback; invoking it has no effect.
 */
package com.solnevik.sleep.pages.sleep

object ShowChargingDialogAction : () -> Unit {
    override fun invoke() {
    }
}
