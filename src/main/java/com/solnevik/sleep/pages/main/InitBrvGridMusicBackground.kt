/*
 * Sets the music grid background drawable on a holder's itemView view, and does nothing when
 * getView returns null.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.R
import me.simple.building.BuildingViewHolder

private object InitBrvGridMusicBackground : (BuildingViewHolder) -> Unit {
    override fun invoke(h: BuildingViewHolder) {
        h.getView<View>(R.id.itemView)?.setBackgroundResource(R.drawable.bg_item_main_new_grid_music)
    }
}
