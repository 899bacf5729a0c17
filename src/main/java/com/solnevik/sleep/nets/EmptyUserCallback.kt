/*
 * A no-op callback that accepts a User and ignores it.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.beans.resp.User

object EmptyUserCallback : (User) -> Unit {
    override fun invoke(user: User) {}
}
