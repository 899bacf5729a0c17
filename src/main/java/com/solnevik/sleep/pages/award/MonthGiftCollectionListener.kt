/*
 * Forwards taps on a monthly accumulated gift to DonateActivity.everyDayAwardItemClick, so it
 * takes the same path as a daily gift.
 */
package com.solnevik.sleep.pages.award

import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.resp.DonateDataResult

private class MonthGiftCollectionListener(
    private val activity: DonateActivity,
    private val adapter: MultiTypeAdapter,
) : (DonateDataResult.DonateDailyData, Int) -> Unit {
    /**
     * 月累计礼物点击
     */
    override fun invoke(
        item: DonateDataResult.DonateDailyData,
        position: Int
    ) {
        // This is the same call as in DonateDailyReceiveListener, apart from the tag string.
        activity.everyDayAwardItemClick(
            adapter,
            item,
            position,
            "MonthGiftCollection"
        )
    }
}
