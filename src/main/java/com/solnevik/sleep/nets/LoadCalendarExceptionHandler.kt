/*
 * An exception handler that sends uncaught exceptions from calendar-loading coroutines to
 * NetHelper.showError, passing false.
 */
package com.solnevik.sleep.nets

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key can only be CoroutineExceptionHandler.Key, since that object type is the parameter type.
 */
class LoadCalendarExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NetHelper.showError(exception, false)
    }
}
