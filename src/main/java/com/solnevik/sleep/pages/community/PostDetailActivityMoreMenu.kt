package com.solnevik.sleep.pages.community

/**
 * 删除动态
 */
internal val PostDetailActivity.moreMenuDeleteAction: (() -> Unit)
    get() = {
        delPost(postDetail?.id)
    }
