// Stands in for the backend's PushApis (apis/PushApis.kt): which pushes each user wants.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.PushConfigBody
import com.solnevik.sleep.beans.resp.PushConfigResult

object PushRoutes : Routes() {
    /** Every push is on until the user turns it off. */
    val configs = PerUser { PushConfigResult() }

    init {
        route("/api/Main/GetPushConfig") { req -> ok(configs[req.user]) }

        route("/api/Main/SavePushConfig") { req ->
            val b = req.body<PushConfigBody>()
            configs[req.user] = PushConfigResult(zan = b.zan, focus = b.focus, dormitory = b.dormitory, tip = b.tip, post = b.post)
            ok()
        }
    }
}
