/*
 * Singleton callback that shows a fixed top toast saying location permission is needed to get
 * weather.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.ktx.showTopToast

private object LocationPermissionToast : Function0<Unit> {

    override fun invoke() {
        showTopToast("获取天气信息需要授予定位权限")
    }
}
