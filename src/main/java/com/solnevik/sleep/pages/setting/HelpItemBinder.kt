/*
 * Fills a settings list row with its fixed label text and the help icon, setting only tvItem and
 * ivIcon.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.R
import me.simple.building.BuildingViewHolder

object HelpItemBinder : (BuildingViewHolder) -> Unit {

    override fun invoke(h: BuildingViewHolder) {
        h.setText(R.id.tvItem, "帮助")
        h.setImage(R.id.ivIcon, R.drawable.item_setting_help)
    }

}
