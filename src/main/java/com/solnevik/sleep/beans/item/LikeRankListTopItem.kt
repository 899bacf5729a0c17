/*
 * Wraps a read-only list of LikeRankResult user entries and has no other fields.
 */
package com.solnevik.sleep.beans.item

import com.solnevik.sleep.beans.resp.LikeRankResult

data class LikeRankListTopItem(
    val items: List<LikeRankResult.UserItem>
)
