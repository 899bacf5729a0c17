/*
 * Serializable response with a read flag and an optional list of entries, each of which reacts to
 * a tap by switching on its type code.
 */
package com.solnevik.sleep.beans.resp

import android.content.Context
import com.solnevik.sleep.helpers.CommonHelper
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.pages.web.WebActivity

@kotlinx.serialization.Serializable
data class ActivityResult(
    val isRead: Boolean? = false,
    val detailsData: List<DetailsData>? = null
) {
    @kotlinx.serialization.Serializable
    data class DetailsData(
        val id: Int,
        val picture: String?,
        val type: Int,
        val url: String?,
        val startTime: String?,
        val endTime: String?,
        val isShowLabel: Boolean?
    ) {
        fun performClick(context: Context) {
            // Type 1 sends url to RouterHelper.parse, type 2 opens it in WebActivity, type 3
            // ignores url, and any other type does nothing.
            when (type) {
                1 -> {
                    RouterHelper.parse(context, url)
                }
                2 -> {
                    WebActivity.start(context, url)
                }
                3 -> {
                    CommonHelper.joinQQGroup(context)
                }
            }
        }
    }
}
