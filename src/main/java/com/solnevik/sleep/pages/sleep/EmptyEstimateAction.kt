/*
 * Singleton callback that does nothing, for any place that needs a () -> Unit.
 */
package com.solnevik.sleep.pages.sleep

private object EmptyEstimateAction : Function0<Unit> {

    override fun invoke() {
    }
}
