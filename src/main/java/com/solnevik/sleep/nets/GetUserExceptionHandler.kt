/*
 * An exception handler that passes uncaught coroutine exceptions to NetHelper.showError with false
 * as the second argument.
 */
package com.solnevik.sleep.nets

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The parameter type admits only CoroutineExceptionHandler.Key, so this element always fills a
 * context's handler slot.
 */
class GetUserExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NetHelper.showError(exception, false)
    }
}
