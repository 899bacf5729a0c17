/*
 * Launches a suspend block through launchOnCreate and shows a loading indicator around it.
 * Failures go to the handler, which reports them through NetHelper and the error lambda. On both
 * paths the loading indicator is then dismissed and onEnd is called. The Fragment overload
 * delegates to its BaseActivity host.
 */
package com.solnevik.sleep.ktx

import androidx.fragment.app.Fragment
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.nets.NetHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import me.simple.ktx.coroutine.launchOnCreate

/**
 * error：默认异常处理
 * onEnd: runs when the work ends, after a success and after a failure alike
 */
fun BaseActivity.launchWithLoading(
    showLoading: Boolean = true,
    text: String? = "",
    error: ((Throwable) -> Unit)? = null,
    onEnd: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
) {
    if (showLoading) showLoading(text.orEmpty())
    // On the failure path the error is displayed, then the caller's lambda runs, then the same
    // cleanup as on success.
    var exception = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable
        ) {
            NetHelper.showError(exception)//异常处理
            error?.invoke(exception)
            if (showLoading) dismissLoading()
            onEnd?.invoke()
        }

    }
    launchOnCreate(exception) {
        block()
        // This line is reached only when block returns without throwing.
        if (showLoading) dismissLoading()
        onEnd?.invoke()
    }
}

/**
 * error：默认异常处理
 * onEnd: runs when the work ends, after a success and after a failure alike
 */
fun Fragment.launchWithLoading(
    showLoading: Boolean = true,
    text: String = "",
    error: ((Throwable) -> Unit)? = null,
    onEnd: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
) {
    if (activity == null) return
    // Without a BaseActivity host, nothing is shown or launched.
    activity.let { it as? BaseActivity ?: return }.launchWithLoading(
        showLoading,
        text,
        error,
        onEnd,
        block
    )
}
