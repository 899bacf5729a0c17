/*
 * Fills a settings list row with its fixed label text and the feedback icon, setting only tvItem
 * and ivIcon.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.R
import me.simple.building.BuildingViewHolder

object FeedbackItemBinder : (BuildingViewHolder) -> Unit {

    override fun invoke(it: BuildingViewHolder) {
        it.setText(R.id.tvItem, "意见反馈")
        it.setImage(R.id.ivIcon, R.drawable.item_setting_feedback)
    }

}
