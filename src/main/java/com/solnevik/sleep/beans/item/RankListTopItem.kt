/*
 * Wraps a list of RankResult user items; data-class equality compares that list.
 */
package com.solnevik.sleep.beans.item

import com.solnevik.sleep.beans.resp.RankResult

data class RankListTopItem(
    val items: List<RankResult.UserItem>
)
