package com.solnevik.sleep.helpers

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.simple.proxy.ARProxy
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.configs.SpConfig
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.MainActivity
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.music.MusicHelper
import com.solnevik.sleep.widgets.launcher.SleepCountDownAppWidget
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

object UserHelper {

    /**
     * Memory copy of the stored user, filled by save or on the first successful read in getUser.
     */
    private var cachedUser: User? = null

    /**
     * The logged-in user, read through getUser().
     */
    val user: User?
        @JvmName("currentUser") get() = getUser()

    /**
     * Login state is just whether getUser finds a user in memory or storage.
     */
    fun isLogin(): Boolean {
        return getUser() != null
    }

    /**
     * Updates memory and storage together, so later reads return this user without decoding.
     */
    fun save(user: User) {
        this.cachedUser = user
        KVConfig.mKv.putString("user", NetHelper.ktJson.encodeToString<User>(user)).apply()
    }

    fun fetchUser(block: (User) -> Unit) {
        getUser()?.let {
            block(it)
        }
    }
        /**
         * Memory wins; storage is decoded only on a miss, and an absent or empty "user" entry
         * yields null. Malformed stored JSON makes decodeFromString throw to the caller.
         */
        fun getUser(): User? {
            if (this.cachedUser != null) {
                return this.cachedUser
            }
            val user = KVConfig.mKv.getString("user", "")
            if (user.isNullOrEmpty()) {
                return null
            }
            val decodeFromString = NetHelper.ktJson.decodeFromString<User?>(user)
            this.cachedUser = decodeFromString
            return decodeFromString
        }

        /**
         * A missing user opens the login screen and answers false. Otherwise the second getUser
         * call returns the copy the first call cached.
         */
        fun isVip(): Boolean {
            if (getUser() == null) {
                LoginActivity.start(
                    ActivityUtils.getTopActivity(),
                    false,
                )
                return false
            }
            return getUser()!!.isVip
        }

        /**
         * runCatching drops any exception from the block or the navigation. When logged out, the
         * block runs only if the login screen returns an intent carrying "extra_user"; the request
         * and result codes are ignored.
         */
        fun requireLogin(block: (User) -> Unit) {
            runCatching {
                if (isLogin()) {
                    block(getUser()!!)
                } else {
                    ARProxy.navTo(ActivityUtils.getTopActivity(), LoginActivity::class.java)
                        .startActivityForResult(111) { requestCode: Int, resultCode: Int, intent: Intent? ->
                            val user: User = intent?.getParcelableExtra("extra_user") ?: return@startActivityForResult
                            block(user)
                        }
                }
            }
        }

    /**
     * Only visitor logins are sent to the login screen; a null user still runs the block.
     */
    fun requireNotVisitLogin(block: () -> Unit) {
        val user = getUser()
        if (user?.isVisitorsLogin == true) {
            LoginActivity.start(
                ActivityUtils.getTopActivity(),
                false,
            )
        } else {
            block()
        }
    }


    /**
     * Both copies must be cleared, or getUser would keep returning the cached or stored user.
     */
    fun clearUser() {
        this.cachedUser = null
        KVConfig.mKv.remove("user")
    }

    /**
     * Clears the user first, then wipes all config stores, then refreshes the widget and stops all
     * music.
     */
    fun logout() {
        clearUser()
        SpConfig.config.clear()
        AppConfig.config.clear()
        KVConfig.mKv.clearAll()
        MainActivity.targetResult = null
        SleepCountDownAppWidget.update(App.context)
        MusicHelper.stopAll()
        clearAuth()
    }

    private fun clearAuth() {

        val act = ActivityUtils.getTopActivity()


    }

    /**
     * Stored under "sleep_model" and read as 1 when never set.
     */
    var selfDisciplineMode: Int
        get() = KVConfig.mKv.getInt("sleep_model", 1)
        set(value) {
            KVConfig.mKv.putInt("sleep_model", value).apply()
        }

    /**
     * Always answers false.
     */
    fun isStrictMode(): Boolean {
        return false
    }
}
