/*
 * Coroutine exception handler that logs uncaught failures from the reward coroutine under its own
 * tag and then drops them.
 */
package com.solnevik.sleep.pages.setting

import android.util.Log

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller passes CoroutineExceptionHandler.Key, which stores this element under the handler
 * slot of a coroutine context.
 */
class RewardExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions are logged and not passed on.
        Log.e("RewardExceptionHandler", "Uncaught failure in reward coroutine", exception)
    }

}
