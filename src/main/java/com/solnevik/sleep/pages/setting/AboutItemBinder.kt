/*
 * Fills a settings list row with its fixed label text and the about icon, touching only the tvItem
 * and ivIcon views.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.R
import me.simple.building.BuildingViewHolder

object AboutItemBinder : (BuildingViewHolder) -> Unit {

    override fun invoke(it: BuildingViewHolder) {
        it.setText(R.id.tvItem, "关于我们")
        it.setImage(R.id.ivIcon, R.drawable.item_setting_about)
    }

}
