/*
 * Click callback for donate items: it forwards the click, then makes the clicked item the only
 * default in the list and redraws the whole adapter.
 */
package com.solnevik.sleep.pages.award

import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.resp.DonateDataResult

/**
 * 捐赠选中状态的回调处理
 */
private class DonateCheckedListener(
    private val onChecked: (item: DonateDataResult.DonateData, position: Int) -> Unit,
    private val items: MutableList<DonateDataResult.DonateData>,
    private val adapter: MultiTypeAdapter,
) : (DonateDataResult.DonateData, Int) -> Unit {
    override fun invoke(item: DonateDataResult.DonateData, position: Int) {
        onChecked.invoke(item, position)
        // If item is not in items, no entry of the list stays marked as default.
        items.forEach {
            it.isDefault = false
        }
        item.isDefault = true
        // A full refresh covers both the old and the new default rows.
        adapter.notifyDataSetChanged()
    }

}
