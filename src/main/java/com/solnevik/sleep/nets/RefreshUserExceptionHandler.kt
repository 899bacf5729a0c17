/*
 * A coroutine exception handler that sends every uncaught exception to NetHelper.reportError and
 * ignores the context.
 */
package com.solnevik.sleep.nets

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The given key is passed to the base element, which is how the context looks up this handler.
 */
class RefreshUserExceptionHandler(key: CoroutineExceptionHandler.Key) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NetHelper.reportError(exception)
    }
}
