/*
 * Coroutine exception handler for the weather request that passes uncaught exceptions to
 * NetHelper.showError. The constructor accepts only CoroutineExceptionHandler.Key, so coroutine
 * builders find this element under the usual handler key.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.nets.NetHelper

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class WeatherExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NetHelper.showError(exception)
    }
}
