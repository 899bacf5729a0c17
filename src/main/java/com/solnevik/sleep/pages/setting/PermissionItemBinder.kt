/*
 * Fills a settings list row with its fixed label text and the permission icon, setting only tvItem
 * and ivIcon views.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.R
import me.simple.building.BuildingViewHolder

object PermissionItemBinder : (BuildingViewHolder) -> Unit {

    override fun invoke(it: BuildingViewHolder) {
        it.setText(R.id.tvItem, "权限管理")
        it.setImage(R.id.ivIcon, R.drawable.item_setting_permission)
    }

}
