/*
 * A coroutine exception handler registered under the given key that forwards uncaught exceptions
 * to NetHelper.reportError.
 */
package com.solnevik.sleep.nets

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UpdateUserTokenExceptionHandler(key: CoroutineExceptionHandler.Key) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    /**
     * 处理协程异常
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The context argument is unused, so every exception goes to the same report call.
        NetHelper.reportError(exception)
    }
}
