/*
 * Posts a new DonateEvent on the event bus once a pay-status check yields a User; the User itself
 * is never read.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.resp.User
import me.simple.ktx.eventbus.postEvent

/**
 * 成功的事件通知
 */
private object CheckPayStatusPostEvent : (User) -> Unit {

    override fun invoke(it: User) {
        // 更新捐赠的结果
        postEvent(DonateEvent())
    }
}
