/*
 * Fills one child row of the cat dress-up list with the first background and first cat icon.
 */
package com.solnevik.sleep.pages.award

import android.view.View
import com.solnevik.sleep.R
import me.simple.building.BuildingViewHolder

/**
 * 装扮展示
 */
internal object CatDressBindOne : (BuildingViewHolder) -> Unit {
    override fun invoke(h: BuildingViewHolder) {
        // The safe call skips the background when the row has no bgItem view, while setImage still
        // runs.
        h.getView<View>(R.id.bgItem)?.setBackgroundResource(R.drawable.bg_award_cat_dress_1)
        h.setImage(R.id.ivItem, R.drawable.ic_award_cat_1)
    }
}
