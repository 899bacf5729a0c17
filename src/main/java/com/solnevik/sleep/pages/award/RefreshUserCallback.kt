/*
 * A user-refresh callback that ignores the User it receives and posts a DonateEvent.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.resp.User
import me.simple.ktx.eventbus.postEvent

object RefreshUserCallback : (User) -> Unit {
    override fun invoke(it: User) {
        DonateEvent().postEvent()
    }
}
