/*
 * Fills one settings row by setting its label text and icon drawable through the passed view
 * holder.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.R
import me.simple.building.BuildingViewHolder

object JoinQqItem : (BuildingViewHolder) -> Unit {
    override fun invoke(it: BuildingViewHolder) {
        it.setText(R.id.tvItem, "加入Q群")
        it.setImage(R.id.ivIcon, R.drawable.item_setting_join_qq)
    }
}
