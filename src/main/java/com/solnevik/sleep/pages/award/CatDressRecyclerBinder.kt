/*
 * Builds the nested dress-up list inside a holder: it clears the nested BuildingRecyclerView,
 * registers one child layout twice with the two cat binders, then lays the list out.
 */
package com.solnevik.sleep.pages.award

import android.view.View
import com.solnevik.sleep.R
import me.simple.building.BuildingRecyclerView
import me.simple.building.BuildingViewHolder

private object CatDressRecyclerBinder : (BuildingViewHolder) -> Unit {
    override fun invoke(h: BuildingViewHolder) {
        // Throws if brv is missing or is not a BuildingRecyclerView.
        val rv = h.getView<View>(R.id.brv)!! as BuildingRecyclerView
        rv.clearItems()
        // Both registrations use the same layout and differ only in their binder.
        rv.register(R.layout.item_award_cat_dress_child)
            .onBind(CatDressBindOne)
        rv.register(R.layout.item_award_cat_dress_child)
            .onBind(CatDressBindTwo)
        rv.buildLinear(0)
    }

}
