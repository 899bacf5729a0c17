/*
 * Starts the app's network requests. Each method launches a coroutine whose exception handler
 * passes the error to NetHelper.showError with false, except getAgreement, whose handler ignores
 * errors. Most methods hand the work to a top-level function of the same name in this package.
 * getUser and loadCalendarData launch through launchOnCreate on their owner, and getTarget
 * launches through launchWithLoading on the activity. The other methods each build a new
 * CoroutineScope that no lifecycle owns. Direct API calls run in withContext(Dispatchers.IO), and
 * their results are then written into UserHelper or AppConfig.
 */
package com.solnevik.sleep.nets

import androidx.lifecycle.LifecycleOwner
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.beans.req.UTokenBody
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.SpConfig
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.launchWithLoading
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.simple.ktx.coroutine.launchOnCreate
import kotlin.jvm.internal.Ref

object Repo {

    /**加载日历数据**/
    fun loadCalendarData(
        owner: LifecycleOwner,
        onSuccess: (Map<String, String>) -> Unit = {}
    ) {
        // A cached value short-circuits the request: the callback runs at once on the caller's
        // thread, and no coroutine is started.
        var calendarData: Map<String, String>? = SpConfig.getCalendarData()
        if (calendarData != null) {
            onSuccess(calendarData)
            return
        }
        owner.launchOnCreate(CoroutineExceptionHandler { _, e ->
            NetHelper.showError(
                e,
                false
            )
        }) {
            // A new empty Ref.ObjectRef is created for every call.
            com.solnevik.sleep.nets.loadCalendarData(Ref.ObjectRef(), onSuccess)
        }
    }

    /**获取配置**/
    fun getConfig(onSuccess: () -> Unit = {}) {
        // launch is given no dispatcher here, so the coroutine runs on Dispatchers.Default. No
        // owner cancels it when a screen closes.
        CoroutineScope(CoroutineExceptionHandler { _, e ->
            NetHelper.showError(
                e,
                false
            )
        }).launch {
            com.solnevik.sleep.nets.getConfig(onSuccess)
        }
    }

    /**更新用户**/
    fun getUser(
        owner: LifecycleOwner,
        onSuccess: (User) -> Unit = {}
    ) {
        owner.launchOnCreate(CoroutineExceptionHandler { _, e ->
            NetHelper.showError(
                e,
                false
            )
        }) {
            com.solnevik.sleep.nets.getUser(onSuccess)
        }
    }

    fun refreshUser(
        block: (User) -> Unit = {}
    ) {
        // The request runs on Dispatchers.IO inside refreshUser; the callback runs on the main thread.
        CoroutineScope(CoroutineExceptionHandler { _, e ->
            NetHelper.showError(
                e,
                false
            )
        }).launch(Dispatchers.Main) {
            com.solnevik.sleep.nets.refreshUser(block)
        }
    }

    /**yl token绑定接口**/
    fun bindUToken(uToken: String? = SpConfig.uToken) {
        // Nothing is sent when no user is logged in, or when the token is null or "", so these
        // cases end quietly.
        if (!UserHelper.isLogin()) {
            return
        }
        if (uToken.isNullOrEmpty()) {
            return
        }
        val handler = CoroutineExceptionHandler { _, e ->
            NetHelper.showError(
                e,
                false
            )
        }
        // The body is built on the caller's thread, before the launch. Only the request itself
        // moves to IO.
        val body = UTokenBody(uToken)
        CoroutineScope(handler).launch {
            withContext(Dispatchers.IO) {
                ApiHelper.systemApi.bindUToken(body)
            }
        }
    }

    //更新用户token
    fun updateUserToken() {
        if (!UserHelper.isLogin()) {
            return
        }
        CoroutineScope(CoroutineExceptionHandler { _, e ->
            NetHelper.showError(
                e,
                false
            )
        }).launch {
            // The token is saved only if every step passes: the result is not a failure, its data
            // is non-null, and a user is present. The first check that fails ends the coroutine
            // quietly, and UserHelper stays unchanged.
            var netResult = withContext(Dispatchers.IO) { updateUserTokenResult() }
            if (netResult.isFailure()) return@launch
            var data = netResult.data ?: return@launch
            var user = UserHelper.user ?: return@launch
            // The response's token is written into the current user object and then stored through
            // UserHelper.save.
            user.token = data.token
            UserHelper.save(user)
        }
    }

    /**
     * isRefresh: a refresh of the page in place, shown without the loading dialog
     */
    fun getTarget(
        act: BaseActivity, text: String = "", showLoading: Boolean = true,
        onError: ((Throwable) -> Unit)? = null, isRefresh: Boolean = false,
        onSuccess: ((TargetResult) -> Unit)? = null
    ) {
        // The loading dialog is shown only when showLoading is true and isRefresh is false. With
        // the defaults (true, false) it shows; with isRefresh = true it is hidden even when
        // showLoading is true.
        act.launchWithLoading(showLoading && !isRefresh, text, onError) {
            com.solnevik.sleep.nets.getTarget(onSuccess)
        }
    }


    //更新目标
    fun updateTarget() {
        CoroutineScope(CoroutineExceptionHandler { _, e ->
            NetHelper.showError(
                e,
                false
            )
        }).launch {
            com.solnevik.sleep.nets.updateTarget()
        }
    }

    //获取单点登录白名单
    fun getWhiteList() {
        CoroutineScope(CoroutineExceptionHandler { _, e ->
            NetHelper.showError(
                e,
                false
            )
        }).launch {
            com.solnevik.sleep.nets.getWhiteList()
        }
    }

    fun getAgreement() {
        // Unlike the other methods, any error here is swallowed without calling showError.
        CoroutineScope(CoroutineExceptionHandler { _, _ -> }).launch {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.systemApi.getAgreement()
            }
            // On failure the AppConfig links keep their previous values.
            if (resp.isFailure()) {
                return@launch
            }
            val result = resp.data!!
            // Both links are set together from the same response, the privacy link first.
            AppConfig.privacyLink = result.privacy
            AppConfig.agreementLink = result.user
        }
    }

}
