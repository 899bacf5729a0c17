/*
 * Packages the reply setup as a Runnable: running it stores the target comment on the activity,
 * shows its nickname in the input hint and opens the soft keyboard.
 */
package com.solnevik.sleep.pages.community

import com.blankj.utilcode.util.KeyboardUtils
import com.solnevik.sleep.beans.resp.PostCommentResult

/**
 * 设置回复对象与输入框提示，并弹出软键盘
 * @param [activity] 活动
 * @param item 评论主体
 * @constructor 创建运行回复对象
 */
class PostDetailActivityReplyRunnable constructor(
    private val activity: PostDetailActivity,
    private val item: PostCommentResult.DetailsData
) :
    Runnable {
    override fun run() {
        activity.replyComment = item
        activity.binding.etComment.hint = "回复 @${item.nickName}:"
        KeyboardUtils.showSoftInput(activity.binding.etComment)
    }
}
