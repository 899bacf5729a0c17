/*
 * Parcelable holder of rank-list prefix and suffix texts, ranking, day count and user items; only
 * items lacks a default.
 */
package com.solnevik.sleep.beans.item

import android.os.Parcelable
import com.solnevik.sleep.beans.resp.RankResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class RankListData(
    val prefixText: String = "",
    val suffixText: String = "",
    val ranking: Int = 0,
    val dayNum: Int = 0,
    val items: List<RankResult.UserItem>
) : Parcelable
