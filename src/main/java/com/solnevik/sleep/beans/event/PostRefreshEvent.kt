package com.solnevik.sleep.beans.event

import com.solnevik.sleep.beans.resp.PostDetailResult

/**
 * 首页数据更改后通知更新小组件，动态详情刷新时通知更新首页列表
 */
class PostRefreshEvent(val detail: PostDetailResult.DetailsData?)
