/*
 * An exception handler that swallows every uncaught exception, so coroutines using it fail without
 * any visible error.
 */
package com.solnevik.sleep.nets

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Only CoroutineExceptionHandler.Key fits this parameter.
 */
class WhiteListExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // 什么都不做
    }
}
