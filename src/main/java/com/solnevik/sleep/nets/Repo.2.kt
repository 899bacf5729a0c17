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

object Repo {

    /**加载日历数据**/
    fun loadCalendarData(
        owner: LifecycleOwner,
        onSuccess: (Map<String, String>) -> Unit = {}
    ) {
        // A stored copy is returned at once and the network is skipped, so once saved the calendar
        // data is never refreshed here.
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
            calendarData = withContext(Dispatchers.IO) {
                ApiHelper.systemApi.loadCalendarData()
            }
            // A null result is neither saved nor passed to onSuccess.
            calendarData?.run {
                SpConfig.saveCalendarData(this)
                onSuccess(this)
            }
        }
    }

    /**获取配置**/
    fun getConfig(onSuccess: () -> Unit = {}) {
        // This scope has no dispatcher or lifecycle, so the work runs on Dispatchers.Default and
        // outlives any screen; onSuccess is switched to Main for that reason.
        CoroutineScope(CoroutineExceptionHandler { _, e ->
            NetHelper.showError(
                e,
                false
            )
        }).launch {
            withContext(Dispatchers.IO) {
                ApiHelper.systemApi.getConfig()
            }
            withContext(Dispatchers.Main) {
                onSuccess()
            }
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
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.projectApi.getUser()
            }
            // A successful response is taken to carry data; if it is null, the resulting exception
            // goes to the handler and no callback runs.
            if (resp.isSuccess()) {
                SpConfig.saveUserInfo(resp.data!!)
                onSuccess(resp.data!!)
            }
        }
    }

    fun refreshUser(
        block: (User) -> Unit = {}
    ) {
        // The whole block runs on Dispatchers.IO, so the callback is invoked off the main thread.
        CoroutineScope(CoroutineExceptionHandler { _, e ->
            NetHelper.showError(
                e,
                false
            )
        }).launch(Dispatchers.IO) {
            val resp = ApiHelper.systemApi.getUser(UserHelper.uId)
            if (resp.isSuccess()) {
                val user = resp.data
                if (user != null) {
                    SpConfig.saveUserInfo(user)
                    block(user)
                }
            }
        }
    }

    /**yl token绑定接口**/
    fun bindUToken(uToken: String? = SpConfig.uToken) {
        // Without a login or a non-empty token, nothing is sent.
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
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.systemApi.updateUserToken()
            }
            // The user is saved only; no callback reports the result.
            if (resp.isSuccess()) {
                val user = resp.data
                if (user != null) {
                    SpConfig.saveUserInfo(user)
                }
            }
        }
    }

    fun getTarget(
        act: BaseActivity, text: String = "", showLoading: Boolean = true,
        error: ((Throwable) -> Unit)? = null,
        onGet: ((TargetResult) -> Unit)? = null
    ) {
        act.launchWithLoading(showLoading, text, error) {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.sleepApi.getTarget()
            }
            // On failure or null data, onGet is not called.
            if (resp.isSuccess()) {
                val target = resp.data
                if (target != null) {
                    onGet?.invoke(target)
                }
            }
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
            withContext(Dispatchers.IO) {
                ApiHelper.sleepApi.updateTarget()
            }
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
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.systemApi.getWhiteList()
            }
            // On failure the current AppConfig.domain is left unchanged.
            if (resp.isFailure()) {
                return@launch
            }
            val domain = resp.data!!
            AppConfig.domain = domain.token
        }
    }

    fun getAgreement() {
        // The handler ignores errors, so failures are silent and the old links remain.
        CoroutineScope(CoroutineExceptionHandler { _, _ -> }).launch {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.systemApi.getAgreement()
            }
            if (resp.isFailure()) {
                return@launch
            }
            val result = resp.data!!
            AppConfig.privacyLink = result.privacy
            AppConfig.agreementLink = result.user
        }
    }

}
