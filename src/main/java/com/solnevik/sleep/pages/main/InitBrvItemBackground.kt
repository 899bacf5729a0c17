/*
 * Sets the flip grid background on a list cell's itemView.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.R
import me.simple.building.BuildingViewHolder

/**
 * 初始化brvItemView的背景
 */
internal object InitBrvItemBackground :
    Function1<BuildingViewHolder, Unit> {
    override fun invoke(h: BuildingViewHolder) {
        // A holder without an R.id.itemView view is left unchanged.
        h.getView<View>(R.id.itemView)?.run {
            setBackgroundResource(R.drawable.bg_item_main_new_grid_flip)
        }
    }
}
