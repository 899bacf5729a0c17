/*
 * Routes a daily gift tap to DonateActivity.everyDayAwardItemClick with the adapter, item,
 * position and the tag "R_ReceiveGift"; MonthGiftCollectionListener differs only in its tag.
 */
package com.solnevik.sleep.pages.award

import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.resp.DonateDataResult

private class DonateDailyReceiveListener(
    private val activity: DonateActivity,
    private val adapter: MultiTypeAdapter,
) : (DonateDataResult.DonateDailyData, Int) -> Unit {
    override fun invoke(item: DonateDataResult.DonateDailyData, position: Int) {
        activity.everyDayAwardItemClick(
            adapter,
            item,
            position,
            "R_ReceiveGift"
        )
    }
}
