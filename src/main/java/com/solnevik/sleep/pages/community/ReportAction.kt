/*
 * Reports a post or a comment using the stored id and the integer the callback receives. The
 * request runs on the IO dispatcher under a loading indicator, and the result appears in a top
 * toast.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.req.ReportStringBody
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReportAction(
    private val id: String,
    private val activity: PostDetailActivity,
    private val reportPost: Boolean
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val body = ReportStringBody(id, p1)
        activity.launchWithLoading {
            val result =
                withContext(Dispatchers.IO) {
                    // reportPost is fixed at construction and picks which of two endpoints
                    // receives the same body.
                    if (reportPost) {
                        ApiHelper.communityApi.reportPost(body)
                    } else {
                        ApiHelper.communityApi.reportComments(body)
                    }
                }
            // A failure shows the server's message, and success shows a fixed text.
            if (result.respIsFail()) {
                showTopToast(result.msg)
            } else {
                showTopToast("举报成功")
            }

        }
    }
}
