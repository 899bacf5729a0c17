/*
 * Shows and removes an ongoing notification for a nap in progress. Both calls use id 11, so
 * cancelNap removes what notifyNap posted, and calling notifyNap again replaces the notification
 * rather than adding a second one.
 */
package com.solnevik.sleep.helpers

import com.blankj.utilcode.util.NotificationUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.R

object NotifyHelper {
    private const val NAP_ALARM_ID = 11
    /**
     * 发送午睡通知
     */
    fun notifyNap() {
        NotificationUtils.notify(NAP_ALARM_ID) {
            // setOngoing stops the user from swiping the notification away, so cancelNap is what
            // ends it.
            it.setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(App.context.getString(R.string.app_name))
                .setContentText("小憩进行中...")
                .setOngoing(true)
                .build()
        }
    }

    /**
     * 取消午睡通知
     */
    fun cancelNap() {
        NotificationUtils.cancel(NAP_ALARM_ID)
    }
}
