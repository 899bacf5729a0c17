/*
 * A coroutine exception handler registered under the given key. Its handleException does nothing
 * with the exception or the context.
 */
package com.solnevik.sleep.nets

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UpdateTargetExceptionHandler(key: CoroutineExceptionHandler.Key) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {

    }
}
