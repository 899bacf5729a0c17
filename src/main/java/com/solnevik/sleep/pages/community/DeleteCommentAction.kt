/*
 * Wraps a pending comment deletion, by id and list position, as a no-argument callback that calls
 * the detail activity.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.resp.PostCommentResult

private class DeleteCommentAction(
    private val activity: PostDetailActivity,
    private val item: PostCommentResult.DetailsData,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        activity.delComment(item.id, position)
    }
}
