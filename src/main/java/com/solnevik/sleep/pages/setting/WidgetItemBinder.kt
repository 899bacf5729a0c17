/*
 * Binds the widget settings row with its fixed label and icon, and always shows the ivTop badge
 * with the new image.
 */
package com.solnevik.sleep.pages.setting

import android.widget.ImageView
import com.solnevik.sleep.R
import me.simple.building.BuildingViewHolder
import me.simple.ktx.visible

object WidgetItemBinder : (BuildingViewHolder) -> Unit {

    override fun invoke(it: BuildingViewHolder) {
        it.setText(R.id.tvItem, "小组件")
        it.setImage(R.id.ivIcon, R.drawable.item_setting_widget)
        // The row layout must contain ivTop or the !! throws; the badge is set the same way on
        // every bind, with no state checked.
        it.getView<ImageView>(R.id.ivTop)!!.also { view ->
            view.visible()
            view.setImageResource(R.drawable.item_setting_new)
        }
    }

}
