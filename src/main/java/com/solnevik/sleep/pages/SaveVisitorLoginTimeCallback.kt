/*
 * Zero-argument callback that stores the time string captured at construction as the visitor login
 * time.
 */
package com.solnevik.sleep.pages

import com.solnevik.sleep.configs.KVConfig

/**
 * registerAndLoginDialog保存游客登录时间回调
 */
class SaveVisitorLoginTimeCallback(private val currentTime: String) : () -> Unit {
    override fun invoke() {
        KVConfig.visitorLoginTime = currentTime
    }

}
