/*
 * Deletes a post on the IO dispatcher. On failure it toasts the returned msg and leaves the screen
 * open; on success it posts DelPostEvent, toasts and finishes the activity.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.event.DelPostEvent
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal suspend fun PostDetailActivity.delPostRequest(id: String, body: IdBody) {
    val result = withContext(Dispatchers.IO) {
        ApiHelper.communityApi.delPost(body)
    }

    if (result.respIsFail()) {
        showTopToast(result.msg)
        return
    }

    // The event carries the id parameter, not the request body.
    EventBus.getDefault().post(DelPostEvent(id))
    showTopToast("删除成功")
    this@delPostRequest.finish()
}
