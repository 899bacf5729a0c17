/*
 * Reports uncaught coroutine exceptions through NetHelper.showError once it is added to a
 * coroutine context.
 */
package com.solnevik.sleep.beans.resp

import com.solnevik.sleep.nets.NetHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 旅店升级检查请求的异常处理，显示错误
 */
class CheckUpgradeExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {

    /**
     * Ignores the context and hands every exception to NetHelper.showError.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {

        NetHelper.showError(exception)
    }

}
