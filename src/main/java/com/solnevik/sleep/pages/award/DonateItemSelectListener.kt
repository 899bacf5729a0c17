/*
 * On a donate item pick, it stores the item as the activity's selection, rebuilds the donate list
 * at that position, then rebinds the pay views.
 */
package com.solnevik.sleep.pages.award

import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.beans.resp.DonateDataResult

/**
 * 捐赠列表子项的选择处理
 */
private class DonateItemSelectListener(
    private val activity: DonateActivity,
    private val rvDonateList: RecyclerView
) : (DonateDataResult.DonateData, Int) -> Unit {

    override fun invoke(item: DonateDataResult.DonateData, position: Int) {
        activity.selectedDonateItem = item
        activity.buildDonateListRv(rvDonateList, position)
        activity.bindPayViews()
    }
}
