/*
 * Binds the background-music settings row with its fixed label and sound icon, and also makes the
 * ivTop indicator visible.
 */
package com.solnevik.sleep.pages.setting

import android.widget.ImageView
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.KVConfig
import me.simple.building.BuildingViewHolder
import me.simple.ktx.visible

object BackgroundMusicItemBinder : (BuildingViewHolder) -> Unit {

    override fun invoke(it: BuildingViewHolder) {
        it.setText(R.id.tvItem, "背景音乐")
        it.setImage(R.id.ivIcon, R.drawable.item_setting_sound)
        it.getView<ImageView>(R.id.ivTop)!!.also { view ->
            view.visible()
            // The image is chosen from KVConfig.gameMusicIsOpen when the row is bound, so it shows
            // on when true and off otherwise, and changes only on a rebind.
            view.setImageResource(if (KVConfig.gameMusicIsOpen) R.drawable.item_setting_on else R.drawable.item_setting_off)
        }
    }

}
