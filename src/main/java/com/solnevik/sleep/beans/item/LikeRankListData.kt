/*
 * Parcelable ranking bundle of prefix and suffix text, ranking and day counts, and user entries;
 * only items lacks a default, so callers must always pass it.
 */
package com.solnevik.sleep.beans.item

import android.os.Parcelable
import com.solnevik.sleep.beans.resp.LikeRankResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class LikeRankListData(
    val prefixText: String = "",
    val suffixText: String = "",
    val ranking: Int = 0,
    val dayNum: Int = 0,
    val items: List<LikeRankResult.UserItem>
) : Parcelable
