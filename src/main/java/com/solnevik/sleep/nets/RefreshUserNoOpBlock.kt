/*
 * A (User) -> Unit function object that does nothing with its argument.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.beans.resp.User

object RefreshUserNoOpBlock : Function1<User, Unit> {
    override fun invoke(p1: User) {

    }
}
